/*
 * Stand-in for the filter video player (a renderer, not rebuilt): it keeps the clip, whether it
 * plays and whether its sound is on.
 */
package lib.video.player;

import android.net.Uri;

public class VideoPlayer {
    public final Uri clip;
    public boolean playing;
    public boolean soundEnabled = true;

    public VideoPlayer(Uri clip) {
        this.clip = clip;
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    /** Plays the clip from its start. */
    public void restart() {
        playing = true;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }
}
