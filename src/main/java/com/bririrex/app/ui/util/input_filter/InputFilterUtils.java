/*
 * Turns a list of filter names into an InputFilter array for a text field. The "emoji" and "space"
 * filters share strip, which differs only in the test applied to each code point. Unknown names
 * are skipped without error.
 */
package com.bririrex.app.ui.util.input_filter;

import android.text.InputFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds input filters by name: "emoji" drops emoji, "space" drops white space,
 * "device_pwd_length" limits a camera Wi-Fi password to DEVICE_PWD_MAX characters.
 */
public class InputFilterUtils {
    public static final int DEVICE_PWD_MAX = 32;

    /**
     * Filters come back in the order of the names, and a repeated name adds a second identical
     * filter; a null array or a null name throws, since both the loop and the string switch need a
     * value.
     */
    public static InputFilter[] getFilters(String[] names) {
        List<InputFilter> filters = new ArrayList<>();
        for (String name : names) {
            switch (name) {
                case "emoji":
                    // Only the newly typed span source[start, end) is examined; the existing text
                    // (dest) is never changed.
                    filters.add((source, start, end, dest, dstart, dend) -> strip(source, start, end, true));
                    break;
                case "space":
                    filters.add((source, start, end, dest, dstart, dend) -> strip(source, start, end, false));
                    break;
                case "device_pwd_length":
                    filters.add(new InputFilter.LengthFilter(DEVICE_PWD_MAX));
                    break;
                default:
                    break;
            }
        }
        return filters.toArray(new InputFilter[0]);
    }

    /** Null keeps the input as typed; otherwise the input less the dropped characters. */
    private static CharSequence strip(CharSequence src, int start, int end, boolean emoji) {
        StringBuilder sb = new StringBuilder();
        boolean dropped = false;
        // Steps by code point rather than by char, so a character outside the basic plane (two
        // chars, a surrogate pair) is tested and dropped as one unit; for such a character n is 2.
        for (int i = start; i < end; ) {
            int cp = Character.codePointAt(src, i);
            int n = Character.charCount(cp);
            boolean drop = emoji ? isEmoji(cp) : Character.isWhitespace(cp);
            if (drop) {
                dropped = true;
            } else {
                sb.appendCodePoint(cp);
            }
            i += n;
        }
        // Returning null tells the framework to accept the typed text unchanged, so a string is
        // built only when something was actually removed.
        return dropped ? sb.toString() : null;
    }

    private static boolean isEmoji(int cp) {
        // Four fixed ranges plus one single code point; anything outside them is kept.
        return (cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0xFE00 && cp <= 0xFE0F) || cp == 0x200D || (cp >= 0x2300 && cp <= 0x23FF);
    }
}
