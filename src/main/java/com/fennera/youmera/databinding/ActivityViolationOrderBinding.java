/*
 * Wraps the view tree of the activity_violation_order layout, whose root is a ScrollView, and
 * exposes its 34 required child views as typed, final fields. Both inflate methods inflate that
 * layout and hand the result to bind, while bind alone can be used on a tree inflated elsewhere.
 * bind looks up each id in a fixed order. It then either passes every found view to the private
 * constructor or stops at the first absent one and throws with that id's resource name. Nothing is
 * looked up again later, so each field keeps pointing at the view found during bind.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and both inflate
 * methods go through it as well.
 */
public final class ActivityViolationOrderBinding implements ViewBinding {
    /**
     * Typed as ScrollView, the class of the layout's root, and returned by getRoot; bind casts the
     * supplied view to this type.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * All public fields are non-null once the object exists, since the constructor runs only after
     * every lookup in bind has succeeded.
     */
    @NonNull
    public final ImageView ivOrderStatus;
    @NonNull
    public final ImageView ivRefund;
    /**
     * Declared as plain View, so the lookup for the line id accepts a view of any class, while
     * every other field requires its own class or a subclass.
     */
    @NonNull
    public final View line;
    @NonNull
    public final LinearLayout llRefund;
    /**
     * The refund state 1 and refund state 2 fields repeat the same types for image, layout, time
     * and title, so the compiler cannot tell a state 1 view from its state 2 counterpart.
     */
    @NonNull
    public final ImageView refundState1Img;
    @NonNull
    public final RelativeLayout refundState1Layout;
    @NonNull
    public final TextView refundState1Time;
    @NonNull
    public final TextView refundState1Title;
    @NonNull
    public final ImageView refundState2Img;
    @NonNull
    public final RelativeLayout refundState2Layout;
    @NonNull
    public final TextView refundState2Time;
    @NonNull
    public final TextView refundState2Tip;
    @NonNull
    public final TextView refundState2Title;
    @NonNull
    public final TextView tvCharge;
    @NonNull
    public final TextView tvChargeFirst;
    @NonNull
    public final TextView tvDeductPoint;
    @NonNull
    public final TextView tvDelOrApplyRefund;
    @NonNull
    public final TextView tvFine;
    @NonNull
    public final TextView tvFineFirst;
    @NonNull
    public final TextView tvOrderId;
    @NonNull
    public final TextView tvOrderPlate;
    @NonNull
    public final TextView tvOrderStatus;
    @NonNull
    public final TextView tvOrderStatusTip;
    @NonNull
    public final TextView tvOrderTime;
    @NonNull
    public final TextView tvOverdueFine;
    @NonNull
    public final TextView tvOverdueFineTip;
    @NonNull
    public final TextView tvPayAccount;
    @NonNull
    public final TextView tvPayType;
    @NonNull
    public final TextView tvRefund;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvViolationLocation;
    @NonNull
    public final TextView tvViolationReason;
    @NonNull
    public final TextView tvViolationTime;
    @NonNull
    public final TextView vioFavorableText;

