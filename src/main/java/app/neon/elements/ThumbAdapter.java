/*
 * Shows a row of neon element thumbnails read from the app's assets and reports a tap through the
 * filter listener. Each thumbnail name is turned into an asset URI and loaded with Glide.
 * selectedIndex decides which cell shows its selection mark, and each cell's click handler passes
 * the tapped position and name on.
 */
package app.neon.elements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppConstants;
import app.filters.listener.FilterListener;

import com.bumptech.glide.Glide;
import com.zenrotro.photovideoeditor.R;

import java.util.ArrayList;

public class ThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this with the caller's own list, so the caller and the adapter
     * share it; after changing it, the caller must notify the adapter for the grid to follow.
     */
    public ArrayList<String> thumbNames = new ArrayList<>();
    public FilterListener listener;
    public Context context;
    /**
     * -1 matches no position, so no mark shows until a valid index is stored here.
     */
    public int selectedIndex = -1;


    public ThumbAdapter(Context context, ArrayList<String> thumbNames, FilterListener listener) {
        this.context = context;
        this.thumbNames = thumbNames;
        this.listener = listener;
    }

    public int getItemCount() {
        return this.thumbNames.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbHolder(LayoutInflater.from(this.context)
                .inflate(R.layout.activity_edit_neon_element_one_we, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThumbHolder holder = (ThumbHolder) viewHolder;

        // Resizes the cell container through AppConstants.resizeView with 188 by 158 on every
        // bind, since holders are recycled.
        AppConstants.resizeView(context,holder.container,188,158);

        String s = "file:///android_asset/neon_spiral/thumb/" + thumbNames.get(position);
        if (position == 0) {
            s = "file:///android_asset/" + thumbNames.get(position);
        }

        // the first item never shows the selection mark
        if (selectedIndex == position && this.selectedIndex != 0) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }
        Glide.with(this.context)
                .load(s)
                .into(holder.thumbnail);

        // A new listener on each bind captures the current position, so a recycled cell reports
        // the row it now shows.
        holder.container.setOnClickListener(new ThumbClickListener(this, position));
    }

    public class ThumbHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView selectedIcon;
        public ImageView thumbnail;

        public ThumbHolder(View itemView) {
            super(itemView);

            this.container = itemView.findViewById(R.id.we_lay_main_new);
            this.selectedIcon = itemView.findViewById(R.id.we_neon_img_selected_new);
            this.thumbnail = itemView.findViewById(R.id.we_sett_hum_new);
        }
    }
}
