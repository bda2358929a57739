/*
 * Shares the current preview media with one target app chosen by package name. If that package is
 * missing, it opens the store listing instead, trying the market: scheme first and falling back to
 * the web page. Otherwise ActivityHomeGlitchWe.mediaType picks the payload. Value 0 sends the
 * image through a FileProvider content URI, and values 1 or 2 pause any running video and send
 * videoPath as a file URI. Other values do nothing.
 */
package app.preview.click;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageGlitchWe;

import java.io.File;

public class ShareInstagramListener implements View.OnClickListener {
        private final ActivityPreviewPageGlitchWe activity;

        public ShareInstagramListener(ActivityPreviewPageGlitchWe activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            if (!activity.isPackageInstalled("com.instagram.android")) {
                try {
                    // The market: link needs a store app. ActivityNotFoundException means no app
                    // handles it, so the https listing opens in its place.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.instagram.android")));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android")));
                }
            } else if (ActivityHomeGlitchWe.mediaType == 0) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                // The authority must match a provider declared in the manifest or getUriForFile
                // throws. The file path comes from imageUri's string form.
                Uri photoURI = FileProvider.getUriForFile(activity, "com.zenrotro.photovideoeditor.fileProvider", new File(activity.imageUri.toString()));
                shareIntent.setType("image/*");
                // setPackage limits the send to the target app, so the chooser offers only that
                // app's share targets.
                shareIntent.setPackage("com.instagram.android");
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                try {
                    // A missing handler is swallowed, so the tap has no visible effect.
                    activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                } catch (ActivityNotFoundException ignored) {
                }
            } else if (ActivityHomeGlitchWe.mediaType == 1 || ActivityHomeGlitchWe.mediaType == 2) {
                // Only a playing video is paused, using the same steps as the pause branch of
                // PlayPauseClickListener.
                if (activity.videoView != null && activity.videoView.isPlaying()) {
                    activity.videoView.pause();
                    activity.handler.removeCallbacks(activity.progressRunnable);
                    activity.playButton.setVisibility(View.VISIBLE);
                    // Paused as by a tap, so the next tap resumes.
                    activity.playbackFinished = true;
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                // The video goes out as a plain file URI built from videoPath, unlike the image
                // branch, which uses FileProvider.
                Uri videoUri = Uri.fromFile(new File(activity.videoPath));
                shareIntent.setType("video/*");
                // The same package restriction as the image branch applies here.
                shareIntent.setPackage("com.instagram.android");
                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                try {
                    activity.startActivity(Intent.createChooser(shareIntent, "Share Video"));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        }
    }
