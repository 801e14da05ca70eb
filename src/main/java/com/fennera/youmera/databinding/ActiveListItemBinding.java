/*
 * Binds the fourteen child views of a list row layout, plus its LinearLayout root, to final fields
 * so a row can be filled without id lookups. A caller inflates the row through inflate, which
 * passes the new root to bind, or hands an already inflated row to bind directly. bind looks the
 * ids up one at a time and gives up on the first missing one, throwing with that id's name; only
 * when all succeed does it cast the root and call the private constructor. Two fields use widget
 * classes from the com.bririrex packages, and the layout must declare those exact classes for
 * bind's typed assignments to succeed.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class ActiveListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Matched to R.id.actice_iv, the first id bind checks, so a row missing this view reports it
     * ahead of any other missing view.
     */
    @NonNull
    public final VNetworkImageView acticeIv;

    @NonNull
    public final TextView activeDeadLine;

    @NonNull
    public final LinearLayout activeDeadLineLayout;

    @NonNull
    public final TextView activeEndTime;

    @NonNull
    public final TextView activeJoinNum;

    @NonNull
    public final TextView activeLocation;

    @NonNull
    public final TextView activeNum;

    /**
     * Looked up as EmojiconTextView; if the view with id active_title is of another class, the
     * assignment in bind fails with a ClassCastException instead of the missing-view message.
     */
    @NonNull
    public final EmojiconTextView activeTitle;

    @NonNull
    public final TextView activeType;

    @NonNull
    public final ImageView activeTypeIcon;

    @NonNull
    public final LinearLayout dividerView;

    @NonNull
    public final TextView joinActive;

    @NonNull
    public final LinearLayout myActiveStatusLayout;

    @NonNull
    public final TextView posterLayoutStatus;

    private ActiveListItemBinding(@NonNull LinearLayout rootView,
            @NonNull VNetworkImageView acticeIv, @NonNull TextView activeDeadLine,
            @NonNull LinearLayout activeDeadLineLayout, @NonNull TextView activeEndTime,
            @NonNull TextView activeJoinNum, @NonNull TextView activeLocation,
            @NonNull TextView activeNum, @NonNull EmojiconTextView activeTitle,
            @NonNull TextView activeType, @NonNull ImageView activeTypeIcon,
            @NonNull LinearLayout dividerView, @NonNull TextView joinActive,
            @NonNull LinearLayout myActiveStatusLayout, @NonNull TextView posterLayoutStatus) {
        this.rootView = rootView;
        this.acticeIv = acticeIv;
        this.activeDeadLine = activeDeadLine;
        this.activeDeadLineLayout = activeDeadLineLayout;
        this.activeEndTime = activeEndTime;
        this.activeJoinNum = activeJoinNum;
        this.activeLocation = activeLocation;
        this.activeNum = activeNum;
        this.activeTitle = activeTitle;
        this.activeType = activeType;
        this.activeTypeIcon = activeTypeIcon;
        this.dividerView = dividerView;
        this.joinActive = joinActive;
        this.myActiveStatusLayout = myActiveStatusLayout;
        this.posterLayoutStatus = posterLayoutStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout params come from no container; use the three-argument
        // form when the row's width and height attributes must be honoured.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActiveListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the list as parent with attachToParent false gives the row matching layout
        // params while leaving attachment to the caller; true adds it immediately and then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.active_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActiveListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Traced example: if only active_location is absent, the first five lookups succeed, id is
        // left at R.id.active_location when the break happens, and the exception names that id;
        // with several views absent, only the earliest in this order is reported.
        missingId: {
            id = R.id.actice_iv;
            VNetworkImageView acticeIv = ViewBindings.findChildViewById(rootView, id);
            if (acticeIv == null) {
                break missingId;
            }

            id = R.id.active_deadLine;
            TextView activeDeadLine = ViewBindings.findChildViewById(rootView, id);
            if (activeDeadLine == null) {
                break missingId;
            }

            id = R.id.active_deadLine_layout;
            LinearLayout activeDeadLineLayout = ViewBindings.findChildViewById(rootView, id);
            if (activeDeadLineLayout == null) {
                break missingId;
            }

            id = R.id.active_end_time;
            TextView activeEndTime = ViewBindings.findChildViewById(rootView, id);
            if (activeEndTime == null) {
                break missingId;
            }

            id = R.id.active_join_num;
            TextView activeJoinNum = ViewBindings.findChildViewById(rootView, id);
            if (activeJoinNum == null) {
                break missingId;
            }

            id = R.id.active_location;
            TextView activeLocation = ViewBindings.findChildViewById(rootView, id);
            if (activeLocation == null) {
                break missingId;
            }

            id = R.id.active_num;
            TextView activeNum = ViewBindings.findChildViewById(rootView, id);
            if (activeNum == null) {
                break missingId;
            }

            id = R.id.active_title;
            EmojiconTextView activeTitle = ViewBindings.findChildViewById(rootView, id);
            if (activeTitle == null) {
                break missingId;
            }

            id = R.id.active_type;
            TextView activeType = ViewBindings.findChildViewById(rootView, id);
            if (activeType == null) {
                break missingId;
            }

            id = R.id.active_type_icon;
            ImageView activeTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (activeTypeIcon == null) {
                break missingId;
            }

            id = R.id.divider_view;
            LinearLayout dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.join_active;
            TextView joinActive = ViewBindings.findChildViewById(rootView, id);
            if (joinActive == null) {
                break missingId;
            }

            id = R.id.my_active_status_layout;
            LinearLayout myActiveStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (myActiveStatusLayout == null) {
                break missingId;
            }

            id = R.id.poster_layout_status;
            TextView posterLayoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (posterLayoutStatus == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null; the cast assumes the view
            // passed to bind is the layout's LinearLayout root, and any other root type throws
            // ClassCastException here.
            return new ActiveListItemBinding((LinearLayout) rootView, acticeIv, activeDeadLine,
                    activeDeadLineLayout, activeEndTime, activeJoinNum, activeLocation, activeNum,
                    activeTitle, activeType, activeTypeIcon, dividerView, joinActive,
                    myActiveStatusLayout, posterLayoutStatus);
        }
        // getResourceName resolves the id through rootView's resources to its full resource name,
        // which the message appends.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
