package n6;

/** Stand-in for ExoPlayer's SimpleSubtitleDecoder (obfuscated as n6). */
public class SimpleSubtitleDecoder extends p5.SimpleDecoder {
}
