/*
 * Extension helpers for Android views: hiding the soft keyboard, filling in layout size, tinting
 * an ImageView's drawable, spinning an ImageView without end, and setting ConstraintLayout
 * constraints. The View overload of applyConstraint casts the view's layout params and hands them
 * to the LayoutParams overload. It then assigns them back so the view lays itself out again.
 */
package com.bririrex.app.ui.extentions

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.bririrex.app.sdk.utils.VLog
import kotlin.jvm.JvmOverloads

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * A null width or height keeps that dimension as it is; for example, height = 100 on params of
 * 200x50 gives 200x100. A view with no params yet starts from WRAP_CONTENT for both.
 */
fun View.setLayoutParams(width: Int? = null, height: Int? = null) {
    val lP = layoutParams ?: ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    width?.let { lP.width = it }
    height?.let { lP.height = it }
    // Assigning the params back, even when the same object was changed, is what makes the view
    // request a new layout.
    layoutParams = lP
}

/**
 * Tints the drawable the view already shows, not a copy, then gives it back to the view.
 */
fun ImageView.setTint(@ColorInt tintColor: Int) {
    val drawableTint = drawable
    DrawableCompat.setTint(drawableTint, tintColor)
    setImageDrawable(drawableTint)
}

/**
 * One full turn around the view's centre takes duration milliseconds; with the default 6000 and a
 * linear interpolator it turns at a steady 60 degrees per second.
 */
fun ImageView.startRotate(duration: Long = 6000) {
    val rotateAnimation = RotateAnimation(
        0f, 360f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )
    // 设置无限循环一直旋转
    rotateAnimation.repeatCount = Animation.INFINITE
    rotateAnimation.duration = duration
    // 设置动画保持自己的状态
    //如果不加上这条语句,图片将再原始的位置转一圈并回到原始位置就会停止不在旋转
    rotateAnimation.fillAfter = true
    // 设置旋转插值器
    rotateAnimation.interpolator = LinearInterpolator()
    animation = rotateAnimation
}

/**
 * Any constraint left out is set to UNSET. If the params are not ConstraintLayout.LayoutParams,
 * nothing changes and only VLog.d is called.
 */
@JvmOverloads
fun View.applyConstraint(
    @IdRes bottomToTop: Int = ConstraintLayout.LayoutParams.UNSET,
    @IdRes bottomToBottom: Int = ConstraintLayout.LayoutParams.UNSET,
    @IdRes startToStart: Int = ConstraintLayout.LayoutParams.UNSET,
    @IdRes startToEnd: Int = ConstraintLayout.LayoutParams.UNSET,
    @IdRes endToEnd: Int = ConstraintLayout.LayoutParams.UNSET,
    @IdRes endToStart: Int = ConstraintLayout.LayoutParams.UNSET,
    @IdRes topToTop: Int = ConstraintLayout.LayoutParams.UNSET,
    @IdRes topToBottom: Int = ConstraintLayout.LayoutParams.UNSET
) {
    (layoutParams as? ConstraintLayout.LayoutParams)?.run {
        applyConstraint(
            bottomToTop, bottomToBottom, startToStart, startToEnd, endToEnd, endToStart, topToTop,
            topToBottom
        )
        layoutParams = this
    } ?: VLog.d("_View", "当前 View 的父布局不为约束布局，请再检查下")
}

/**
 * All eight fields are overwritten, so an argument left out clears that old constraint instead of
 * keeping it; margins, bias and size are not touched.
 */
@JvmOverloads
fun ConstraintLayout.LayoutParams.applyConstraint(
    @IdRes bottomToTop: Int = ConstraintLayout.LayoutParams.UNSET,
    @IdRes bottomToBottom: Int = ConstraintLayout.LayoutParams.UNSET,
    @IdRes startToStart: Int = ConstraintLayout.LayoutParams.UNSET,
    @IdRes startToEnd: Int = ConstraintLayout.LayoutParams.UNSET,
    @IdRes endToEnd: Int = ConstraintLayout.LayoutParams.UNSET,
    @IdRes endToStart: Int = ConstraintLayout.LayoutParams.UNSET,
    @IdRes topToTop: Int = ConstraintLayout.LayoutParams.UNSET,
    @IdRes topToBottom: Int = ConstraintLayout.LayoutParams.UNSET
) {
    this.bottomToTop = bottomToTop
    this.bottomToBottom = bottomToBottom
    this.startToStart = startToStart
    this.startToEnd = startToEnd
    this.endToEnd = endToEnd
    this.endToStart = endToStart
    this.topToTop = topToTop
    this.topToBottom = topToBottom
}
