/*
 * Stand-in for Yandex Metrica analytics (mobmetricalib, not served by the registry): it keeps
 * the activation and sends nothing.
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public final class YandexMetrica {
    /** The config given at activation; null before. */
    static YandexMetricaConfig activeConfig;

    public static void activate(Context context, YandexMetricaConfig config) {
        activeConfig = config;
    }

    public static void enableActivityAutoTracking(Application application) {
    }
}
