package com.bririrex.app.ui.widget.emojicon;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView for text kept in the stored emoji form ({@link EmojiconHandler}): setString shows it with
 * the emoji, getString gives the stored form back.
 */
public class EmojiconTextView extends AppCompatTextView {

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setString(String text) {
        setText(text == null ? "" : EmojiconHandler.phraseStr2Emoji(text));
    }

    public String getString() {
        return EmojiconHandler.phraseEmoji2Str(getContext(), getText().toString());
    }

    /**
     * A reply line: "loudName replyName: content" (without replyName when it is empty), the first
     * name in nameColor and the second in replyColor.
     */
    public void setString(String content, String loudName, String replyName, int nameColor, int replyColor) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        appendColored(sb, loudName, nameColor);
        if (!TextUtils.isEmpty(replyName)) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            appendColored(sb, replyName, replyColor);
        }
        if (sb.length() > 0) {
            sb.append(": ");
        }
        sb.append(decode(content));
        setText(sb);
    }

    /**
     * A comment line: "author replyText replyUser: content", the names in nameColor and the
     * linking text in textColor.
     */
    public void setString(String content, String authorName, String replyUserName, String replyText,
                          int nameColor, int textColor) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        appendColored(sb, authorName, nameColor);
        if (!TextUtils.isEmpty(replyUserName)) {
            sb.append(' ');
            appendColored(sb, replyText, textColor);
            sb.append(' ');
            appendColored(sb, replyUserName, nameColor);
        }
        if (sb.length() > 0) {
            sb.append(": ");
        }
        sb.append(decode(content));
        setText(sb);
    }

    private static String decode(String s) {
        return s == null ? "" : EmojiconHandler.phraseStr2Emoji(s);
    }

    private static void appendColored(SpannableStringBuilder sb, String text, int color) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int start = sb.length();
        sb.append(decode(text));
        sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
