/*
 * Application entry point that creates the app-open ad manager and activates the analytics SDK
 * with a key from resources when the process starts.
 */
package com.zenrotro.photovideoeditor;

import android.app.Application;

import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is not stored; it stays reachable through the lifecycle registrations its
        // constructor makes.
        new AppOpenManager(this);
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_metrica)).build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
