package com.bririrex.app.ui.widget.emojicon;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits the text to a number of characters as seen on screen: an emoji counts one (its
 * surrogate pair is never split); with wideAsTwo a CJK character or emoji counts two.
 */
public class EmojiconsLengthFilter implements InputFilter {
    private final boolean wideAsTwo;
    private final int max;

    public EmojiconsLengthFilter(Context context, boolean wideAsTwo, int max) {
        this.wideAsTwo = wideAsTwo;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = EmojiconHandler.countChars(dest.subSequence(0, dstart), wideAsTwo)
                + EmojiconHandler.countChars(dest.subSequence(dend, dest.length()), wideAsTwo);
        int room = max - kept;
        CharSequence in = source.subSequence(start, end);
        if (EmojiconHandler.countChars(in, wideAsTwo) <= room) {
            return null;
        }
        String s = in.toString();
        int used = 0;
        int i = 0;
        while (i < s.length()) {
            int cp = s.codePointAt(i);
            int w = wideAsTwo && EmojiconHandler.isWide(cp) ? 2 : 1;
            if (used + w > room) {
                break;
            }
            used += w;
            i += Character.charCount(cp);
        }
        return in.subSequence(0, i);
    }
}
