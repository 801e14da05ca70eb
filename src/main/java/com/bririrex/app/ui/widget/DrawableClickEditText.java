/*
 * Treats a touch release over the right-hand compound drawable as a button press. The press goes
 * to the listener when one is set; otherwise it toggles between hidden and shown password text.
 * Any other touch goes to the normal EditText handling.
 */
package com.bririrex.app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText whose right-hand drawable is a button: a tap on it goes to the listener, or, with
 * none set, shows or hides the password.
 */
public class DrawableClickEditText extends AppCompatEditText {

    public interface OnDrawableClickListener {
        void onDrawableClick(DrawableClickEditText view);
    }

    private OnDrawableClickListener listener;

    public DrawableClickEditText(Context context) {
        super(context);
    }

    public DrawableClickEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDrawableClickListener(OnDrawableClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Compound drawables come in left, top, right, bottom order, so index 2 is the right one.
        Drawable right = getCompoundDrawables()[2];
        // Only the release counts, and only when x is within the drawable's width plus the right
        // padding of the view's right edge; down and move events still reach super.
        if (right != null && event.getActionMasked() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            if (listener != null) {
                listener.onDrawableClick(this);
            } else {
                // Any transformation other than the password one counts as shown, so the next tap
                // hides the text.
                boolean hidden = getTransformationMethod() instanceof PasswordTransformationMethod;
                setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                setSelection(length());
            }
            // Consuming the release stops the EditText from also treating the tap as a click in
            // the text.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
