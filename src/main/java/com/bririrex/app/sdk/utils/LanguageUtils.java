/*
 * Sets a locale on the Resources of either the application context or one Activity; each call
 * updates only that Resources object's configuration.
 */
package com.bririrex.app.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Puts the app's language into the resources of the application or of a screen. */
public class LanguageUtils {
    public static void applyApplicationLanguage(Context context, Locale locale) {
        apply(context.getApplicationContext().getResources(), locale);
    }

    public static void applyLanguage(Activity activity, Locale locale) {
        apply(activity.getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources res, Locale locale) {
        // A null locale leaves the configuration untouched; otherwise the locale is written into
        // the current configuration and reapplied.
        if (locale == null) return;
        Configuration config = res.getConfiguration();
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
