/*
 * Binds the repair request form layout to typed view references. inflate creates the tree from the
 * layout resource, and bind casts the root to ScrollView, then fetches each of the other
 * twenty-four required views by id. It returns a binding only when every lookup succeeds and
 * throws at the first missing id. The root ScrollView is stored twice, as the private root and as
 * the public applyRepairScrollView. All fields are final and point into the one tree returned by
 * getRoot.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.CircleImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.app.ui.widget.gridview.VGridView;

public final class ActivityApplyRepairBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as applyRepairScrollView, since bind passes the cast root
   * for both.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Not looked up by id: bind uses the root view itself for this field, so it and getRoot are one
   * view.
   */
  @NonNull
  public final ScrollView applyRepairScrollView;

  @NonNull
  public final TextView btnSubmitRepair;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOrderNumber;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EmojiconEditText etRepairReason;

  @NonNull
  public final VGridView gvRepairImages;

  @NonNull
  public final CircleImageView ivRepair;

  @NonNull
  public final LinearLayout orderNumberLayout;

  @NonNull
  public final LinearLayout purchaseChannelLayout;

  @NonNull
  public final RadioButton rbtnJingdongOther;

  @NonNull
  public final RadioButton rbtnJingdongSelfSupport;

  @NonNull
  public final RadioButton rbtnOther;

  @NonNull
  public final RadioButton rbtnPhysicalStore;

  @NonNull
  public final RadioButton rbtnTaobaoOther;

  @NonNull
  public final RadioButton rbtnTianmaoFlagship;

  /**
   * The six radio buttons are held as separate fields next to these two groups; the binding itself
   * sets no link between a button and a group beyond what the layout defines.
   */
  @NonNull
  public final RadioGroup rgPurchaseChannel1;

  @NonNull
  public final RadioGroup rgPurchaseChannel2;

  @NonNull
  public final TextView tvChannelError;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNameError;

  @NonNull
  public final TextView tvOrderNumberError;

  @NonNull
  public final TextView tvPhoneError;

  @NonNull
  public final TextView tvReasonError;

  @NonNull
  public final TextView tvReasonLimit;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityApplyRepairBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView applyRepairScrollView, @NonNull TextView btnSubmitRepair,
      @NonNull EditText etName, @NonNull EditText etOrderNumber, @NonNull EditText etPhone,
      @NonNull EmojiconEditText etRepairReason, @NonNull VGridView gvRepairImages,
      @NonNull CircleImageView ivRepair, @NonNull LinearLayout orderNumberLayout,
      @NonNull LinearLayout purchaseChannelLayout, @NonNull RadioButton rbtnJingdongOther,
      @NonNull RadioButton rbtnJingdongSelfSupport, @NonNull RadioButton rbtnOther,
      @NonNull RadioButton rbtnPhysicalStore, @NonNull RadioButton rbtnTaobaoOther,
      @NonNull RadioButton rbtnTianmaoFlagship, @NonNull RadioGroup rgPurchaseChannel1,
      @NonNull RadioGroup rgPurchaseChannel2, @NonNull TextView tvChannelError,
      @NonNull TextView tvModel, @NonNull TextView tvNameError,
      @NonNull TextView tvOrderNumberError, @NonNull TextView tvPhoneError,
      @NonNull TextView tvReasonError, @NonNull TextView tvReasonLimit) {
    this.rootView = rootView;
    this.applyRepairScrollView = applyRepairScrollView;
    this.btnSubmitRepair = btnSubmitRepair;
    this.etName = etName;
    this.etOrderNumber = etOrderNumber;
    this.etPhone = etPhone;
    this.etRepairReason = etRepairReason;
    this.gvRepairImages = gvRepairImages;
    this.ivRepair = ivRepair;
    this.orderNumberLayout = orderNumberLayout;
    this.purchaseChannelLayout = purchaseChannelLayout;
    this.rbtnJingdongOther = rbtnJingdongOther;
    this.rbtnJingdongSelfSupport = rbtnJingdongSelfSupport;
    this.rbtnOther = rbtnOther;
    this.rbtnPhysicalStore = rbtnPhysicalStore;
    this.rbtnTaobaoOther = rbtnTaobaoOther;
    this.rbtnTianmaoFlagship = rbtnTianmaoFlagship;
    this.rgPurchaseChannel1 = rgPurchaseChannel1;
    this.rgPurchaseChannel2 = rgPurchaseChannel2;
    this.tvChannelError = tvChannelError;
    this.tvModel = tvModel;
    this.tvNameError = tvNameError;
    this.tvOrderNumberError = tvOrderNumberError;
    this.tvPhoneError = tvPhoneError;
    this.tvReasonError = tvReasonError;
    this.tvReasonLimit = tvReasonLimit;
  }

  /**
   * Returns the view bind received, uncast again, typed as ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the root has no layout params from a container and is not attached; the caller
   * places it.
   */
  @NonNull
  public static ActivityApplyRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params; attachToRoot is false and attaching
    // is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_apply_repair, parent, false);
    // When attachToParent is true the parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root may already be attached, so a missing view still leaves the root
    // inside the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById, which searches the children of rootView and not
   * rootView itself. That is why the ScrollView field is taken from the root directly rather than
   * by id. Each result is cast to its declared type on assignment, so a view with a matching id
   * but another class throws ClassCastException.
   */
  @NonNull
  public static ActivityApplyRepairBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id still holding the id just searched, and the code after
    // this block reports it.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ScrollView fails with
      // ClassCastException even when every child is present.
      ScrollView applyRepairScrollView = (ScrollView) rootView;

      // Checks run in declaration order and stop at the first null. For example, if both tv_model
      // and et_phone are absent, et_phone is the one reported because it is checked earlier.
      id = R.id.btn_submit_repair;
      TextView btnSubmitRepair = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitRepair == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_order_number;
      EditText etOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNumber == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_repair_reason;
      EmojiconEditText etRepairReason = ViewBindings.findChildViewById(rootView, id);
      if (etRepairReason == null) {
        break missingId;
      }

      id = R.id.gv_repair_images;
      VGridView gvRepairImages = ViewBindings.findChildViewById(rootView, id);
      if (gvRepairImages == null) {
        break missingId;
      }

      id = R.id.iv_repair;
      CircleImageView ivRepair = ViewBindings.findChildViewById(rootView, id);
      if (ivRepair == null) {
        break missingId;
      }

      id = R.id.order_number_layout;
      LinearLayout orderNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberLayout == null) {
        break missingId;
      }

      id = R.id.purchase_channel_layout;
      LinearLayout purchaseChannelLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseChannelLayout == null) {
        break missingId;
      }

      // The six radio buttons are each required on their own; removing any one from the layout
      // makes bind throw, even if its group is still present.
      id = R.id.rbtn_jingdong_other;
      RadioButton rbtnJingdongOther = ViewBindings.findChildViewById(rootView, id);
      if (rbtnJingdongOther == null) {
        break missingId;
      }

      id = R.id.rbtn_jingdong_self_support;
      RadioButton rbtnJingdongSelfSupport = ViewBindings.findChildViewById(rootView, id);
      if (rbtnJingdongSelfSupport == null) {
        break missingId;
      }

      id = R.id.rbtn_other;
      RadioButton rbtnOther = ViewBindings.findChildViewById(rootView, id);
      if (rbtnOther == null) {
        break missingId;
      }

      id = R.id.rbtn_physical_store;
      RadioButton rbtnPhysicalStore = ViewBindings.findChildViewById(rootView, id);
      if (rbtnPhysicalStore == null) {
        break missingId;
      }

      id = R.id.rbtn_taobao_other;
      RadioButton rbtnTaobaoOther = ViewBindings.findChildViewById(rootView, id);
      if (rbtnTaobaoOther == null) {
        break missingId;
      }

      id = R.id.rbtn_tianmao_flagship;
      RadioButton rbtnTianmaoFlagship = ViewBindings.findChildViewById(rootView, id);
      if (rbtnTianmaoFlagship == null) {
        break missingId;
      }

      id = R.id.rg_purchase_channel1;
      RadioGroup rgPurchaseChannel1 = ViewBindings.findChildViewById(rootView, id);
      if (rgPurchaseChannel1 == null) {
        break missingId;
      }

      id = R.id.rg_purchase_channel2;
      RadioGroup rgPurchaseChannel2 = ViewBindings.findChildViewById(rootView, id);
      if (rgPurchaseChannel2 == null) {
        break missingId;
      }

      id = R.id.tv_channel_error;
      TextView tvChannelError = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelError == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_name_error;
      TextView tvNameError = ViewBindings.findChildViewById(rootView, id);
      if (tvNameError == null) {
        break missingId;
      }

      id = R.id.tv_order_number_error;
      TextView tvOrderNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberError == null) {
        break missingId;
      }

      id = R.id.tv_phone_error;
      TextView tvPhoneError = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneError == null) {
        break missingId;
      }

      id = R.id.tv_reason_error;
      TextView tvReasonError = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonError == null) {
        break missingId;
      }

      // Last lookup, so reaching the constructor below means all twenty-four ids were found.
      id = R.id.tv_reason_limit;
      TextView tvReasonLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLimit == null) {
        break missingId;
      }

      // The root is cast a second time here and passed for both rootView and
      // applyRepairScrollView.
      return new ActivityApplyRepairBinding((ScrollView) rootView, applyRepairScrollView,
          btnSubmitRepair, etName, etOrderNumber, etPhone, etRepairReason, gvRepairImages, ivRepair,
          orderNumberLayout, purchaseChannelLayout, rbtnJingdongOther, rbtnJingdongSelfSupport,
          rbtnOther, rbtnPhysicalStore, rbtnTaobaoOther, rbtnTianmaoFlagship, rgPurchaseChannel1,
          rgPurchaseChannel2, tvChannelError, tvModel, tvNameError, tvOrderNumberError, tvPhoneError,
          tvReasonError, tvReasonLimit);
    }
    // getResourceName gives the full package:type/entry name of the id that failed, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never has a null field, which is what the NonNull
    // annotations on the fields promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
