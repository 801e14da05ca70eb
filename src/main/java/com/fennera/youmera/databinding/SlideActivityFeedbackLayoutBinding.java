/*
 * Binds the views of the feedback screen, whose root is a NestedScrollView, into final typed
 * fields. inflate builds the tree from R.layout.slide_activity_feedback_layout and hands it to
 * bind. bind resolves eleven required children by id and throws with the resource name of the
 * first one it cannot find. The root is exposed twice: getRoot returns rootView, and the public
 * root field holds the same object.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fennera.youmera.R;
import com.google.android.material.tabs.TabLayout;
import com.bririrex.app.ui.widget.MyViewPager;
import com.bririrex.app.ui.widget.github.magicindicator.MagicIndicator;

public final class SlideActivityFeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView commitBtn;

  @NonNull
  public final EditText contentEditAreaEdit;

  @NonNull
  public final ImageView logCheckBtn;

  @NonNull
  public final LinearLayout logCheckLayout;

  @NonNull
  public final TextView logCheckText;

  @NonNull
  public final MagicIndicator miDeviceListIndicator;

  /**
   * The same instance as rootView, taken from the view passed to bind rather than searched for by
   * id.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final TabLayout tbFeedbackCategory;

  @NonNull
  public final TextView tvDeviceCountDesc;

  @NonNull
  public final TextView tvSelectProblemTypeCount;

  @NonNull
  public final ViewPager vpDeviceList;

  @NonNull
  public final MyViewPager vpFeedbackCategory;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private SlideActivityFeedbackLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView commitBtn, @NonNull EditText contentEditAreaEdit,
      @NonNull ImageView logCheckBtn, @NonNull LinearLayout logCheckLayout,
      @NonNull TextView logCheckText, @NonNull MagicIndicator miDeviceListIndicator,
      @NonNull NestedScrollView root, @NonNull TabLayout tbFeedbackCategory,
      @NonNull TextView tvDeviceCountDesc, @NonNull TextView tvSelectProblemTypeCount,
      @NonNull ViewPager vpDeviceList, @NonNull MyViewPager vpFeedbackCategory) {
    this.rootView = rootView;
    this.commitBtn = commitBtn;
    this.contentEditAreaEdit = contentEditAreaEdit;
    this.logCheckBtn = logCheckBtn;
    this.logCheckLayout = logCheckLayout;
    this.logCheckText = logCheckText;
    this.miDeviceListIndicator = miDeviceListIndicator;
    this.root = root;
    this.tbFeedbackCategory = tbFeedbackCategory;
    this.tvDeviceCountDesc = tvDeviceCountDesc;
    this.tvSelectProblemTypeCount = tvSelectProblemTypeCount;
    this.vpDeviceList = vpDeviceList;
    this.vpFeedbackCategory = vpFeedbackCategory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideActivityFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root itself; parent, if given, is used
    // only to build matching LayoutParams.
    View root = inflater.inflate(R.layout.slide_activity_feedback_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideActivityFeedbackLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still set to the id that was missed, so
    // the code after it can name that view.
    missingId: {
      id = R.id.commit_btn;
      TextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.content_edit_area_edit;
      EditText contentEditAreaEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEditAreaEdit == null) {
        break missingId;
      }

      id = R.id.log_check_btn;
      ImageView logCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (logCheckBtn == null) {
        break missingId;
      }

      id = R.id.log_check_layout;
      LinearLayout logCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (logCheckLayout == null) {
        break missingId;
      }

      id = R.id.log_check_text;
      TextView logCheckText = ViewBindings.findChildViewById(rootView, id);
      if (logCheckText == null) {
        break missingId;
      }

      id = R.id.mi_device_list_indicator;
      MagicIndicator miDeviceListIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miDeviceListIndicator == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no null check. A root that is not a
      // NestedScrollView throws ClassCastException here, before the remaining lookups run.
      NestedScrollView root = (NestedScrollView) rootView;

      id = R.id.tb_feedback_category;
      TabLayout tbFeedbackCategory = ViewBindings.findChildViewById(rootView, id);
      if (tbFeedbackCategory == null) {
        break missingId;
      }

      id = R.id.tv_device_count_desc;
      TextView tvDeviceCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_select_problem_type_count;
      TextView tvSelectProblemTypeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProblemTypeCount == null) {
        break missingId;
      }

      id = R.id.vp_device_list;
      ViewPager vpDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (vpDeviceList == null) {
        break missingId;
      }

      id = R.id.vp_feedback_category;
      // The declared MyViewPager type fixes the generic return type, so a view with this id of
      // another class fails with ClassCastException, not the missing-view error.
      MyViewPager vpFeedbackCategory = ViewBindings.findChildViewById(rootView, id);
      if (vpFeedbackCategory == null) {
        break missingId;
      }

      // The first argument and root are the same view cast twice, which fills both rootView and
      // the public root field.
      return new SlideActivityFeedbackLayoutBinding((NestedScrollView) rootView, commitBtn,
          contentEditAreaEdit, logCheckBtn, logCheckLayout, logCheckText, miDeviceListIndicator,
          root, tbFeedbackCategory, tvDeviceCountDesc, tvSelectProblemTypeCount, vpDeviceList,
          vpFeedbackCategory);
    }
    // Reached only by a break. getResourceName turns the failing id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
