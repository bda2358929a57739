package app.gallery.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.filters.listener.FilterListener;
import app.photo.editor.effects.EffectItem;

import com.zenrotro.photovideoeditor.R;

import java.util.ArrayList;

/**
 * Effect list with one marked selection: a tap marks the row and hands its item to the
 * listener's onFilterAction. Rows, thumbnails and items share the same position.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectHolder> {
    /**
     * Static like FilterAdapter's, so the list rebuilt on each opening keeps its mark.
     */
    public static int selectedPosition = 0;
    public ArrayList<EffectItem> items;
    public FilterListener listener;
    public int[] thumbnails;

    public EffectAdapter(Context context, ArrayList<EffectItem> items, FilterListener listener, int[] thumbnails) {
        this.items = items;
        this.listener = listener;
        this.thumbnails = thumbnails;
    }

    /**
     * The drawable ids of a typed array resource, such as the effect pictures.
     */
    public static int[] drawableIds(Context context, int arrayId) {
        TypedArray array = context.getResources().obtainTypedArray(arrayId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return ids;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public EffectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EffectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filteritem, parent, false));
    }

    @Override
    public void onBindViewHolder(EffectHolder holder, int position) {
        holder.thumbnail.setImageResource(thumbnails[position]);
        holder.selectedMark.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
    }

    public class EffectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView selectedMark;
        public final ImageView thumbnail;

        public EffectHolder(View itemView) {
            super(itemView);
            selectedMark = itemView.findViewById(R.id.selected_filter);
            thumbnail = itemView.findViewById(R.id.filter_image);
            itemView.findViewById(R.id.iv_filter).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            selectedPosition = getAdapterPosition();
            listener.onFilterAction(selectedPosition, items.get(selectedPosition));
            notifyDataSetChanged();
        }
    }
}
