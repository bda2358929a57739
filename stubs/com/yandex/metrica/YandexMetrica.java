/*
 * Stand-in for Yandex Metrica analytics (mobmetricalib, not served by the registry): it takes
 * the activation and sends nothing.
 */
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public final class YandexMetrica {
    public static void activate(Context context, YandexMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }
}
