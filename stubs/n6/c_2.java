package n6;

/** Stand-in for an ExoPlayer decoder (obfuscated as n6.c_2). */
public class c_2 extends p5.h_2 {
}
