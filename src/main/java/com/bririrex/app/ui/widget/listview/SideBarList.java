/*
 * Draws a fixed column of "#" and A to Z, each letter in an equal slice of the view's height, and
 * turns touches into letters. onTouchEvent maps the touch's y to a slice and reports a letter only
 * when the slice changes, so sliding reports each letter once. choose holds the touched slice for
 * highlighting and is cleared on release.
 */
package com.bririrex.app.ui.widget.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside a list sorted by name: touching or sliding over a letter tells the
 * listener, which scrolls the list to that letter.
 */
public class SideBarList extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index into LETTERS of the letter under the finger, or -1 while nothing is touched.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener listener;

    public SideBarList(Context context) {
        this(context, null);
    }

    public SideBarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().density);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // There are 27 slices: on a bar 540 px tall, y = 100 gives (int)(100/540*27) = 5, which is
        // "E". A touch at or below the bottom gives an index past the end, which is ignored.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? 0xFF4559D6 : 0xFF666666);
            // The baseline is the centre of the slice shifted by half of ascent plus descent,
            // which centres the glyph vertically.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        }
    }
}
