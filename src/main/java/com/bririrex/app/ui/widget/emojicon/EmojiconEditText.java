/*
 * Edits text held in EmojiconHandler's stored form: setString decodes it for display and getString
 * encodes it back. setMyFaceBoard records whether the emoji board is open. While the board is
 * open, the keyboard is hidden and the view stops reporting itself as a text editor.
 */
package com.bririrex.app.ui.widget.emojicon;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Arrays;

/**
 * EditText for text kept in the stored emoji form ({@link EmojiconHandler}). While the emoji
 * board is shown the soft keyboard is kept closed.
 */
public class EmojiconEditText extends AppCompatEditText {
    private boolean faceBoardShown;

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null input becomes empty text, and the caret moves to the end of what was set.
     */
    public void setString(String text) {
        setText(text == null ? "" : EmojiconHandler.phraseStr2Emoji(text));
        if (getText() != null) {
            setSelection(getText().length());
        }
    }

    public String getString() {
        // Emoji typed or inserted into the field come back in the bracketed stored form.
        return getText() == null ? "" : EmojiconHandler.phraseEmoji2Str(getContext(), getText().toString());
    }

    /** Adds the filter to the ones already set. */
    public void setFilters(InputFilter filter) {
        // An overload of the array version: with one filter already set, the new array holds two,
        // the added one last.
        InputFilter[] old = getFilters();
        InputFilter[] all = Arrays.copyOf(old, old.length + 1);
        all[old.length] = filter;
        setFilters(all);
    }

    public void setMyFaceBoard(boolean shown) {
        faceBoardShown = shown;
        // Closing the board only clears the flag; reopening the keyboard is left to the caller.
        if (shown) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }

    public boolean isFaceBoardShown() {
        return faceBoardShown;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Returning false while the board is open keeps the input method from attaching when the
        // field is focused.
        return !faceBoardShown && super.onCheckIsTextEditor();
    }
}
