/*
 * Binds the car_owner_pay_layout resource: three text views, an inner LinearLayout and a ListView
 * under a LinearLayout root. The inflate overloads build the tree and pass it to bind. bind
 * resolves the five children in declaration order and constructs the binding only if none is
 * missing; otherwise it throws with the name of the first absent id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class CarOwnerPayLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView payAllMoney;

    @NonNull
    public final TextView payAllPayfor;

    @NonNull
    public final TextView payAllTip;

    @NonNull
    public final LinearLayout payAllTipInfoLayout;

    /**
     * The view under pay_listview must be a ListView or a subclass, or the typed assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final ListView payListview;

    private CarOwnerPayLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView payAllMoney, @NonNull TextView payAllPayfor,
            @NonNull TextView payAllTip, @NonNull LinearLayout payAllTipInfoLayout,
            @NonNull ListView payListview) {
        this.rootView = rootView;
        this.payAllMoney = payAllMoney;
        this.payAllPayfor = payAllPayfor;
        this.payAllTip = payAllTip;
        this.payAllTipInfoLayout = payAllTipInfoLayout;
        this.payListview = payListview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarOwnerPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that passes no parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarOwnerPayLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root resolve its layout params
        // against that parent. The optional addView then attaches the same root view that bind
        // receives.
        View root = inflater.inflate(R.layout.car_owner_pay_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarOwnerPayLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Lookup order decides which id is reported when several are missing. For example, with
        // both pay_all_tip and pay_listview absent, the break happens at pay_all_tip and only that
        // name reaches the message.
        missingId: {
            id = R.id.pay_all_money;
            TextView payAllMoney = ViewBindings.findChildViewById(rootView, id);
            if (payAllMoney == null) {
                break missingId;
            }

            id = R.id.pay_all_payfor;
            TextView payAllPayfor = ViewBindings.findChildViewById(rootView, id);
            if (payAllPayfor == null) {
                break missingId;
            }

            id = R.id.pay_all_tip;
            TextView payAllTip = ViewBindings.findChildViewById(rootView, id);
            if (payAllTip == null) {
                break missingId;
            }

            id = R.id.pay_all_tip_info_layout;
            LinearLayout payAllTipInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (payAllTipInfoLayout == null) {
                break missingId;
            }

            id = R.id.pay_listview;
            ListView payListview = ViewBindings.findChildViewById(rootView, id);
            if (payListview == null) {
                break missingId;
            }

            return new CarOwnerPayLayoutBinding((LinearLayout) rootView, payAllMoney, payAllPayfor,
                    payAllTip, payAllTipInfoLayout, payListview);
        }
        // The resource name, not the raw integer, goes into the NullPointerException so the
        // missing view can be identified from the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
