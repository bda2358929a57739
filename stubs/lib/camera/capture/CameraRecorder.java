/*
 * Stand-in for the camera library's recording camera (a device, not rebuilt): it opens
 * android.hardware.Camera and starts its preview; as it gives no frames, a recording is an empty
 * clip.
 */
package lib.camera.capture;

import android.hardware.Camera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraRecorder {
    public final Camera camera;
    public boolean muted;
    public boolean recording;

    public CameraRecorder(int cameraId) {
        camera = Camera.open(cameraId);
        camera.startPreview();
    }

    public Camera.Parameters getParameters() {
        return camera.getParameters();
    }

    public void setParameters(Camera.Parameters parameters) {
        camera.setParameters(parameters);
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void startRecording() {
        recording = true;
    }

    public void stopRecording(File output) throws IOException {
        recording = false;
        new FileOutputStream(output).close();
    }

    public void release() {
        camera.stopPreview();
        camera.release();
    }
}
