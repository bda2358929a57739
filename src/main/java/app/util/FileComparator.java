/*
 * Sorting with it puts the most recently modified file first.
 */
package app.util;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first.
 */
public class FileComparator implements Comparator<File> {
    @Override
    public int compare(File first, File second) {
        // Arguments are reversed for descending order.
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
