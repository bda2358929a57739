package app.filters.listener;

import c.a.a.d.c_2;

/**
 * onFilterAction passes the item itself as an Object, for example a thumbnail name.
 */
public interface FilterListener {
    void onFilterSelected(int position, c_2 filter);
    void onFilterAction(int position, Object object);
}
