package com.bririrex.app.ui.widget.emojicon;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts between text shown with emoji and the stored form, in which each emoji code point is
 * written as [e]hex[/e] so that servers and tables that only keep BMP text can hold it.
 */
public final class EmojiconHandler {
    private static final Pattern CODE = Pattern.compile("\\[e\\]([0-9a-fA-F]{1,6})\\[/e\\]");

    private EmojiconHandler() {
    }

    /** True for code points drawn as emoji: the supplementary pictographs and the BMP symbol blocks. */
    public static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F000 && codePoint <= 0x1FAFF
                || codePoint >= 0x2600 && codePoint <= 0x27BF
                || codePoint >= 0x2B00 && codePoint <= 0x2BFF
                || codePoint >= 0x2190 && codePoint <= 0x21FF
                || codePoint == 0x00A9 || codePoint == 0x00AE || codePoint == 0x203C || codePoint == 0x2049
                || codePoint == 0x2122 || codePoint == 0x2139 || codePoint == 0x3030 || codePoint == 0x303D;
    }

    /** Emoji of the text to their stored [e]hex[/e] form; other characters stay. */
    public static String phraseEmoji2Str(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (isEmoji(cp)) {
                sb.append("[e]").append(Integer.toHexString(cp)).append("[/e]");
            } else if (cp != 0xFE0F) {
                sb.appendCodePoint(cp);
            }
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /** The stored [e]hex[/e] form back to the emoji characters. */
    public static String phraseStr2Emoji(String text) {
        if (TextUtils.isEmpty(text) || !text.contains("[e]")) {
            return text;
        }
        Matcher m = CODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String emoji;
            try {
                emoji = new String(Character.toChars(Integer.parseInt(m.group(1), 16)));
            } catch (IllegalArgumentException e) {
                emoji = m.group();
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(emoji));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** Characters as the user sees them: an emoji (or any code point) counts one. */
    public static int countChars(CharSequence text, boolean wideAsTwo) {
        int n = 0;
        String s = text.toString();
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            n += wideAsTwo && isWide(cp) ? 2 : 1;
            i += Character.charCount(cp);
        }
        return n;
    }

    static boolean isWide(int cp) {
        return cp >= 0x1100 && !(cp >= 0x2000 && cp < 0x2E80) || isEmoji(cp);
    }
}
