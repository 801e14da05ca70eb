/*
 * Binds the activity_sim_the_flow_of_subsidiary layout, rooted in a LinearLayout, to its back
 * image, TabLayout and ViewPager. Callers either inflate through one of the inflate overloads or
 * pass an already inflated view to bind; either way, bind looks up the three children in a fixed
 * order and stops with a NullPointerException at the first one missing. The binding only holds
 * references; it does not link the tabs to the pager or set any listener.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fennera.youmera.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySimTheFlowOfSubsidiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSimTheFlowOfSubsidiaryBack;

  @NonNull
  public final TabLayout tlSimTheFlowOfSubsidiary;

  @NonNull
  public final ViewPager vpSimTheFlowOfSubsidiary;

  /**
   * Stores the references as given; the null checks already happened in bind.
   */
  private ActivitySimTheFlowOfSubsidiaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSimTheFlowOfSubsidiaryBack,
      @NonNull TabLayout tlSimTheFlowOfSubsidiary, @NonNull ViewPager vpSimTheFlowOfSubsidiary) {
    this.rootView = rootView;
    this.ivSimTheFlowOfSubsidiaryBack = ivSimTheFlowOfSubsidiaryBack;
    this.tlSimTheFlowOfSubsidiary = tlSimTheFlowOfSubsidiary;
    this.vpSimTheFlowOfSubsidiary = vpSimTheFlowOfSubsidiary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimTheFlowOfSubsidiaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent to take layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimTheFlowOfSubsidiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sim_the_flow_of_subsidiary, parent, false);
    // With attachToParent true, parent must be non-null or addView throws; the root is added after
    // inflation rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimTheFlowOfSubsidiaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run back image, tab layout, then view pager; a failure at any step skips the rest
      // and leaves id on that step's value for the message below.
      id = R.id.iv_sim_the_flow_of_subsidiary_back;
      ImageView ivSimTheFlowOfSubsidiaryBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSimTheFlowOfSubsidiaryBack == null) {
        break missingId;
      }

      id = R.id.tl_sim_the_flow_of_subsidiary;
      TabLayout tlSimTheFlowOfSubsidiary = ViewBindings.findChildViewById(rootView, id);
      if (tlSimTheFlowOfSubsidiary == null) {
        break missingId;
      }

      id = R.id.vp_sim_the_flow_of_subsidiary;
      ViewPager vpSimTheFlowOfSubsidiary = ViewBindings.findChildViewById(rootView, id);
      if (vpSimTheFlowOfSubsidiary == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a LinearLayout.
      return new ActivitySimTheFlowOfSubsidiaryBinding((LinearLayout) rootView,
          ivSimTheFlowOfSubsidiaryBack, tlSimTheFlowOfSubsidiary, vpSimTheFlowOfSubsidiary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
