/*
 * Wraps the widget_track_ruler_seekbar layout in an object that holds typed, non-null references
 * to its child views. Both inflate overloads end in bind, and bind is the only place that calls
 * the private constructor. bind looks up each required view by id in a fixed order and builds the
 * binding only if every lookup succeeds. Otherwise it throws an exception naming the first id it
 * could not find. The root RelativeLayout is reachable both through getRoot and through the public
 * root field.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VHorizontalScrollView;
import com.bririrex.app.ui.widget.seekbar.rulerseek.RulerScaleView;

public final class WidgetTrackRulerSeekbarBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as the public root field, because bind passes the
     * cast rootView for both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView anchorHead;

    @NonNull
    public final ImageView anchorLine;

    @NonNull
    public final LinearLayout llDateLayoute;

    @NonNull
    public final LinearLayout markerLayout;

    @NonNull
    public final TextView markerText;

    @NonNull
    public final View markerView;

    @NonNull
    public final ImageView optAnim;

    @NonNull
    public final LinearLayout optLayout;

    /**
     * Not found by id lookup: bind casts the top-level view itself into this field.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RulerScaleView rulerView;

    @NonNull
    public final VHorizontalScrollView scrollDateView;

    @NonNull
    public final VHorizontalScrollView scrollRulerView;

    /**
     * Private, so bind is the only way to get an instance, and every field has passed bind's null
     * checks before it gets here.
     */
    private WidgetTrackRulerSeekbarBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView anchorHead, @NonNull ImageView anchorLine,
            @NonNull LinearLayout llDateLayoute, @NonNull LinearLayout markerLayout,
            @NonNull TextView markerText, @NonNull View markerView, @NonNull ImageView optAnim,
            @NonNull LinearLayout optLayout, @NonNull RelativeLayout root,
            @NonNull RulerScaleView rulerView, @NonNull VHorizontalScrollView scrollDateView,
            @NonNull VHorizontalScrollView scrollRulerView) {
        this.rootView = rootView;
        this.anchorHead = anchorHead;
        this.anchorLine = anchorLine;
        this.llDateLayoute = llDateLayoute;
        this.markerLayout = markerLayout;
        this.markerText = markerText;
        this.markerView = markerView;
        this.optAnim = optAnim;
        this.optLayout = optLayout;
        this.root = root;
        this.rulerView = rulerView;
        this.scrollDateView = scrollDateView;
        this.scrollRulerView = scrollRulerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add getRoot() to a
     * hierarchy. Without a parent, the root's own layout_* attributes have no parent to build
     * LayoutParams from.
     */
    @NonNull
    public static WidgetTrackRulerSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater but always with attach set to false. The inflater can then
     * build LayoutParams from the parent type while the view stays detached, and bind sees the
     * same view whichever way the flag is set.
     */
    @NonNull
    public static WidgetTrackRulerSeekbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.widget_track_ruler_seekbar, parent, false);
        // Adding is done here by hand. If attachToParent is true, parent must not be null, or
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetTrackRulerSeekbarBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id kept for the error message.
        int id;
        // The lookups run in a fixed order, and the first miss ends the block. So if both
        // marker_text and ruler_view were absent, the exception would name marker_text.
        missingId: {
            id = R.id.anchor_head;
            // findChildViewById searches the descendants of rootView and skips rootView itself.
            ImageView anchorHead = ViewBindings.findChildViewById(rootView, id);
            if (anchorHead == null) {
                break missingId;
            }

            id = R.id.anchor_line;
            ImageView anchorLine = ViewBindings.findChildViewById(rootView, id);
            if (anchorLine == null) {
                break missingId;
            }

            id = R.id.ll_date_layoute;
            LinearLayout llDateLayoute = ViewBindings.findChildViewById(rootView, id);
            if (llDateLayoute == null) {
                break missingId;
            }

            id = R.id.marker_layout;
            LinearLayout markerLayout = ViewBindings.findChildViewById(rootView, id);
            if (markerLayout == null) {
                break missingId;
            }

            id = R.id.marker_text;
            TextView markerText = ViewBindings.findChildViewById(rootView, id);
            if (markerText == null) {
                break missingId;
            }

            id = R.id.marker_view;
            View markerView = ViewBindings.findChildViewById(rootView, id);
            if (markerView == null) {
                break missingId;
            }

            id = R.id.opt_anim;
            ImageView optAnim = ViewBindings.findChildViewById(rootView, id);
            if (optAnim == null) {
                break missingId;
            }

            id = R.id.opt_layout;
            LinearLayout optLayout = ViewBindings.findChildViewById(rootView, id);
            if (optLayout == null) {
                break missingId;
            }

            // The top-level view is taken by cast, since findChildViewById would never find
            // rootView itself. A root that is not a RelativeLayout throws ClassCastException here,
            // after the first eight lookups have succeeded.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.ruler_view;
            RulerScaleView rulerView = ViewBindings.findChildViewById(rootView, id);
            if (rulerView == null) {
                break missingId;
            }

            id = R.id.scroll_date_view;
            VHorizontalScrollView scrollDateView = ViewBindings.findChildViewById(rootView, id);
            if (scrollDateView == null) {
                break missingId;
            }

            id = R.id.scroll_ruler_view;
            VHorizontalScrollView scrollRulerView = ViewBindings.findChildViewById(rootView, id);
            if (scrollRulerView == null) {
                break missingId;
            }

            return new WidgetTrackRulerSeekbarBinding((RelativeLayout) rootView, anchorHead,
                    anchorLine, llDateLayoute, markerLayout, markerText, markerView, optAnim,
                    optLayout, root, rulerView, scrollDateView, scrollRulerView);
        }
        // Only reached through a break, so id holds the failed lookup's id. getResourceName gives
        // the full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
