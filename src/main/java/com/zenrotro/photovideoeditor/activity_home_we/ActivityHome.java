/*
 * Home screen that sets up the ads SDK, asks for one native ad, and connects the glitch, neon,
 * share, rate and privacy controls to their listeners. A confirmation dialog on back decides
 * whether to leave, and the native ad is destroyed with the activity if one is held.
 */
package com.zenrotro.photovideoeditor.activity_home_we;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrotro.photovideoeditor.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.AdsInitializer;
import app.home.listeners.AdLoadedListener;
import app.home.listeners.DialogCloseListener;
import app.home.listeners.DialogFinishListener;
import app.home.listeners.GlitchWeOpenListener;
import app.home.listeners.HomeAdListener;
import app.home.listeners.NeonWeOpenListener;
import app.home.listeners.PrivacyPolicyListener;
import app.home.listeners.RateAppListener;
import app.home.listeners.ShareAppListener;

public class ActivityHome extends AppCompatActivity {

    public ImageView glitchButton;
    public ImageView neonButton;
    public ImageView rateUsButton;
    public ImageView shareButton;
    public TextView privacyText;
    /**
     * Null until an ad is stored here; onDestroy checks it before destroying.
     */
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_we);

        // Initialization runs before the ad request built below.
        AdsInitializer.initialize(this);

        // The ad unit id is read from a string resource.
        AdLoader.Builder builder = new AdLoader.Builder(
                this,
                getResources().getString(R.string.gn_activity_home_native)
        );

        builder.forNativeAd(
                new AdLoadedListener(this)
        );

        // Video ads start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new HomeAdListener(this)).build();

        // The request is asynchronous, and its results arrive through AdLoadedListener and
        // HomeAdListener, so the buttons below are wired before any ad is shown.
        adLoader.loadAd(new AdRequest.Builder().build());
        glitchButton = findViewById(R.id.we_btn_glitch);
        neonButton = findViewById(R.id.we_btn_neon);

        rateUsButton = findViewById(R.id.we_btn_rate_us);

        shareButton = findViewById(R.id.we_btn_share);
        privacyText = findViewById(R.id.we_txt_privacy);

        TextView headerText = findViewById(R.id.info_text);  // found header TextView by id

        headerText.setText(getString(R.string.we_txt_title_header_home));

        glitchButton.setOnClickListener(new GlitchWeOpenListener(this));
        neonButton.setOnClickListener(new NeonWeOpenListener(this));
        shareButton.setOnClickListener(new ShareAppListener(this));
        rateUsButton.setOnClickListener(new RateAppListener(this));
        privacyText.setOnClickListener(new PrivacyPolicyListener(this));
    }

    @Override
    public void onDestroy() {
        // Destroying the ad releases what it holds; when no ad has been stored, this is skipped.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Each back press inflates and shows a fresh exit dialog.
        View dialogView = LayoutInflater.from(ActivityHome.this).inflate(R.layout.basic_menu_exit_dialog_01, null);
        final Dialog dialog = new Dialog(ActivityHome.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Both listeners get the activity and the dialog they act on.
        dialogView.findViewById(R.id.basic_btn_cancel).setOnClickListener(new DialogCloseListener(ActivityHome.this, dialog));
        dialogView.findViewById(R.id.basic_btn_ok).setOnClickListener(new DialogFinishListener(ActivityHome.this, dialog));
        dialog.show();
        // Applied after show() so that the width fills the screen and the height fits the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
