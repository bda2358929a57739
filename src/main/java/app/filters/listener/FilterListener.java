/*
 * Callback through which filter and thumbnail lists report a tapped item to their host.
 */
package app.filters.listener;

import core.image.filter.model.SpiralItem;

public interface FilterListener {
    void onFilterSelected(int position, SpiralItem filter);
    void onFilterAction(int position, Object object);
}
