/*
 * Binds the car_pay_detail_item_layout resource, whose LinearLayout root must contain the ten text
 * views looked up in bind. inflate creates the view tree, optionally attaches it to a parent and
 * delegates to bind. bind resolves the ids one after another and either returns a fully populated
 * binding or throws, naming the first id it could not find. Because the constructor is private and
 * runs only after every lookup has succeeded, none of the public fields is ever null.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class CarPayDetailItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView orderNumCoverText;

    @NonNull
    public final TextView orderNumFineText;

    @NonNull
    public final TextView orderNumLoctionText;

    @NonNull
    public final TextView orderNumPointText;

    @NonNull
    public final TextView orderNumReasonText;

    @NonNull
    public final TextView orderNumText;

    @NonNull
    public final TextView orderNumTimeText;

    @NonNull
    public final TextView payReallyMoney;

    @NonNull
    public final TextView payReallyMoneyDetail;

    /**
     * Shares the id name vio_favorable_text with a field of CarOwnerPayItemLayoutBinding. Each
     * binding searches only inside its own root, so the two never pick up each other's view.
     */
    @NonNull
    public final TextView vioFavorableText;

    /**
     * Arguments are positional and all are TextView, so swapping two of them in the bind call
     * would still compile but attach each field to the wrong view.
     */
    private CarPayDetailItemLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView orderNumCoverText, @NonNull TextView orderNumFineText,
            @NonNull TextView orderNumLoctionText, @NonNull TextView orderNumPointText,
            @NonNull TextView orderNumReasonText, @NonNull TextView orderNumText,
            @NonNull TextView orderNumTimeText, @NonNull TextView payReallyMoney,
            @NonNull TextView payReallyMoneyDetail, @NonNull TextView vioFavorableText) {
        this.rootView = rootView;
        this.orderNumCoverText = orderNumCoverText;
        this.orderNumFineText = orderNumFineText;
        this.orderNumLoctionText = orderNumLoctionText;
        this.orderNumPointText = orderNumPointText;
        this.orderNumReasonText = orderNumReasonText;
        this.orderNumText = orderNumText;
        this.orderNumTimeText = orderNumTimeText;
        this.payReallyMoney = payReallyMoney;
        this.payReallyMoneyDetail = payReallyMoneyDetail;
        this.vioFavorableText = vioFavorableText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarPayDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no parent layout params are built for the root and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarPayDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout's own root, which bind
        // expects; attaching is done explicitly when requested.
        View root = inflater.inflate(R.layout.car_pay_detail_item_layout, parent, false);
        // Calling with attachToParent true and a null parent throws NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarPayDetailItemLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // For example, if the layout lacks order_num_point_text, the first three lookups succeed
        // and id is then set to R.id.order_num_point_text. That lookup returns null and the break
        // carries the id out, so later ids are never searched.
        missingId: {
            id = R.id.order_num_cover_text;
            TextView orderNumCoverText = ViewBindings.findChildViewById(rootView, id);
            if (orderNumCoverText == null) {
                break missingId;
            }

            id = R.id.order_num_fine_text;
            TextView orderNumFineText = ViewBindings.findChildViewById(rootView, id);
            if (orderNumFineText == null) {
                break missingId;
            }

            id = R.id.order_num_loction_text;
            TextView orderNumLoctionText = ViewBindings.findChildViewById(rootView, id);
            if (orderNumLoctionText == null) {
                break missingId;
            }

            id = R.id.order_num_point_text;
            TextView orderNumPointText = ViewBindings.findChildViewById(rootView, id);
            if (orderNumPointText == null) {
                break missingId;
            }

            id = R.id.order_num_reason_text;
            TextView orderNumReasonText = ViewBindings.findChildViewById(rootView, id);
            if (orderNumReasonText == null) {
                break missingId;
            }

            id = R.id.order_num_text;
            TextView orderNumText = ViewBindings.findChildViewById(rootView, id);
            if (orderNumText == null) {
                break missingId;
            }

            id = R.id.order_num_time_text;
            TextView orderNumTimeText = ViewBindings.findChildViewById(rootView, id);
            if (orderNumTimeText == null) {
                break missingId;
            }

            id = R.id.pay_really_money;
            TextView payReallyMoney = ViewBindings.findChildViewById(rootView, id);
            if (payReallyMoney == null) {
                break missingId;
            }

            id = R.id.pay_really_money_detail;
            TextView payReallyMoneyDetail = ViewBindings.findChildViewById(rootView, id);
            if (payReallyMoneyDetail == null) {
                break missingId;
            }

            id = R.id.vio_favorable_text;
            TextView vioFavorableText = ViewBindings.findChildViewById(rootView, id);
            if (vioFavorableText == null) {
                break missingId;
            }

            // The root is cast only here, after every child lookup. A root of another type
            // therefore passes all the lookups and fails at this cast.
            return new CarPayDetailItemLayoutBinding((LinearLayout) rootView, orderNumCoverText,
                    orderNumFineText, orderNumLoctionText, orderNumPointText, orderNumReasonText,
                    orderNumText, orderNumTimeText, payReallyMoney, payReallyMoneyDetail,
                    vioFavorableText);
        }
        // A missing view is reported by its readable resource name rather than its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
