/*
 * Forwards a thumbnail tap to the adapter's listener as a filter action, passing the tapped
 * position and that thumbnail's name.
 */
package app.neon.elements;

import android.view.View;

public class ThumbClickListener implements View.OnClickListener {
    public final ThumbAdapter adapter;
    public final int position;

    public ThumbClickListener(ThumbAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        adapter.listener.onFilterAction(position, adapter.thumbNames.get(position));
    }
}
