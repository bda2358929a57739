/*
 * Opens the system share chooser for the current preview media with no target package set, so
 * every app that accepts the MIME type is offered. When mediaType is 0 it sends the image through
 * a FileProvider content URI. When it is 1 or 2 it first pauses a running video, then sends
 * videoPath as a file URI with the app name as the subject.
 */
package app.preview.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageGlitchWe;

import java.io.File;

public class ShareListener implements View.OnClickListener {
    private final ActivityPreviewPageGlitchWe activity;

    public ShareListener(ActivityPreviewPageGlitchWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Share image
        if (ActivityHomeGlitchWe.mediaType == 0) {
            // Here the application context is passed, and the authority must still match the
            // provider declared in the manifest. The file path comes from imageUri's string form.
            Uri photoURI = FileProvider.getUriForFile(activity.getApplicationContext(), "com.zenrotro.photovideoeditor.fileProvider", new File(activity.imageUri.toString()));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            // The image intent carries no subject extra; only the video branch adds one.
            activity.startActivity(Intent.createChooser(intent, "Share Image"));
        }

        // Share video
        if (ActivityHomeGlitchWe.mediaType == 1 || ActivityHomeGlitchWe.mediaType == 2) {
            // Only a playing video is paused; a paused video keeps its current button and flag
            // state.
            if (activity.videoView != null && activity.videoView.isPlaying()) {
                activity.videoView.pause();
                activity.handler.removeCallbacks(activity.progressRunnable);
                activity.playButton.setVisibility(View.VISIBLE);
                // Paused as by a tap, so the next tap resumes.
                activity.playbackFinished = true;
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
            // The video goes out as a plain file URI built from videoPath, not through
            // FileProvider as the image does.
            Uri videoUri = Uri.fromFile(new File(activity.videoPath));
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
            activity.startActivity(Intent.createChooser(shareIntent, "Share Video"));
        }
    }
}
