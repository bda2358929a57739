/*
 * Shows two tabs, Photo and Video, above a ViewPager. Its FilterPage adapter is built with the tab
 * count, so there is one page per tab. Tab and page stay in step both ways: a swipe moves the tab
 * through TabLayoutOnPageChangeListener, and a tap moves the page through onTabSelected. The
 * starting page comes from the shared AppConstants.selectedTab value. The back and home buttons
 * get listener objects that hold this activity, and the system back key returns to the glitch home
 * screen.
 */
package com.zenrotro.photovideoeditor.activity_creation_list_we;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.zenrotro.photovideoeditor.R;
import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.google.android.material.tabs.TabLayout;

import app.creationlist.CreationListBackListener;
import app.creationlist.CreationListHomeListener;
import app.gallery.ui.FilterPage;
import app.util.AppConstants;

public class ActivityCreationListGlitchWe extends AppCompatActivity implements TabLayout.OnTabSelectedListener {
    public ImageView home_creation_we, back_creation_we;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Holds -1 until onCreate copies AppConstants.selectedTab into it. Only 0 and 1 move the
     * pager; any other value leaves it on its first page.
     */
    public int selectedPage = -1;

    /**
     * finish() keeps this screen off the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ActivityCreationListGlitchWe.this, ActivityHomeGlitchWe.class);
        // With CLEAR_TOP, an instance of the home screen that is already in the task is brought
        // forward and the activities above it are removed, so a second copy is not stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation_list_glitch_we);
        back_creation_we = findViewById(R.id.we_btn_back_new);
        home_creation_we = findViewById(R.id.we_btn_home_new);
        tabLayout = findViewById(R.id.WeTabLayout);
        viewPager = findViewById(R.id.WeViewPager);
        TabLayout.Tab photoTab = tabLayout.newTab();
        photoTab.setText("Photo");

        // The second argument selects the tab only when the layout is still empty. Photo is added
        // at count 0 and becomes selected; Video is added at count 1 and does not.
        tabLayout.addTab(photoTab, tabLayout.getTabCount() == 0);
        TabLayout.Tab videoTab = tabLayout.newTab();
        videoTab.setText("Video");
        tabLayout.addTab(videoTab, tabLayout.getTabCount() == 0);
        // The normal and selected colours are the same, so the selected tab is not marked by its
        // text colour.
        this.tabLayout.setTabTextColors(Color.parseColor("#F4F3F7"), Color.parseColor("#F4F3F7"));
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter must be built after both addTab calls, because it takes the tab count, which
        // is 2 at this point.
        this.viewPager.setAdapter(new FilterPage(getSupportFragmentManager(), this.tabLayout.getTabCount()));
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        // Register this activity as tab listener only once
        this.tabLayout.addOnTabSelectedListener(this);
        TextView info_text = findViewById(R.id.info_text);
        info_text.setText(getString(R.string.we_txt_title_creation_glitch));
        back_creation_we.setOnClickListener(new CreationListBackListener(ActivityCreationListGlitchWe.this));
        home_creation_we.setOnClickListener(new CreationListHomeListener(ActivityCreationListGlitchWe.this));
        selectedPage = AppConstants.selectedTab;
        // For example, selectedTab 1 moves the pager to page 1. The page listener then selects the
        // Video tab, and the onTabSelected call that follows asks for the page already shown.
        if (selectedPage == 0) {
            this.viewPager.setCurrentItem(0);
        }
        if (selectedPage == 1) {
            this.viewPager.setCurrentItem(1);
        }

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // This is the tap-to-page half of the two-way link; the pager listener set in onCreate
        // covers swipe-to-tab.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
