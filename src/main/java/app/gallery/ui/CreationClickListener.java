/*
 * Each row gets its own listener holding the adapter and that row's position. A tap reads the path
 * from the adapter's files list, sets the glitch home's static editMode and mediaType to one
 * shared value, and starts the preview from the adapter's context.
 */
package app.gallery.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageGlitchWe;

/**
 * Opens the tapped creation in the glitch preview: a video (.mp4) by "VideoPath", a photo by
 * "ImagePathUri".
 */
public class CreationClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public CreationClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position was fixed when the listener was made, so the files list must still hold
        // that index at tap time.
        String path = adapter.files.get(position);
        Intent intent = new Intent(adapter.context, ActivityPreviewPageGlitchWe.class);
        // Only the name's ending decides the type, and the check is case-sensitive: "clip.MP4" or
        // any .jpg takes the photo branch.
        if (path.endsWith(".mp4")) {
            // Chained assignment: both statics become 1 here, and both become 0 for photos below.
            ActivityHomeGlitchWe.editMode = ActivityHomeGlitchWe.mediaType = 1;
            intent.putExtra("VideoPath", path);
        } else {
            ActivityHomeGlitchWe.editMode = ActivityHomeGlitchWe.mediaType = 0;
            intent.putExtra("ImagePathUri", Uri.parse(path));
        }
        adapter.context.startActivity(intent);
    }
}
