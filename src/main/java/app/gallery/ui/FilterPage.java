package app.gallery.ui;

import b.m.b.a0;
import b.m.b.h0;

/**
 * Keeps the position it was created for.
 */
public class FilterPage extends h0 {
    public int position;

    public FilterPage(a0 manager, int position) {
        super(manager);
        this.position = position;
    }
}
