/*
 * Opens the preview screen for a tapped file and passes its absolute path in the "path" extra. It
 * reaches the activity and its context through the adapter's listener, cast to the creation list's
 * listener type.
 */
package app.preview.pages;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_creation_list_we.ActivityCreationListNeonWe;
import com.zenrotro.photovideoeditor.activity_preview_we.ActivityPreviewPageNeonWe;

public class PreviewClickListener implements View.OnClickListener {
    public final PreviewAdapter adapter;
    public final int position;

    public PreviewClickListener(PreviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        ((ActivityCreationListNeonWe.CreationListener) adapter.listener).
                activity.startActivity(new Intent(((ActivityCreationListNeonWe.CreationListener) adapter.listener).activity.context,
                        ActivityPreviewPageNeonWe.class)
                        .putExtra("path", adapter.files.get(position).getAbsolutePath()));
    }
}
