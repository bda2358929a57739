/*
 * Shows saved files as rounded square previews and opens a preview screen when one is tapped. Each
 * bind sizes the cell and its image, loads the file's absolute path with Glide and attaches a
 * click handler holding the adapter and the position. The handler reaches the host activity
 * through the listener field.
 */
package app.preview.pages;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppConstants;

import com.zenrotro.photovideoeditor.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;
import java.util.ArrayList;

public class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<File> files = new ArrayList<>();
    public Context context;
    public PreviewListener listener;

    public PreviewAdapter(Context context, ArrayList<File> files, PreviewListener listener) {
        this.context = context;
        // Keeps the caller's list itself rather than a copy, so the two stay shared.
        this.files = files;
        this.listener = listener;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PreviewHolder holder = (PreviewHolder) viewHolder;
        // The cell is sized 454 and the image inside it 420 through AppConstants.resizeView on
        // every bind, because recycled holders need the same sizes again.
        AppConstants.resizeView(context,holder.mainLayout,454,454);
        AppConstants.resizeView(context,holder.previewImage,420,420);

       RequestBuilder<Drawable> request = Glide.with(this.context)
                .load(files.get(position).getAbsolutePath());
       // The center crop runs before the 24-pixel corner rounding, so the corners are cut from the
       // cropped square rather than from the full image.
       request.transform(new CenterCrop(), new RoundedCorners(24)).into(holder.previewImage);

        holder.mainLayout.setOnClickListener(new PreviewClickListener(this, position));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PreviewHolder(LayoutInflater.from(this.context)
                .inflate(R.layout.activity_preview_page_neon_element_we, parent, false));
    }

    public int getItemCount() {
        return files.size();
    }

    /**
     * Has no members, but PreviewClickListener casts it to
     * ActivityCreationListNeonWe.CreationListener, so any other implementation throws
     * ClassCastException on a tap.
     */
    public interface PreviewListener {
    }

    public class PreviewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mainLayout;
        public ImageView previewImage;

        public PreviewHolder(View itemView) {
            super(itemView);

            this.mainLayout = itemView.findViewById(R.id.we_lay_main_new);
            this.previewImage = itemView.findViewById(R.id.we_setting_preview);

        }
    }
}
