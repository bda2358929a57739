/*
 * Stand-in for Yandex Metrica analytics (mobmetricalib, not served by the registry): it takes
 * the activation and sends nothing.
 */
package com.yandex.metrica;

public class YandexMetricaConfig {
    public static Builder newConfigBuilder(String apiKey) {
        return new Builder();
    }

    public static class Builder {
        public YandexMetricaConfig build() {
            return new YandexMetricaConfig();
        }
    }
}
