/*
 * Gives typed access to the trace_point_pop_layout layout: a RelativeLayout root holding eleven
 * child views, namely one LinearLayout, one RelativeLayout, two ImageViews and seven TextViews.
 * inflate builds the layout and passes the root to bind. bind resolves the children one at a time
 * by ID and throws as soon as one is missing, naming it by resource name. A returned instance
 * therefore has every field set, and each field is final.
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

public final class TracePointPopLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomArea;

    @NonNull
    public final ImageView closeBtn;

    /**
     * A RelativeLayout like the root, but found by R.id.first_content, so it is a separate view
     * from rootView.
     */
    @NonNull
    public final RelativeLayout firstContent;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final TextView pointAddress;

    @NonNull
    public final TextView pointTime;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final ImageView typeIcon;

    @NonNull
    public final TextView typeText;

    /**
     * The parameter order matches the lookups in bind; seven parameters share the TextView type,
     * so swapping two of them in the call in bind would still compile but bind the wrong views.
     */
    private TracePointPopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomArea,
            @NonNull ImageView closeBtn, @NonNull RelativeLayout firstContent,
            @NonNull TextView firstText, @NonNull TextView fourthText,
            @NonNull TextView pointAddress, @NonNull TextView pointTime,
            @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull ImageView typeIcon, @NonNull TextView typeText) {
        this.rootView = rootView;
        this.bottomArea = bottomArea;
        this.closeBtn = closeBtn;
        this.firstContent = firstContent;
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.pointAddress = pointAddress;
        this.pointTime = pointTime;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.typeIcon = typeIcon;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TracePointPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The overload with no parent leaves layout_* attributes on the layout's root unapplied,
        // since the inflater has no parent to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TracePointPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by hand after inflation; the parent must be non-null whenever
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.trace_point_pop_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TracePointPopLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child view; breaks out on the first one that is missing.
        int id;
        // Each of the eleven lookups sets id first, so when one fails the block exits with id
        // naming that view; for example, if point_time is absent, id equals R.id.point_time and
        // the later lookups never run.
        missingId: {
            id = R.id.bottom_area;
            LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
            if (bottomArea == null) {
                break missingId;
            }

            id = R.id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.first_content;
            // Assigning the result to RelativeLayout throws ClassCastException if the view with
            // this ID is of another type.
            RelativeLayout firstContent = ViewBindings.findChildViewById(rootView, id);
            if (firstContent == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.fourth_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.point_address;
            TextView pointAddress = ViewBindings.findChildViewById(rootView, id);
            if (pointAddress == null) {
                break missingId;
            }

            id = R.id.point_time;
            TextView pointTime = ViewBindings.findChildViewById(rootView, id);
            if (pointTime == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.type_icon;
            ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
            if (typeIcon == null) {
                break missingId;
            }

            id = R.id.type_text;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned a view; the root cast fails with
            // ClassCastException if the root is not a RelativeLayout.
            return new TracePointPopLayoutBinding((RelativeLayout) rootView, bottomArea, closeBtn,
                    firstContent, firstText, fourthText, pointAddress, pointTime, secondText,
                    thirdText, typeIcon, typeText);
        }
        // Resolves the ID that caused the exit into its resource name, so the message identifies
        // the missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