    /**
     * Takes the root and then the 34 views in the same order as the fields. With 26 TextView
     * parameters, swapping two arguments in the call from bind still compiles and puts, say, the
     * fine view where tvCharge is expected, so bind's constructor call must follow this parameter
     * list exactly.
     */
    private ActivityViolationOrderBinding(@NonNull ScrollView rootView, @NonNull ImageView ivOrderStatus,
            @NonNull ImageView ivRefund, @NonNull View line, @NonNull LinearLayout llRefund,
            @NonNull ImageView refundState1Img, @NonNull RelativeLayout refundState1Layout,
            @NonNull TextView refundState1Time, @NonNull TextView refundState1Title,
            @NonNull ImageView refundState2Img, @NonNull RelativeLayout refundState2Layout,
            @NonNull TextView refundState2Time, @NonNull TextView refundState2Tip,
            @NonNull TextView refundState2Title, @NonNull TextView tvCharge,
            @NonNull TextView tvChargeFirst, @NonNull TextView tvDeductPoint,
            @NonNull TextView tvDelOrApplyRefund, @NonNull TextView tvFine,
            @NonNull TextView tvFineFirst, @NonNull TextView tvOrderId,
            @NonNull TextView tvOrderPlate, @NonNull TextView tvOrderStatus,
            @NonNull TextView tvOrderStatusTip, @NonNull TextView tvOrderTime,
            @NonNull TextView tvOverdueFine, @NonNull TextView tvOverdueFineTip,
            @NonNull TextView tvPayAccount, @NonNull TextView tvPayType,
            @NonNull TextView tvRefund, @NonNull TextView tvTips,
            @NonNull TextView tvViolationLocation, @NonNull TextView tvViolationReason,
            @NonNull TextView tvViolationTime, @NonNull TextView vioFavorableText) {
        // Only references are stored here; no view is modified, so the tree looks exactly as
        // inflated until callers set it up.
        this.rootView = rootView;
        this.ivOrderStatus = ivOrderStatus;
        this.ivRefund = ivRefund;
        this.line = line;
        this.llRefund = llRefund;
        this.refundState1Img = refundState1Img;
        this.refundState1Layout = refundState1Layout;
        this.refundState1Time = refundState1Time;
        this.refundState1Title = refundState1Title;
        this.refundState2Img = refundState2Img;
        this.refundState2Layout = refundState2Layout;
        this.refundState2Time = refundState2Time;
        this.refundState2Tip = refundState2Tip;
        this.refundState2Title = refundState2Title;
        this.tvCharge = tvCharge;
        this.tvChargeFirst = tvChargeFirst;
        this.tvDeductPoint = tvDeductPoint;
        this.tvDelOrApplyRefund = tvDelOrApplyRefund;
        this.tvFine = tvFine;
        this.tvFineFirst = tvFineFirst;
        this.tvOrderId = tvOrderId;
        this.tvOrderPlate = tvOrderPlate;
        this.tvOrderStatus = tvOrderStatus;
        this.tvOrderStatusTip = tvOrderStatusTip;
        this.tvOrderTime = tvOrderTime;
        this.tvOverdueFine = tvOverdueFine;
        this.tvOverdueFineTip = tvOverdueFineTip;
        this.tvPayAccount = tvPayAccount;
        this.tvPayType = tvPayType;
        this.tvRefund = tvRefund;
        this.tvTips = tvTips;
        this.tvViolationLocation = tvViolationLocation;
        this.tvViolationReason = tvViolationReason;
        this.tvViolationTime = tvViolationTime;
        this.vioFavorableText = vioFavorableText;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ScrollView return type, saving callers a
     * cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViolationOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attaching, and the caller decides where
        // the returned root goes.
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static ActivityViolationOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, because with attachment it would return the parent
        // instead of the layout root; adding the view by hand below keeps root pointing at the
        // ScrollView that bind expects.
        View root = inflater.inflate(R.layout.activity_violation_order, parent, false);
        // A null parent with attachToParent set to true fails at addView with a
        // NullPointerException, after inflation but before any lookup.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing id makes bind throw here, and when attachToParent was true the inflated tree
        // has already been added to parent by then.
        return bind(root);
    }

