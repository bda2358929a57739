/*
 * Lists the files of a folder on external storage, named after the app_name string, in a
 * two-column grid. The list object files is passed to PreviewAdapter in onCreate while it is still
 * empty. Each onResume clears it, refills it from disk, sorts it with FileComparator and notifies
 * the adapter, so the grid is rebuilt every time the screen comes to the foreground. The back key
 * and the back and home buttons lead away from the screen; the adapter receives a CreationListener
 * that holds this activity.
 */
package com.zenrotro.photovideoeditor.activity_creation_list_we;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeNeonWe;

import app.creationlist.CreationListNeonBackListener;
import app.creationlist.CreationListNeonHomeListener;
import app.preview.pages.PreviewAdapter;
import app.preview.pages.SpacingDecoration;
import app.util.FileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class ActivityCreationListNeonWe extends AppCompatActivity {
    public ImageView back_creation_we, home_creation_we;
    public Context context = this;
    /**
     * Filled only in onResume; the same list object is the one handed to the adapter in onCreate.
     */
    public ArrayList<File> files = new ArrayList<>();
    public PreviewAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ActivityCreationListNeonWe.this, ActivityHomeNeonWe.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_list_neon_we);
        back_creation_we = findViewById(R.id.we_btn_back_new);
        home_creation_we = findViewById(R.id.we_btn_home_new);
        recyclerView = findViewById(R.id.we_recycler_new_View);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // Spacing scales with screen width at 56 px per 1080 px. A 1080 px screen gives 56, and a
        // 720 px screen gives 40320 / 1080 = 37 after integer division. Multiplying before
        // dividing keeps the precision.
        int spacing = getResources().getDisplayMetrics().widthPixels * 56 / 1080;
        // The first argument, 2, matches the span count of the GridLayoutManager.
        recyclerView.addItemDecoration(new SpacingDecoration(2, spacing, true));
        TextView info_text = findViewById(R.id.info_text);
        info_text.setText(getString(R.string.we_txt_title_creation_neon));
        back_creation_we.setOnClickListener(new CreationListNeonBackListener(ActivityCreationListNeonWe.this));
        home_creation_we.setOnClickListener(new CreationListNeonHomeListener(ActivityCreationListNeonWe.this));
        adapter = new PreviewAdapter(context, files, new CreationListener(this));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps repeated resumes from adding the same files twice.
        files.clear();
        File file = new File(Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.app_name));
        // Creates the folder if it is missing, so a first run lists an empty folder. The boolean
        // result is not checked.
        file.mkdirs();
        // listFiles() returns null when the folder cannot be read
        File[] listedFiles = file.listFiles();
        if (listedFiles != null) {
            files.addAll(Arrays.asList(listedFiles));
        }
        // The order the grid shows is set entirely by FileComparator.
        Collections.sort(files, new FileComparator());
        // A full refresh, since every entry may have changed after the reload.
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter's listener; PreviewClickListener opens the preview from its activity.
     */
    public static class CreationListener implements PreviewAdapter.PreviewListener {
        /**
         * Set once in the constructor so the listener can reach this activity.
         */
        public final ActivityCreationListNeonWe activity;

        public CreationListener(ActivityCreationListNeonWe activity) {
            this.activity = activity;
        }
    }
}
