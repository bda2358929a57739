/*
 * Toggles playback of the glitch preview video using the activity's playbackFinished flag. When it
 * is false the video is running and a tap pauses it; when it is true a tap resumes playback from
 * the seek bar position. The flag is flipped after either branch.
 */
package app.preview.click;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageGlitchWe;

public class PlayPauseClickListener implements View.OnClickListener {
    private final ActivityPreviewPageGlitchWe activity;

    public PlayPauseClickListener(ActivityPreviewPageGlitchWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.playbackFinished) {
            activity.videoView.pause();
            // Removing progressRunnable keeps it from running while the video is paused.
            activity.handler.removeCallbacks(activity.progressRunnable);
            activity.playButton.setVisibility(View.VISIBLE);
        } else {
            // Seeking to the seek bar's progress resumes where the bar shows; for example,
            // progress 4000 resumes at 4000 ms.
            activity.videoView.seekTo(activity.seekBar.getProgress());
            activity.videoView.start();
            // The first progress callback runs 200 ms after playback restarts.
            activity.handler.postDelayed(activity.progressRunnable, 200);
            activity.videoView.setVisibility(View.VISIBLE);
            activity.playButton.setVisibility(View.GONE);
        }
        activity.playbackFinished = !activity.playbackFinished;
    }
}
