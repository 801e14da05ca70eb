/*
 * Validates and normalises account, device and network strings, and fetches translations over HTTP
 * from the app's server. Most checks return false for null rather than throw. isEmpty counts the
 * literal "null" as empty, and removeNull, isNumeric, isJsonValid and translateStr all rely on it.
 */
package com.bririrex.app.sdk.utils;

import android.text.SpannableString;

import com.bririrex.app.sdk.sharedata.VSDK;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Pattern;

public class StringUtils {
    private static final String TAG = "StringUtils";
    /**
     * Eleven digits: a 1, then a digit from 3 to 9, then nine more; "13812345678" matches and
     * "12812345678" does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The domain must contain at least one dot, so "a@b" fails and "a.b+c@d-e.com" passes.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * The * quantifier lets the empty string pass.
     */
    private static final Pattern LETTER_NUM = Pattern.compile("^[A-Za-z0-9]*$");
    private static final Pattern SN = Pattern.compile("^[A-Za-z0-9]{6,32}$");

    public static boolean isEmpty(String s) {
        // The four-letter text "null" counts as empty too, so removeNull("null") gives "".
        return s == null || s.length() == 0 || "null".equals(s);
    }

    /** null and "null" become "". */
    public static String removeNull(String s) {
        return isEmpty(s) ? "" : s;
    }

    public static boolean isEqual(String a, String b) {
        // Two nulls are equal; null against any string is not.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isNetworkUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    public static boolean isOnlyLetterAndNumber(String s) {
        return s != null && LETTER_NUM.matcher(s).matches();
    }

    /** A device name keeps letters, digits, '_' and '-' only. */
    public static boolean isDeviceNameFilter(String s) {
        // The * quantifier also lets an empty name pass.
        return s != null && s.matches("^[A-Za-z0-9_\\-]*$");
    }

    public static boolean checkIsPhoneNumber(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    public static boolean simpleCheckEmail(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    public static boolean isNumeric(String s) {
        // An optional minus followed by digits only: "-12" passes, while "1.5" and "+3" fail.
        return !isEmpty(s) && s.matches("^-?\\d+$");
    }

    public static boolean isSnValid(String sn) {
        return sn != null && SN.matcher(sn).matches();
    }

    public static boolean isJsonValid(String s) {
        if (isEmpty(s)) return false;
        try {
            // Tries an object first, then an array; a bare value such as "42" parses as neither
            // and gives false.
            new JSONObject(s);
            return true;
        } catch (Exception e) {
            try {
                new JSONArray(s);
                return true;
            } catch (Exception e2) {
                return false;
            }
        }
    }

    /** Removes blanks, tabs and line breaks. */
    public static String replaceBlank(String s) {
        // \s already covers tabs and line breaks, so every whitespace character in the string is
        // removed; null gives "".
        return s == null ? "" : s.replaceAll("\\s*|\t|\r|\n", "");
    }

    /** "\"ssid\"" (as WifiInfo gives it) becomes "ssid". */
    public static String removeDoubleQue(String s) {
        if (s != null && s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }

    public static String getOnePointNum(double v) {
        // Locale.US keeps the decimal separator a dot whatever the phone's locale; 3.14159 gives
        // "3.1".
        return String.format(java.util.Locale.US, "%.1f", v);
    }

    /** The nickname, or "user" and the user id when there is none. */
    public static String getAnonymousName(String nickName, Object userId) {
        return isEmpty(nickName) ? "user" + userId : nickName;
    }

    public static CharSequence phraseStr2EmojiText(String s) {
        return new SpannableString(removeNull(s));
    }

    /**
     * Translates through the translation route of the server (VSDK.SERVER_BASE/translate, which
     * answers {"trans_result":[{"dst":...}]}); the text itself when that fails. Not on the main thread.
     */
    public static String translateStr(String text, String from, String to) {
        // Empty or "null" text is returned as it is, without a request.
        if (isEmpty(text)) return text;
        HttpURLConnection c = null;
        try {
            URL url = new URL(VSDK.SERVER_BASE + "/translate?q=" + URLEncoder.encode(text, "UTF-8")
                    + "&from=" + from + "&to=" + to);
            c = (HttpURLConnection) url.openConnection();
            // Connecting and reading each time out after ten seconds; a timeout ends in the catch,
            // which returns the original text.
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            StringBuilder sb = new StringBuilder();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(c.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = r.readLine()) != null) sb.append(line);
            }
            JSONArray arr = new JSONObject(sb.toString()).getJSONArray("trans_result");
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < arr.length(); i++) {
                // Result entries are joined by line breaks: [{"dst":"a"},{"dst":"b"}] gives
                // "a\nb", and an entry without dst contributes empty text.
                if (i > 0) out.append('\n');
                out.append(arr.getJSONObject(i).optString("dst"));
            }
            return out.toString();
        } catch (Exception e) {
            VLog.e(TAG, e);
            // Any failure, including an answer without trans_result, gives back the untranslated
            // input.
            return text;
        } finally {
            // Releases the connection on success and on failure alike.
            if (c != null) c.disconnect();
        }
    }
}
