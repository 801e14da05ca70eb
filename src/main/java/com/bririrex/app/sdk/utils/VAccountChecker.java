package com.bririrex.app.sdk.utils;

public class VAccountChecker {
    /** An account name without the leading '+' of an international phone number. */
    public static String getPhoneNoPlus(String account) {
        if (account != null && account.startsWith("+")) return account.substring(1);
        return account;
    }
}
