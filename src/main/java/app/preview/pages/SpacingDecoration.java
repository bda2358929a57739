/*
 * Adds gaps around the items of a two-column grid, with the outer edges and the gap between
 * columns each equal to spacing.
 */
package app.preview.pages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = 0;
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        if (viewHolder != null)
            position = viewHolder.getAdapterPosition();
        else
            position = -1; // view has no holder

        // item column in a two-column grid
        int column = position % 2;

        // With spacing 16, column 0 gets left 16 and right 8, and column 1 gets left 8 and right
        // 16; the middle gap is 8 plus 8, matching the 16 at each edge.
        outRect.left = spacing - column * spacing / 2;
        outRect.right = (column + 1) * spacing / 2;

        // Only the first row gets a top gap. If the position is -1, Java's remainder gives column
        // -1, so with spacing 16 the sides come out as left 24 and right 0, and the top gap is
        // applied because -1 is below 2.
        if (position < 2) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
