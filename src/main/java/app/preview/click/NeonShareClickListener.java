/*
 * A tap turns the activity's filePath into a content uri through the FileProvider authority, puts
 * it in an ACTION_SEND stream intent and starts a chooser from the activity.
 */
package app.preview.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageNeonWe;

import java.io.File;

/**
 * Share button on the neon preview: sends the saved picture through the FileProvider, in a chooser.
 */
public class NeonShareClickListener implements View.OnClickListener {
    private final ActivityPreviewPageNeonWe activity;

    public NeonShareClickListener(ActivityPreviewPageNeonWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // getUriForFile throws IllegalArgumentException when the file is outside the provider's
        // configured paths.
        Uri photoURI = FileProvider.getUriForFile(activity, "com.zenrotro.photovideoeditor.fileProvider", new File(activity.filePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, photoURI);
        // Grants the chosen app read access to that uri, so it can open the stream.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
