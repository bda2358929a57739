/*
 * Lists filters as thumbnail rows and marks the one at the shared selected position. Thumbnails
 * come from an array of resource ids indexed by the same position as the filter items. Each row's
 * click handler gets the adapter, its position and its holder, so it can change the selection,
 * tell the listener and redraw the list.
 */
package app.gallery.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.filters.listener.FilterListener;

import core.image.filter.model.SpiralItem;

import com.zenrotro.photovideoeditor.R;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so every instance shares one selection and it survives replacing the adapter; a new
     * adapter first marks whatever position was chosen last, which starts at 0.
     */
    public static int selectedPosition = 0;
    /**
     * Must hold at least as many ids as there are items, otherwise binding a later row throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[] thumbnails;
    public ArrayList<SpiralItem> items;
    public FilterListener listener;

    public FilterAdapter(Context context, ArrayList<SpiralItem> items, FilterListener listener, int[] thumbnails) {
        this.items = items;
        this.listener = listener;
        this.thumbnails = thumbnails;
    }

    public int getItemCount() {
        return items.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_filteritem, parent, false));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterHolder holder = (FilterHolder) viewHolder;
        holder.thumbnail.setImageResource(this.thumbnails[position]);

        // Only the selected row shows the mark and has its container set unclickable. Every other
        // row is reset, which matters because a recycled holder keeps the state of the row it
        // showed before.
        if (position == selectedPosition) {
            holder.selectedMark.setVisibility(View.VISIBLE);
            holder.container.setClickable(false);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
            holder.container.setClickable(true);
        }

        // A new listener on each bind captures the current position, so a recycled holder never
        // reports the row it used to show.
        holder.itemLayout.setOnClickListener(new FilterClickListener(this, position, holder));
    }

    public class FilterHolder extends RecyclerView.ViewHolder {
        public ImageView selectedMark;
        public ImageView thumbnail;
        public LinearLayout container;
        public final RelativeLayout itemLayout;

        public FilterHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.iv_filter);
            selectedMark = itemView.findViewById(R.id.selected_filter);
            thumbnail = itemView.findViewById(R.id.filter_image);
            container = itemView.findViewById(R.id.container);
        }

    }
}
