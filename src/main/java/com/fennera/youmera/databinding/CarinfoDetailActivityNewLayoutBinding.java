/*
 * Binds carinfo_detail_activity_new_layout, a RelativeLayout root with three LinearLayouts, a
 * plain View, a StickyGridHeadersGridView and a nested section. inflate delegates to bind, which
 * looks up the six ids in order. For the last id, bind passes the found view to
 * ViolationActivityListHeadBinding and stores that nested binding instead of the raw view. The
 * binding is constructed only after every lookup succeeds; the first missing id becomes the
 * exception message.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.gridview.StickyGrid.StickyGridHeadersGridView;

public final class CarinfoDetailActivityNewLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout buttomLy;

    /**
     * Declared as plain View, so any widget type under the divider id is accepted without a cast
     * failure.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final StickyGridHeadersGridView gridview;

    @NonNull
    public final LinearLayout historyBtTv;

    @NonNull
    public final LinearLayout payBtTv;

    /**
     * Holds a binding object rather than a view, so callers reach the nested section's children
     * through its fields.
     */
    @NonNull
    public final ViolationActivityListHeadBinding viewViolationActivityListHead;

    private CarinfoDetailActivityNewLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout buttomLy, @NonNull View divider,
            @NonNull StickyGridHeadersGridView gridview, @NonNull LinearLayout historyBtTv,
            @NonNull LinearLayout payBtTv,
            @NonNull ViolationActivityListHeadBinding viewViolationActivityListHead) {
        this.rootView = rootView;
        this.buttomLy = buttomLy;
        this.divider = divider;
        this.gridview = gridview;
        this.historyBtTv = historyBtTv;
        this.payBtTv = payBtTv;
        this.viewViolationActivityListHead = viewViolationActivityListHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarinfoDetailActivityNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and no parent layout params are created for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarinfoDetailActivityNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root rather than parent.
        // addView attaches it afterwards only on request, and a true flag with a null parent fails
        // there.
        View root = inflater.inflate(R.layout.carinfo_detail_activity_new_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarinfoDetailActivityNewLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.buttom_ly;
            LinearLayout buttomLy = ViewBindings.findChildViewById(rootView, id);
            if (buttomLy == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.gridview;
            StickyGridHeadersGridView gridview = ViewBindings.findChildViewById(rootView, id);
            if (gridview == null) {
                break missingId;
            }

            id = R.id.history_bt_tv;
            LinearLayout historyBtTv = ViewBindings.findChildViewById(rootView, id);
            if (historyBtTv == null) {
                break missingId;
            }

            id = R.id.pay_bt_tv;
            LinearLayout payBtTv = ViewBindings.findChildViewById(rootView, id);
            if (payBtTv == null) {
                break missingId;
            }

            id = R.id.view_violation_activity_list_head;
            // Only the presence of the nested root is checked at this point. Because the check
            // comes before the nested bind, an absent section is reported under this layout's own
            // id.
            View listHeadView = ViewBindings.findChildViewById(rootView, id);
            if (listHeadView == null) {
                break missingId;
            }
            // Any exception from the nested bind propagates directly; it does not go through this
            // method's missing-id message.
            ViolationActivityListHeadBinding binding = ViolationActivityListHeadBinding.bind(listHeadView);

            return new CarinfoDetailActivityNewLayoutBinding((RelativeLayout) rootView, buttomLy,
                    divider, gridview, historyBtTv, payBtTv, binding);
        }
        // id still holds the last constant set before the break. For example, it holds
        // R.id.gridview when buttom_ly and divider were found but the grid was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
