/*
 * Gives typed access to the views of the activity_sim_flow_business layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up eleven views by id in a fixed order and calls the private constructor only when every lookup
 * succeeds. Any failed lookup ends in a NullPointerException that names the first missing id, so a
 * finished binding never holds a null view. The fields are final and set once, so callers read
 * views from them instead of searching the tree again.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.MyViewPager;

public final class ActivitySimFlowBusinessBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirmPayBtn;

  @NonNull
  public final TextView firstFragmentTitle;

  @NonNull
  public final LinearLayout incrementFlowHandleTab;

  @NonNull
  public final ImageView incrementFlowState;

  @NonNull
  public final ImageView lineNor;

  @NonNull
  public final LinearLayout mainFlowHandleTab;

  @NonNull
  public final ImageView mianFlowState;

  /**
   * Declared as MyViewPager, so the view with id pager must be that class or a subclass; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyViewPager pager;

  @NonNull
  public final TextView payPrice;

  @NonNull
  public final TextView secondFragmentTitle;

  @NonNull
  public final LinearLayout tabArea;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private ActivitySimFlowBusinessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmPayBtn, @NonNull TextView firstFragmentTitle,
      @NonNull LinearLayout incrementFlowHandleTab, @NonNull ImageView incrementFlowState,
      @NonNull ImageView lineNor, @NonNull LinearLayout mainFlowHandleTab,
      @NonNull ImageView mianFlowState, @NonNull MyViewPager pager, @NonNull TextView payPrice,
      @NonNull TextView secondFragmentTitle, @NonNull LinearLayout tabArea) {
    this.rootView = rootView;
    this.confirmPayBtn = confirmPayBtn;
    this.firstFragmentTitle = firstFragmentTitle;
    this.incrementFlowHandleTab = incrementFlowHandleTab;
    this.incrementFlowState = incrementFlowState;
    this.lineNor = lineNor;
    this.mainFlowHandleTab = mainFlowHandleTab;
    this.mianFlowState = mianFlowState;
    this.pager = pager;
    this.payPrice = payPrice;
    this.secondFragmentTitle = secondFragmentTitle;
    this.tabArea = tabArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static ActivitySimFlowBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimFlowBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so parent only supplies layout params and the inflater
    // returns the layout root rather than parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_sim_flow_business, parent, false);
    // Passing true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, as long as the listed ids sit under rootView.
   */
  @NonNull
  public static ActivitySimFlowBusinessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in id.
    int id;
    // The checks run in the order below, and only the first missing view is reported: with
    // line_nor and tab_area both absent the block exits at line_nor, and tab_area is reported only
    // on a later bind once line_nor exists.
    missingId: {
      id = R.id.confirm_pay_btn;
      Button confirmPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmPayBtn == null) {
        break missingId;
      }

      id = R.id.first_fragment_title;
      TextView firstFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstFragmentTitle == null) {
        break missingId;
      }

      id = R.id.increment_flow_handle_tab;
      LinearLayout incrementFlowHandleTab = ViewBindings.findChildViewById(rootView, id);
      if (incrementFlowHandleTab == null) {
        break missingId;
      }

      id = R.id.increment_flow_state;
      ImageView incrementFlowState = ViewBindings.findChildViewById(rootView, id);
      if (incrementFlowState == null) {
        break missingId;
      }

      id = R.id.line_nor;
      ImageView lineNor = ViewBindings.findChildViewById(rootView, id);
      if (lineNor == null) {
        break missingId;
      }

      id = R.id.main_flow_handle_tab;
      LinearLayout mainFlowHandleTab = ViewBindings.findChildViewById(rootView, id);
      if (mainFlowHandleTab == null) {
        break missingId;
      }

      id = R.id.mian_flow_state;
      ImageView mianFlowState = ViewBindings.findChildViewById(rootView, id);
      if (mianFlowState == null) {
        break missingId;
      }

      id = R.id.pager;
      MyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pay_price;
      TextView payPrice = ViewBindings.findChildViewById(rootView, id);
      if (payPrice == null) {
        break missingId;
      }

      id = R.id.second_fragment_title;
      TextView secondFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondFragmentTitle == null) {
        break missingId;
      }

      id = R.id.tab_area;
      LinearLayout tabArea = ViewBindings.findChildViewById(rootView, id);
      if (tabArea == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; any other type throws ClassCastException here,
      // even after all lookups have passed.
      return new ActivitySimFlowBusinessBinding((RelativeLayout) rootView, confirmPayBtn,
          firstFragmentTitle, incrementFlowHandleTab, incrementFlowState, lineNor,
          mainFlowHandleTab, mianFlowState, pager, payPrice, secondFragmentTitle, tabArea);
    }
    // Turns the numeric id into its full resource name, for example "com.fennera.youmera:id/pager", so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
