/*
 * Hosts a content view in a container that can be placed in one of five modes: hidden behind a
 * pull bar, a small top-right window, full screen, or above or below a button line. The
 * constructor inflates the layout, sizes the small window from the screen, and wires the pull bar
 * to toggle between hide and small_right_top. setContentMode is the entry point for mode changes.
 * It ignores null and the current mode, sets the pull bar's visibility and image, then runs the
 * subclass's pause(), the layout change in updateMode, and resume(), in that order. curMode starts
 * at full and is read by the click handler, updateMode's animation choice and getContentMode.
 */
package com.bririrex.app.ui.player;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.gpsmgr.model.GpsStateInfo;
import com.bririrex.app.sdk.widget.WeakHandler;
import com.bririrex.app.ui.util.VViewInflate;

/**
 * 界面框架控件，如地图、实况小窗
 */
public abstract class AbsFrameView<T extends View> extends RelativeLayout implements View.OnTouchListener,
        PlayerFrameLayout.OnFrameSwapListener {
    protected Context context;
    protected Resources resources;
    private MODE curMode = MODE.full;
    int smallWidth;
    int smallHeight;
    protected LinearLayout contentLay;
    private T contentView;
    private ImageView pullBar;

    /** 界面模式，hide：隐藏（拉条显示），small_right_top：小窗口右上方，full：全屏，half_top：占顶半部分，half_bottom：占底半部分 */
    public enum MODE {
        hide, small_right_top, full, half_top, half_bottom
    }

    public AbsFrameView(Context context, int layoutId) {
        super(context);
        init(context, layoutId);
    }

    public AbsFrameView(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        init(context, layoutId);
    }

    public AbsFrameView(Context context, AttributeSet attrs, int defStyle, int layoutId) {
        super(context, attrs, defStyle);
        init(context, layoutId);
    }

    @SuppressWarnings("unchecked")
    private void init(Context context, int layoutId) {
        // A layoutId of -1 selects the default layout. This call must come before the findViewById
        // lookups below, which search the views it adds.
        VViewInflate.inflate(context, layoutId == -1 ? R.layout.frame_map_view_lay : layoutId, this);
        this.context = context;
        resources = context.getResources();
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        int height = metric.heightPixels; // 屏幕高度（像素）
        int width = metric.widthPixels; // 屏幕宽度（像素）
        // The small window's width comes from the longer screen side and its height from the
        // shorter, so it keeps the same size in either orientation. For example, at 1080x1920
        // portrait: smallWidth = 1920*0.35 = 672 and smallHeight = 1080*0.4 = 432, and 1920x1080
        // landscape gives the same. Sizes are taken once, at construction.
        if (height > width) {
            smallWidth = (int) (height * 0.35f);
            smallHeight = (int) (width * 0.4f);
        } else {
            smallWidth = (int) (width * 0.35f);
            smallHeight = (int) (height * 0.4f);
        }
        contentLay = (LinearLayout) findViewById(R.id.content_lay);
        // The cast is unchecked, so a content_view of the wrong type fails only where a caller
        // uses it as T.
        contentView = (T) findViewById(R.id.content_view);
        pullBar = (ImageView) findViewById(R.id.pull_bar);
        pullBar.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle applies only between these two modes. In any other mode, a click
                // changes nothing.
                if (curMode == MODE.hide)
                    setContentMode(MODE.small_right_top);
                else if (curMode == MODE.small_right_top)
                    setContentMode(MODE.hide);
            }
        });
    }

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onLowMemory();

    public abstract void pause();

    public abstract void resume();

    /**
     * This is an anonymous handler that overrides nothing; destroy() releases it.
     */
    public WeakHandler<AbsFrameView<T>> uiHandler = new WeakHandler<AbsFrameView<T>>(this) {

    };

    public void destroy() {
        uiHandler.destroy();
    }

    /**
     * Each call first resets the top margin and overwrites the ABOVE and BELOW rules with -1, so a
     * mode never inherits the anchoring of the previous one.
     */
    private void updateMode(MODE mode) {
        RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) contentLay.getLayoutParams();
        contentLp.topMargin = 0;
        contentLp.addRule(RelativeLayout.ABOVE, -1);
        contentLp.addRule(RelativeLayout.BELOW, -1);

        Animation animation = null;
        contentLay.clearAnimation();
        if (mode == MODE.hide) { // 隐藏（拉条显示）
            contentLp.topMargin = 50;
            // In hide mode, the container is only as wide as the pull bar. getWidth() is 0 before
            // the bar has been laid out.
            contentLp.width = pullBar.getWidth();
            contentLp.height = smallHeight;
        } else if (mode == MODE.small_right_top) { // 小窗口右上方
            contentLp.topMargin = 50;
            contentLp.width = smallWidth + pullBar.getWidth();
            contentLp.height = smallHeight;
            // curMode still holds the old mode here. The fade-out plays only from full to small,
            // and the scale animation only from small to full; every other transition switches
            // without animation.
            if (curMode == MODE.full) {
                animation = AnimationUtils.loadAnimation(context, R.anim.player_alpha_fade_out);
            }
        } else if (mode == MODE.full) { // 全屏
            contentLp.width = LayoutParams.MATCH_PARENT;
            contentLp.height = LayoutParams.MATCH_PARENT;
            if (curMode == MODE.small_right_top) {
                animation = AnimationUtils.loadAnimation(context, R.anim.player_scale_full);
            }
        } else if (mode == MODE.half_top) { // 占顶半部分
            contentLp.width = LayoutParams.MATCH_PARENT;
            contentLp.height = LayoutParams.MATCH_PARENT;
            contentLp.addRule(RelativeLayout.ABOVE, R.id.top_button_line);
        } else if (mode == MODE.half_bottom) { // 占底半部分
            contentLp.width = LayoutParams.MATCH_PARENT;
            contentLp.height = LayoutParams.MATCH_PARENT;
            contentLp.addRule(RelativeLayout.BELOW, R.id.bottom_button_line);
        }

        // 有动画
        if (animation != null) {
            contentLay.setAnimation(animation);
        }

        contentLay.setLayoutParams(contentLp);
        // The new mode is stored last, so the animation checks above compare against the previous
        // mode.
        curMode = mode;
    }

    public MODE getContentMode() {
        return curMode;
    }

    public T getContentView() {
        return contentView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || MotionEvent.ACTION_MOVE == event.getAction()) {

        } else if (event.getAction() == MotionEvent.ACTION_UP) {

        }
        // Returning false leaves the touch unconsumed, so other handlers still receive it.
        return false;
    }

    public void setContentMode(MODE mode) {
        // A null mode or a repeat of the current mode returns before pause() or any layout change.
        if (curMode == mode || mode == null)
            return;
        if (mode == MODE.hide) {
            pullBar.setVisibility(View.VISIBLE);
            pullBar.setImageResource(R.drawable.pull_point_left);
        } else if (mode == MODE.small_right_top) {
            pullBar.setVisibility(View.VISIBLE);
            pullBar.setImageResource(R.drawable.pull_point_right);
        } else {
            pullBar.setVisibility(View.GONE);
        }
        // The subclass is paused before the container is resized and resumed afterwards; both are
        // abstract hooks.
        pause();
        updateMode(mode);
        resume();
    }

    /**
     * This is an empty hook that subclasses may override to react to GPS state.
     */
    public void onGpsStatusChange(GpsStateInfo gpsInfo, boolean isFree) {

    }
}
