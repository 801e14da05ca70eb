package com.bririrex.app.ui.extentions

import android.view.View

/**
 * Adds the status bar height to the view's top padding, so a title bar of a full-screen page or
 * popup starts below the status bar. Call once per view: each call adds the height again.
 */
fun statusPadding(view: View) {
    val res = view.resources
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    val top = if (id > 0) res.getDimensionPixelSize(id) else 0
    view.setPadding(view.paddingLeft, view.paddingTop + top, view.paddingRight, view.paddingBottom)
}
