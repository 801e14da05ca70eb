package com.bririrex.app.sdk.framework.language;

public class LanguageSupportChecker {
}
