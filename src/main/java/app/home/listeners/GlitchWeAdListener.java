package app.home.listeners;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeGlitchWe;
import com.google.android.gms.ads.AdListener;

/**
 * Bộ lắng nghe sự kiện Click của Quảng cáo AdMob trên nhánh Glitch.
 */
public class GlitchWeAdListener extends AdListener {

    public GlitchWeAdListener(ActivityHomeGlitchWe activity) {
    }

    /**
     * Defers to the AdListener default; the Glitch activity passed in is not kept.
     */
    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }
}