    /**
     * Builds a binding from a tree the caller inflated. The view passed in must be a ScrollView
     * and must contain every one of the 34 ids; otherwise an exception is thrown and no binding is
     * returned.
     */
    @NonNull
    public static ActivityViolationOrderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in alphabetical order of id name, from iv_order_status to
            // vio_favorable_text. When several views are missing, only the earliest in that order
            // is named in the exception, for example ll_refund before tv_fine.
            id = R.id.iv_order_status;
            // The result is cast to ImageView where it is assigned, so a view of another class
            // under this id throws ClassCastException instead of the missing-view error.
            ImageView ivOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderStatus == null) {
                break missingId;
            }

            id = R.id.iv_refund;
            ImageView ivRefund = ViewBindings.findChildViewById(rootView, id);
            if (ivRefund == null) {
                break missingId;
            }

            id = R.id.line;
            // Because the variable is a plain View, any class found under the line id passes, and
            // only its absence stops the binding.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_refund;
            LinearLayout llRefund = ViewBindings.findChildViewById(rootView, id);
            if (llRefund == null) {
                break missingId;
            }

            // The nine refund state 1 and refund state 2 lookups are independent checks that must
            // all succeed, so the layout has to hold both sets of views at once.
            id = R.id.refund_state_1_img;
            ImageView refundState1Img = ViewBindings.findChildViewById(rootView, id);
            if (refundState1Img == null) {
                break missingId;
            }

            id = R.id.refund_state_1_layout;
            RelativeLayout refundState1Layout = ViewBindings.findChildViewById(rootView, id);
            if (refundState1Layout == null) {
                break missingId;
            }

            id = R.id.refund_state_1_time;
            TextView refundState1Time = ViewBindings.findChildViewById(rootView, id);
            if (refundState1Time == null) {
                break missingId;
            }

            id = R.id.refund_state_1_title;
            TextView refundState1Title = ViewBindings.findChildViewById(rootView, id);
            if (refundState1Title == null) {
                break missingId;
            }

            id = R.id.refund_state_2_img;
            ImageView refundState2Img = ViewBindings.findChildViewById(rootView, id);
            if (refundState2Img == null) {
                break missingId;
            }

            id = R.id.refund_state_2_layout;
            RelativeLayout refundState2Layout = ViewBindings.findChildViewById(rootView, id);
            if (refundState2Layout == null) {
                break missingId;
            }

            id = R.id.refund_state_2_time;
            TextView refundState2Time = ViewBindings.findChildViewById(rootView, id);
            if (refundState2Time == null) {
                break missingId;
            }

            id = R.id.refund_state_2_tip;
            TextView refundState2Tip = ViewBindings.findChildViewById(rootView, id);
            if (refundState2Tip == null) {
                break missingId;
            }

            id = R.id.refund_state_2_title;
            TextView refundState2Title = ViewBindings.findChildViewById(rootView, id);
            if (refundState2Title == null) {
                break missingId;
            }

            id = R.id.tv_charge;
            TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvCharge == null) {
                break missingId;
            }

            id = R.id.tv_charge_first;
            TextView tvChargeFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvChargeFirst == null) {
                break missingId;
            }

            id = R.id.tv_deduct_point;
            TextView tvDeductPoint = ViewBindings.findChildViewById(rootView, id);
            if (tvDeductPoint == null) {
                break missingId;
            }

            id = R.id.tv_del_or_apply_refund;
            TextView tvDelOrApplyRefund = ViewBindings.findChildViewById(rootView, id);
            if (tvDelOrApplyRefund == null) {
                break missingId;
            }

            id = R.id.tv_fine;
            TextView tvFine = ViewBindings.findChildViewById(rootView, id);
            if (tvFine == null) {
                break missingId;
            }

            id = R.id.tv_fine_first;
            TextView tvFineFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvFineFirst == null) {
                break missingId;
            }

            id = R.id.tv_order_id;
            TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderId == null) {
                break missingId;
            }

            id = R.id.tv_order_plate;
            TextView tvOrderPlate = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderPlate == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatus == null) {
                break missingId;
            }

            id = R.id.tv_order_status_tip;
            TextView tvOrderStatusTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatusTip == null) {
                break missingId;
            }

            id = R.id.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = R.id.tv_overdue_fine;
            TextView tvOverdueFine = ViewBindings.findChildViewById(rootView, id);
            if (tvOverdueFine == null) {
                break missingId;
            }

            id = R.id.tv_overdue_fine_tip;
            TextView tvOverdueFineTip = ViewBindings.findChildViewById(rootView, id);
            if (tvOverdueFineTip == null) {
                break missingId;
            }

            id = R.id.tv_pay_account;
            TextView tvPayAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAccount == null) {
                break missingId;
            }

            id = R.id.tv_pay_type;
            TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
            if (tvPayType == null) {
                break missingId;
            }

            id = R.id.tv_refund;
            TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
            if (tvRefund == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_violation_location;
            TextView tvViolationLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvViolationLocation == null) {
                break missingId;
            }

            id = R.id.tv_violation_reason;
            TextView tvViolationReason = ViewBindings.findChildViewById(rootView, id);
            if (tvViolationReason == null) {
                break missingId;
            }

            id = R.id.tv_violation_time;
            TextView tvViolationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvViolationTime == null) {
                break missingId;
            }

            // This is the last check; once it passes, every local variable below holds a non-null
            // view.
            id = R.id.vio_favorable_text;
            TextView vioFavorableText = ViewBindings.findChildViewById(rootView, id);
            if (vioFavorableText == null) {
                break missingId;
            }

            // The root is cast to ScrollView only after all lookups succeed, so a tree with every
            // id but a different root class fails here with ClassCastException, not with the
            // missing-view message.
            return new ActivityViolationOrderBinding((ScrollView) rootView, ivOrderStatus, ivRefund,
                    line, llRefund, refundState1Img, refundState1Layout, refundState1Time,
                    refundState1Title, refundState2Img, refundState2Layout, refundState2Time,
                    refundState2Tip, refundState2Title, tvCharge, tvChargeFirst, tvDeductPoint,
                    tvDelOrApplyRefund, tvFine, tvFineFirst, tvOrderId, tvOrderPlate, tvOrderStatus,
                    tvOrderStatusTip, tvOrderTime, tvOverdueFine, tvOverdueFineTip, tvPayAccount,
                    tvPayType, tvRefund, tvTips, tvViolationLocation, tvViolationReason,
                    tvViolationTime, vioFavorableText);
        }
        // id still holds the value assigned just before the failed lookup. getResourceName turns
        // it into package:type/entry form, so a missing tv_order_id appears as the resource
        // package followed by :id/tv_order_id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that want to recover from a layout lacking
        // one of these views must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
