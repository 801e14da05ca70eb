/*
 * Binds the views of the adas_smart_setting_new_layout resource to typed fields, so callers do not
 * look them up one by one. Both inflate overloads create the view tree and pass it to bind. bind
 * looks up thirteen child views in a fixed order, casts the root to NestedScrollView, and passes
 * everything to the private constructor. A caller that already has an inflated view may call bind
 * directly. If a required child is absent, bind stops at the first one and throws a
 * NullPointerException naming that id, so it never returns a half-built binding.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.bririrex.app.ui.widget.AdasItemView;
import com.bririrex.app.ui.widget.switchbutton.SwitchButton;

public final class AdasSmartSettingNewLayoutBinding implements ViewBinding {
  /**
   * The inflated root. It is reached only through getRoot, which returns it with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The public child fields are final and set once in the constructor. bind builds an instance
   * only after finding each one, so none of them is null on a returned binding.
   */
  @NonNull
  public final SwitchButton adasSwitch;

  @NonNull
  public final AdasItemView aivCarWarningDetect;

  @NonNull
  public final AdasItemView aivDrivingOnTheLine;

  @NonNull
  public final AdasItemView aivFatigueDriving;

  @NonNull
  public final AdasItemView aivFrontCarStart;

  @NonNull
  public final AdasItemView aivPedestrianTooClose;

  @NonNull
  public final ShapeConstraintLayout sclAdasAdjustment;

  @NonNull
  public final ShapeConstraintLayout sclAdasSetting;

  @NonNull
  public final TextView tvAdasAdjustmentDes;

  @NonNull
  public final TextView tvAdasDes;

  @NonNull
  public final TextView tvAdasTitle;

  @NonNull
  public final TextView tvGuideInstallArrowRight;

  @NonNull
  public final TextView tvGuideInstallTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument; the
   * constructor only stores them.
   */
  private AdasSmartSettingNewLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchButton adasSwitch, @NonNull AdasItemView aivCarWarningDetect,
      @NonNull AdasItemView aivDrivingOnTheLine, @NonNull AdasItemView aivFatigueDriving,
      @NonNull AdasItemView aivFrontCarStart, @NonNull AdasItemView aivPedestrianTooClose,
      @NonNull ShapeConstraintLayout sclAdasAdjustment,
      @NonNull ShapeConstraintLayout sclAdasSetting, @NonNull TextView tvAdasAdjustmentDes,
      @NonNull TextView tvAdasDes, @NonNull TextView tvAdasTitle,
      @NonNull TextView tvGuideInstallArrowRight, @NonNull TextView tvGuideInstallTitle) {
    this.rootView = rootView;
    this.adasSwitch = adasSwitch;
    this.aivCarWarningDetect = aivCarWarningDetect;
    this.aivDrivingOnTheLine = aivDrivingOnTheLine;
    this.aivFatigueDriving = aivFatigueDriving;
    this.aivFrontCarStart = aivFrontCarStart;
    this.aivPedestrianTooClose = aivPedestrianTooClose;
    this.sclAdasAdjustment = sclAdasAdjustment;
    this.sclAdasSetting = sclAdasSetting;
    this.tvAdasAdjustmentDes = tvAdasAdjustmentDes;
    this.tvAdasDes = tvAdasDes;
    this.tvAdasTitle = tvAdasTitle;
    this.tvGuideInstallArrowRight = tvGuideInstallArrowRight;
    this.tvGuideInstallTitle = tvGuideInstallTitle;
  }

  /**
   * Returns the same root view that was passed to bind, narrowed to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is inflated without parent layout params and left detached,
   * for the caller to add wherever it wants.
   */
  @NonNull
  public static AdasSmartSettingNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static AdasSmartSettingNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, while a non-null parent
    // still supplies layout params for the root. Attaching happens explicitly below, before bind,
    // so the root is already in the parent even if bind later throws.
    View root = inflater.inflate(R.layout.adas_smart_setting_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, because the child lookups search below it. The final
   * cast to NestedScrollView throws ClassCastException if the root has another type.
   */
  @NonNull
  public static AdasSmartSettingNewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so when a break leaves the labelled block, id still
    // holds the resource id that failed. The return inside the block is reached only when all
    // thirteen lookups succeed.
    missingId: {
      id = R.id.adas_switch;
      // findChildViewById returns the view cast to the type of the target variable. A view with
      // this id but a different class fails here with ClassCastException rather than taking the
      // break.
      SwitchButton adasSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adasSwitch == null) {
        break missingId;
      }

      id = R.id.aiv_car_warning_detect;
      AdasItemView aivCarWarningDetect = ViewBindings.findChildViewById(rootView, id);
      if (aivCarWarningDetect == null) {
        break missingId;
      }

      id = R.id.aiv_driving_on_the_line;
      AdasItemView aivDrivingOnTheLine = ViewBindings.findChildViewById(rootView, id);
      if (aivDrivingOnTheLine == null) {
        break missingId;
      }

      id = R.id.aiv_fatigue_driving;
      AdasItemView aivFatigueDriving = ViewBindings.findChildViewById(rootView, id);
      if (aivFatigueDriving == null) {
        break missingId;
      }

      id = R.id.aiv_front_car_start;
      AdasItemView aivFrontCarStart = ViewBindings.findChildViewById(rootView, id);
      if (aivFrontCarStart == null) {
        break missingId;
      }

      id = R.id.aiv_pedestrian_too_close;
      AdasItemView aivPedestrianTooClose = ViewBindings.findChildViewById(rootView, id);
      if (aivPedestrianTooClose == null) {
        break missingId;
      }

      id = R.id.scl_adas_adjustment;
      ShapeConstraintLayout sclAdasAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (sclAdasAdjustment == null) {
        break missingId;
      }

      id = R.id.scl_adas_setting;
      ShapeConstraintLayout sclAdasSetting = ViewBindings.findChildViewById(rootView, id);
      if (sclAdasSetting == null) {
        break missingId;
      }

      id = R.id.tv_adas_adjustment_des;
      TextView tvAdasAdjustmentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAdasAdjustmentDes == null) {
        break missingId;
      }

      id = R.id.tv_adas_des;
      TextView tvAdasDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAdasDes == null) {
        break missingId;
      }

      id = R.id.tv_adas_title;
      TextView tvAdasTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdasTitle == null) {
        break missingId;
      }

      id = R.id.tv_guide_install_arrow_right;
      TextView tvGuideInstallArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideInstallArrowRight == null) {
        break missingId;
      }

      id = R.id.tv_guide_install_title;
      TextView tvGuideInstallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideInstallTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type.
      return new AdasSmartSettingNewLayoutBinding((NestedScrollView) rootView, adasSwitch,
          aivCarWarningDetect, aivDrivingOnTheLine, aivFatigueDriving, aivFrontCarStart,
          aivPedestrianTooClose, sclAdasAdjustment, sclAdasSetting, tvAdasAdjustmentDes, tvAdasDes,
          tvAdasTitle, tvGuideInstallArrowRight, tvGuideInstallTitle);
    }
    // For example, if tv_adas_title is absent, the first ten lookups pass and id is
    // R.id.tv_adas_title. getResourceName then turns it into the package:id/tv_adas_title form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, in keeping with the @NonNull
    // return type of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
