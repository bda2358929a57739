/*
 * Supplies the pages of a tabbed pager, each a fragment that lists the files saved in the app's
 * glitch folder as a two-column grid. getItem builds a fresh page for each request and stores the
 * position as its media type. The page reads that type when its view is created to choose between
 * videos and other files. It also initialises the shared image loader, if needed, before handing
 * it to the grid adapter that uses it while binding.
 */
package app.gallery.ui;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zenrotro.photovideoeditor.R;

import java.io.File;
import java.util.ArrayList;

/**
 * One page per tab: page 0 lists the saved glitch photos, page 1 the saved glitch videos.
 */
public class FilterPage extends FragmentStatePagerAdapter {
    /**
     * Number of tabs; any position other than 1 lists the non-video files.
     */
    public int pageCount;

    public FilterPage(FragmentManager manager, int pageCount) {
        super(manager);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment page = new Page();
        Bundle args = new Bundle();
        args.putInt("mediaType", position);
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    /**
     * The files of the glitch folder on external storage, videos (.mp4) or the others.
     */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            boolean videos = getArguments().getInt("mediaType") == 1;
            ArrayList<String> files = new ArrayList<>();
            // listFiles returns null when the folder is missing or is not a directory, and the
            // loop below turns that case into an empty grid.
            File[] listed = new File(Environment.getExternalStorageDirectory(), getString(R.string.WeAppNameGlitch)).listFiles();
            for (File file : listed == null ? new File[0] : listed) {
                // Comparing the suffix test with the flag keeps .mp4 files on the video page and
                // every other file on the photo page. The test is case-sensitive, so a name ending
                // in .MP4 lands on the photo page, and folders are skipped.
                if (file.isFile() && file.getName().endsWith(".mp4") == videos) {
                    files.add(file.getAbsolutePath());
                }
            }
            // The loader is a process-wide singleton, so init runs only for the first page
            // created, before the adapter can bind a cell and call displayImage on it.
            if (!ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getContext()));
            }
            RecyclerView list = (RecyclerView) inflater.inflate(R.layout.my_creation_page, container, false);
            // Two columns match the adapter's cells of half the screen width.
            list.setLayoutManager(new GridLayoutManager(getContext(), 2));
            list.setAdapter(new CreationAdapter(getContext(), files, ImageLoader.getInstance()));
            return list;
        }
    }
}
