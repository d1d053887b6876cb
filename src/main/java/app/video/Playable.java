/*
 * A small contract for something that can be started, stopped and asked whether it is playing.
 */
package app.video;

public interface Playable {
    void play();

    boolean isPlaying();

    void stop();
}
