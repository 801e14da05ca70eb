/*
 * Placeholder for empty or error states, holding an image, a message and a button that are
 * inflated into this frame. Callers configure it through chained setters that return this, then
 * call one show method. Each show method passes the anchor view and some of the three children to
 * ViewUtils.fillVisibleOrGone, with a true or false flag. hideEmpty passes the anchor with true
 * and this view with false. setAnchorView should run before any show or hide call, because until
 * then the anchor is null.
 */
package com.bririrex.app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.utils.ViewUtils;
import com.bririrex.app.ui.util.VViewInflate;

/**
 * @Description: 空数据提示界面, 提示/网络错误/无数据
 */
public class CommonEmptyView extends FrameLayout {
    /**
     * Stays null until setAnchorView is called, and is passed along with this view's children in
     * every visibility call.
     */
    private View anchorView;
    private ImageView ivImg;
    private TextView tvContent;
    private TextView tvBtn;

    public CommonEmptyView(@NonNull Context context) {
        this(context, null);
    }

    public CommonEmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonEmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // Inflation must come first, because the findViewById calls below search this view's own
        // children and would find nothing before it.
        VViewInflate.inflate(R.layout.part_empty_view, this);
        ivImg = findViewById(R.id.iv_empty_view_image);
        tvContent = findViewById(R.id.tv_empty_view_content);
        tvBtn = findViewById(R.id.tv_empty_view_btn);
    }

    public void hideEmpty() {
        ViewUtils.fillVisibleOrGone(true, anchorView);
        ViewUtils.fillVisibleOrGone(false, this);
    }

    public CommonEmptyView setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    public CommonEmptyView setBtnClickListener(OnClickListener listener) {
        tvBtn.setOnClickListener(listener);
        return this;
    }

    public CommonEmptyView setBtnStr(String btnStr) {
        tvBtn.setText(btnStr);
        return this;
    }

    public CommonEmptyView setBtnStr(@StringRes int resId) {
        tvBtn.setText(resId);
        return this;
    }

    public CommonEmptyView setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public CommonEmptyView setContent(@StringRes int resId) {
        tvContent.setText(resId);
        return this;
    }

    public CommonEmptyView setImg(@DrawableRes int resId) {
        ivImg.setImageResource(resId);
        return this;
    }

    /**
     * Message only: the anchor, button and image are flagged false.
     */
    public void showContentEmpty() {
        ViewUtils.fillVisibleOrGone(false, anchorView, tvBtn, ivImg);
        ViewUtils.fillVisibleOrGone(true, this, tvContent);
    }

    public void showFullEmpty() {
        ViewUtils.fillVisibleOrGone(false, anchorView);
        ViewUtils.fillVisibleOrGone(true, this, ivImg,tvContent, tvBtn);
    }

    public void showImgEmpty() {
        ViewUtils.fillVisibleOrGone(false, anchorView, tvBtn, tvContent);
        ViewUtils.fillVisibleOrGone(true, this, ivImg);
    }

    /**
     * Loads the network-error image and text itself, then passes true for the anchor and the
     * button as well as for this view, the image and the message.
     */
    public void showNoNetWork() {
        setImg(R.drawable.pic_story_list_empty).setContent(R.string.common_empty_network_error);
        ViewUtils.fillVisibleOrGone(true, anchorView, tvBtn);
        ViewUtils.fillVisibleOrGone(true, this, ivImg, tvContent);
    }

    /**
     * Uses the same image and text, but the button is flagged false and the anchor follows
     * anchorVisible.
     */
    public void showNoNetWork(boolean anchorVisible) {
        setImg(R.drawable.pic_story_list_empty).setContent(R.string.common_empty_network_error);
        ViewUtils.fillVisibleOrGone(false,  tvBtn);
        ViewUtils.fillVisibleOrGone(anchorVisible, anchorView);
        ViewUtils.fillVisibleOrGone(true, this, ivImg, tvContent);
    }

    public void showNormalEmpty() {
        showNormalEmpty(false);
    }

    /**
     * The anchor and the button share the btnVisible flag, so showNormalEmpty() passes false for
     * both.
     */
    public void showNormalEmpty(boolean btnVisible) {
        ViewUtils.fillVisibleOrGone(btnVisible, anchorView, tvBtn);
        ViewUtils.fillVisibleOrGone(true, this, ivImg, tvContent);
    }
}
