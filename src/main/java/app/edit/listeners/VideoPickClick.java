/*
 * Opens a system chooser for any app that can return a video. The pick comes back through the
 * activity's onActivityResult, tagged with videoRequestCode, so the activity must check that code.
 */
package app.edit.listeners;

import android.content.Intent;
import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalCameraLiveClassWe;

public class VideoPickClick implements View.OnClickListener {
    public final EditGlitchGalCameraLiveClassWe activity;

    public VideoPickClick(EditGlitchGalCameraLiveClassWe activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        activity.startActivityForResult(Intent.createChooser(intent, "Select Video"), activity.videoRequestCode);
    }
}
