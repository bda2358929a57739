/*
 * Stand-in for the filtered-video recorder (a renderer, not rebuilt): it writes the clip it was
 * given to the output file, unfiltered.
 */
package lib.video.player;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoRecorder {
    public final Context context;
    public final Uri clip;

    public VideoRecorder(Context context, Uri clip) {
        this.context = context;
        this.clip = clip;
    }

    public void write(File output) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(clip);
             OutputStream out = new FileOutputStream(output)) {
            in.transferTo(out);
        }
    }
}
