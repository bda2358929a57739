package app.home.listeners;

import com.zenrotro.photovideoeditor.activity_home_we.ActivityHomeNeonWe;
import com.google.android.gms.ads.AdListener;

/**
 * Bộ lắng nghe sự kiện Click của Quảng cáo AdMob tại màn hình chính của nhánh Neon.
 */
public class NeonWeAdListener extends AdListener {

    public NeonWeAdListener(ActivityHomeNeonWe activity) {
    }

    /**
     * Defers to the AdListener default; the Neon activity passed in is not kept.
     */
    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }
}
