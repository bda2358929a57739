/*
 * Shows saved media files as a grid of image cells, each loaded from its file path and sized from
 * the screen. The hosting page passes in the paths and an already initialised image loader.
 * Binding turns each path into a file URI, loads it into the cell's image view and attaches a
 * click handler that gets the adapter and the position.
 */
package app.gallery.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenrotro.photovideoeditor.R;

import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled by copying the caller's paths in the constructor, so later changes to the caller's
     * list do not change what the grid shows or counts.
     */
    public ArrayList<String> files = new ArrayList<>();
    public final Context context;
    public LayoutInflater inflater;
    public int imageHeight, imageWidth;
    public ImageLoader imageLoader;

    /**
     * The literal "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE; passing it as
     * a plain string is what the lint suppression covers.
     */
    @SuppressLint({"WrongConstant"})
    public CreationAdapter(Context context, ArrayList<String> files, ImageLoader imageLoader) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.files.addAll(files);
        this.imageLoader = imageLoader;

        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;

        // Cells take half the screen width and a third of its height; on a 1080 by 1920 screen
        // each cell is 540 by 640, so two fit side by side.
        imageWidth = width / 2;
        imageHeight = height / 3;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreationImageHolder(inflater.inflate(R.layout.my_creation_img_item, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Glide.with(context)
                .load(Uri.parse("file://" + files.get(position)).toString())
                .into(((CreationImageHolder) holder).imageView);
        // The image loader gets the same URI string and the cell's image view on every bind, so it
        // can be called more than once per cell.
        this.imageLoader.displayImage(Uri.parse("file://" + this.files.get(position)).toString(), ((CreationImageHolder) holder).imageView);
        ((CreationImageHolder) holder).imageView.setLayoutParams(new FrameLayout.LayoutParams(this.imageWidth, this.imageHeight));
        ((CreationImageHolder) holder).imageView.setOnClickListener(new CreationClickListener(this, position));
    }

    public int getItemCount() {
        return files.size();
    }

    public static class CreationImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public CreationImageHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.recyler_img_item);
        }
    }
}
