/*
 * Draws one dot per page in a centred row and moves the selection between them as pages scroll.
 * The pager events set selected, scrollPosition and scrollOffset; weight turns these into a
 * selection amount from 0 to 1 for each dot, and onDraw uses it to set both the radius, between
 * minRadius and maxRadius, and the colour. onMeasure and centreX use the same row-width formula.
 * Touches are taken and mapped to dots only when touchable is on and a click listener is set.
 */
package com.bririrex.app.ui.widget.github.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.bririrex.app.ui.widget.github.magicindicator.IPagerNavigator;

/**
 * A row of dots, one a page: the current page's dot is larger and in the selected colour, the
 * others grow and shrink as the pages scroll. When touchable, a tap on a dot tells the listener.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int normalCircleColor = 0xFFCCCCCC;
    private int selectedCircleColor = 0xFF000000;
    private int minRadius;
    private int maxRadius;
    private int circleSpacing;
    /**
     * When set, page positions past the last dot are clamped to it, so a pager with more pages
     * than dots keeps the last dot selected.
     */
    private boolean stayAtTheLast;
    private boolean touchable;
    private int selected;
    /**
     * Left page of a scroll in progress, and how far it has moved toward the next page, from 0 to
     * 1, as the pager reports it.
     */
    private int scrollPosition;
    private float scrollOffset;
    private OnCircleClickListener circleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        // Radii and spacing are kept in pixels, converted from dp here; at density 2 this gives 6,
        // 8 and 16 px. The setters take pixels.
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = (int) (3 * density);
        maxRadius = (int) (4 * density);
        circleSpacing = (int) (8 * density);
    }

    public void setCircleCount(int count) {
        circleCount = count;
        requestLayout();
        invalidate();
    }

    public void setStayAtTheLast(boolean stayAtTheLast) {
        this.stayAtTheLast = stayAtTheLast;
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    public void setMaxRadius(int radius) {
        maxRadius = radius;
        requestLayout();
    }

    public void setMinRadius(int radius) {
        minRadius = radius;
        requestLayout();
    }

    public void setCircleSpacing(int spacing) {
        circleSpacing = spacing;
        requestLayout();
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room for every dot at its largest size plus the gaps between them: 5 dots with
        // maxRadius 8 and spacing 16 give 5*16 + 4*16 = 144 px before padding. Zero dots give
        // zero, not a negative gap.
        int w = circleCount * maxRadius * 2 + Math.max(0, circleCount - 1) * circleSpacing + getPaddingLeft() + getPaddingRight();
        int h = maxRadius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float centreX(int i) {
        float total = circleCount * maxRadius * 2 + Math.max(0, circleCount - 1) * circleSpacing;
        // The row is centred in the whole view width; padding only affects measuring. Each dot is
        // one diameter plus one gap to the right of the one before it.
        return (getWidth() - total) / 2f + maxRadius + i * (maxRadius * 2 + circleSpacing);
    }

    /** How selected dot i is, 0 to 1, from the scroll state. */
    private float weight(int i) {
        // At rest only the selected dot has full weight. During a scroll the weight is split
        // between the two dots around it: position 2 at offset 0.3 gives dot 2 a weight of 0.7 and
        // dot 3 a weight of 0.3.
        if (scrollOffset == 0f) {
            return i == selected ? 1f : 0f;
        }
        if (i == scrollPosition) {
            return 1f - scrollOffset;
        }
        return i == scrollPosition + 1 ? scrollOffset : 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            float w = weight(i);
            // The colour switches at half weight, so in that example dot 2 keeps the selected
            // colour until the offset passes 0.5; at exactly 0.5 both dots have it.
            paint.setColor(w >= 0.5f ? selectedCircleColor : normalCircleColor);
            // Radius is interpolated by weight: with radii 6 and 8, a weight of 0.7 gives 6 +
            // 2*0.7 = 7.4 px.
            canvas.drawCircle(centreX(i), cy, minRadius + (maxRadius - minRadius) * w, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without touch enabled or a listener, the default View handling applies.
        if (!touchable || circleClickListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < circleCount; i++) {
                // A tap counts for a dot when it lies within the dot's radius plus half a gap
                // horizontally, so the hit areas of neighbouring dots meet. The vertical position
                // is not checked, and the first dot that matches wins.
                if (Math.abs(event.getX() - centreX(i)) <= maxRadius + circleSpacing / 2f) {
                    circleClickListener.onClick(i);
                    break;
                }
            }
        }
        // Returns true for every event so that the later move and up events of the gesture come to
        // this view.
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // With stayAtTheLast, a scroll from the last dot onward is shown as resting on that dot.
        if (stayAtTheLast && position >= circleCount - 1) {
            position = circleCount - 1;
            positionOffset = 0f;
        }
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Clearing the offset makes weight use selected rather than the last scroll state.
        selected = stayAtTheLast ? Math.min(position, circleCount - 1) : position;
        scrollOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
        invalidate();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
