package com.bririrex.app.sdk.framework.language;

import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.utils.function.FunctionUtils;

import java.util.Locale;

/** Which features the language allows; a null locale means the app's current one. */
public class LanguageSupportChecker {
    private static Locale of(Locale locale) {
        return locale != null ? locale : GlobalConfig.curLocale;
    }

    private static boolean isZhOrEn(Locale locale) {
        String lan = of(locale).getLanguage();
        return "zh".equals(lan) || "en".equals(lan);
    }

    /** The guide pages exist in Chinese and English. */
    public static boolean isSupportFunctionWizard(Locale locale) {
        return isZhOrEn(locale);
    }

    /** Captions on pictures are translated between Chinese and English. */
    public static boolean isSupportImageLetterTrans(Locale locale) {
        return isZhOrEn(locale);
    }

    /** Third-party sign-in is offered unless the function config of the build turns it off. */
    public static boolean isSupportThirdAuth(Locale locale) {
        return !FunctionUtils.isNotSupprotFunction("app", "function_third_login");
    }
}
