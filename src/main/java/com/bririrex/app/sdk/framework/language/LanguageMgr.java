/*
 * Holds the app's current locale and turns language keys of the form language_country, such as
 * "zh_CN", into Locale objects and display labels. getLocaleByLanStr picks a locale from candidate
 * keys against the device language, and getSupportLanInfo builds labelled entries from the
 * configured language list. setCurLocal applies a locale, stores it in GlobalConfig.curLocale and
 * announces it through the singleton's notifyMessage; the singleton's lifecycle hooks do no work.
 */
package com.bririrex.app.sdk.framework.language;

import android.content.Context;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.utils.LanguageUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.text.Collator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class LanguageMgr extends AbsService {
    private static final String TAG = "LanguageMgr";

    private static LanguageMgr instance;

    /**
     * Joins the language and country of GlobalConfig.curLocale with an underscore, e.g. "en_US";
     * curLocale must be set before this is called.
     */
    public static String getAppLanStr() {
        return GlobalConfig.curLocale.getLanguage() + "_" + GlobalConfig.curLocale.getCountry();
    }

    /**
     * Creates the single instance lazily with AppLib's application context; the lock covers the
     * null check, so concurrent first calls still build only one.
     */
    public static LanguageMgr getInstance() {
        synchronized (LanguageMgr.class) {
            if (instance == null) {
                instance = new LanguageMgr(AppLib.getInstance().appContext);
            }
        }
        return instance;
    }

    /**
     * Returns the first key whose language part matches the device's default language, ignoring
     * case: default "zh" with ["en_US","zh_CN","zh_TW"] gives zh_CN. A null or empty list gives
     * the device default. No match, or an exception while scanning, falls back to the first key,
     * en_US here. Keys must have a country part after the underscore.
     */
    public static Locale getLocaleByLanStr(ArrayList<String> scene) {
        Locale tempLocale = Locale.getDefault();
        VLog.e(TAG, "default locale:" + tempLocale.toString());
        if (scene == null || scene.isEmpty()) {
            return tempLocale;
        }

        try {
            tempLocale = null;
            String ss = Locale.getDefault().getLanguage();
            for (String key : scene) {
                String[] temp = key.split("_");
                if (temp[0].equalsIgnoreCase(ss)) {
                    tempLocale = new Locale(temp[0], temp[1]);
                    return tempLocale;
                }
            }
        } catch (Exception e) {
            VLog.e(TAG, "getLocaleByLanStr:" + e);
        }

        String[] defaultLan = scene.get(0).split("_");
        tempLocale = new Locale(defaultLan[0], defaultLan[1]);
        return tempLocale;
    }

    /**
     * Only entries of exactly five characters are used, read as two letters, a separator and two
     * letters, so "zh_TW" becomes Locale("zh","TW"). The label comes from lanTextMap when it holds
     * the key, otherwise from the locale's name shown in its own language. The result follows the
     * order of the configured list.
     */
    public static ArrayList<LocaleInfo> getSupportLanInfo(HashMap<String, String> lanTextMap) {
        String[] perferedListStrings = GlobalConfig.appMode.languageList;
        ArrayList<LocaleInfo> locales = new ArrayList<LocaleInfo>();
        for (String temp : perferedListStrings) {
            if (temp.length() == 5) {
                Locale locale = new Locale(temp.substring(0, 2), temp.substring(3, 5));
                if (lanTextMap != null && lanTextMap.containsKey(temp)) {
                    locales.add(new LocaleInfo(lanTextMap.get(temp), locale));
                } else{
                    locales.add(new LocaleInfo(locale.getDisplayName(locale), locale));
                }
            }
        }
        return locales;
    }

    public static ArrayList<String> getSupportLanguages() {
        ArrayList<String> keys = new ArrayList<String>();
        keys.add("en_US");
        keys.add("zh_CN");
        keys.add("zh_TW");
        keys.add("ru_RU");
        keys.add("pt_PT");
        keys.add("es_ES");
        keys.add("de_DE");
        keys.add("it_IT");
        keys.add("ja_JP");
        keys.add("fr_FR");
        keys.add("iw_IL");
        return keys;
    }

    /**
     * 语言设置
     */
    public static boolean setCurLocal(Context ctx, Locale locale){
        // A null locale is logged and returns false before anything is applied.
        if(locale == null){
            VLog.e(TAG, "setting language Locale instance can not find.");
            return false;
        }

        LanguageUtils.applyApplicationLanguage(ctx, locale);
        GlobalConfig.curLocale = locale;
        if(StringUtils.isEmpty(VTimeFormat.getUserFull())){
            VTimeFormat.setDefault("");
        }

        // curLocale and the time format are updated before these two messages go out, so listeners
        // read the new state; the locale is sent first, then the current time format.
        getInstance().notifyMessage(65537, locale);
        getInstance().notifyMessage(65538, VTimeFormat.getCurrent());
        return true;
    }
    
    private LanguageMgr(Context context) {
        super(context);
    }

    /**
     * Pairs a label, with its first letter upper-cased, with its locale; compareTo orders labels
     * with the default locale's Collator, so sorting gives language-aware order.
     */
    public static class LocaleInfo implements Comparable<LocaleInfo> {
        static final Collator collator = Collator.getInstance();
        String label;
        Locale locale;

        public LocaleInfo(String _label, Locale _locale) {
            label = _label;
            if (label.length() > 0) {
                char c = label.charAt(0);
                label = Character.toUpperCase(c) + label.substring(1);
            }
            locale = _locale;
        }

        public String getLabel() {
            return label;
        }

        public Locale getLocale() {
            return locale;
        }

        @Override
        public String toString() {
            return this.label;
        }

        @Override
        public int compareTo(LocaleInfo another) {
            return collator.compare(this.label, another.label);
        }
    }

    @Override
    public void preInit() {

    }

    @Override
    public void init() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
