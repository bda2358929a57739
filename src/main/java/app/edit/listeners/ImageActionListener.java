/*
 * Opens the image editor's options on click by passing the activity to its own showOptions method.
 */
package app.edit.listeners;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.ActivityEditGlitchGalImageWe;

/**
 * Listener for image action button.
 */
public class ImageActionListener implements View.OnClickListener {
    public final ActivityEditGlitchGalImageWe activity;

    public ImageActionListener(ActivityEditGlitchGalImageWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showOptions(activity);
    }
}
