/*
 * Handles a tap on a filter row. Tapping the row that is already selected only keeps its mark
 * shown; any other row becomes the selection, is reported to the listener and triggers a full
 * redraw.
 */
package app.gallery.ui;

import android.view.View;

import com.zenrotro.photovideoeditor.activity_edit_we.EditGlitchGalCameraLiveClassWe;

public class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;
    public final FilterAdapter.FilterHolder holder;

    public FilterClickListener(FilterAdapter adapter, int position, FilterAdapter.FilterHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (position == FilterAdapter.selectedPosition)
        {
            holder.selectedMark.setVisibility(View.VISIBLE);
            holder.container.setClickable(false);
        }
        else
        {
            // A static flag on the edit screen, set on each change of filter.
            EditGlitchGalCameraLiveClassWe.glitchModePicked = 1;

            holder.selectedMark.setVisibility(View.GONE);
            holder.container.setClickable(true);
            // Must be set before notifyDataSetChanged, because the rebind reads it to pick the
            // marked row; the mark hidden just above is then redrawn from this value.
            FilterAdapter.selectedPosition = position;
            adapter.listener.onFilterSelected(position, adapter.items.get(position));
            adapter.notifyDataSetChanged();
        }
    }
}
