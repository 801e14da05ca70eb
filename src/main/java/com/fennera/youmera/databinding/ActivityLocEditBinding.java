/*
 * Maps the activity_loc_edit layout onto typed, non-null fields. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up nine children by id in alphabetical
 * order and wraps the toolbar header in its own LocLayoutHeaderViewBinding. Only then does it call
 * the private constructor, so an instance exists only when every child was found; otherwise bind
 * throws a NullPointerException naming the first missing id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.google.android.material.appbar.AppBarLayout;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.app.ui.widget.switcher.Switch;

/**
 * 地址编辑界面
 *
 */
public final class ActivityLocEditBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose top element is another class fails
   * there with ClassCastException even when every child is present.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText contactLocEdt;

  @NonNull
  public final EditText contactPhoneEdit;

  /**
   * Switch is the project's widget from the switcher package, per the import, not the Android
   * framework class.
   */
  @NonNull
  public final Switch defaultLocSwitch;

  @NonNull
  public final ImageView locUpdateIv;

  @NonNull
  public final EmojiconEditText receiverDetailEdit;

  @NonNull
  public final EditText receiverNameEdit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds a nested binding rather than a raw View, so the header's own children are reached
   * through that binding's members.
   */
  @NonNull
  public final LocLayoutHeaderViewBinding toolbarHeaderView;

  /**
   * Private, so bind is the only way to build an instance; the arguments are stored without
   * further checks.
   */
  private ActivityLocEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText contactLocEdt,
      @NonNull EditText contactPhoneEdit, @NonNull Switch defaultLocSwitch,
      @NonNull ImageView locUpdateIv, @NonNull EmojiconEditText receiverDetailEdit,
      @NonNull EditText receiverNameEdit, @NonNull Toolbar toolbar,
      @NonNull LocLayoutHeaderViewBinding toolbarHeaderView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contactLocEdt = contactLocEdt;
    this.contactPhoneEdit = contactPhoneEdit;
    this.defaultLocSwitch = defaultLocSwitch;
    this.locUpdateIv = locUpdateIv;
    this.receiverDetailEdit = receiverDetailEdit;
    this.receiverNameEdit = receiverNameEdit;
    this.toolbar = toolbar;
    this.toolbarHeaderView = toolbarHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root's
    // layout_ attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match the parent
    // without attaching; addView below attaches on request. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_loc_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocEditBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The label shares its name with the String below, which Java allows because labels have their
    // own namespace. Each break leaves id holding the failed step's value. For example, a layout
    // without contact_phone_edit breaks there, and the six lookups after it never run.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contact_loc_edt;
      EditText contactLocEdt = ViewBindings.findChildViewById(rootView, id);
      if (contactLocEdt == null) {
        break missingId;
      }

      id = R.id.contact_phone_edit;
      EditText contactPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneEdit == null) {
        break missingId;
      }

      id = R.id.default_loc_switch;
      Switch defaultLocSwitch = ViewBindings.findChildViewById(rootView, id);
      if (defaultLocSwitch == null) {
        break missingId;
      }

      id = R.id.loc_update_Iv;
      ImageView locUpdateIv = ViewBindings.findChildViewById(rootView, id);
      if (locUpdateIv == null) {
        break missingId;
      }

      id = R.id.receiver_detail_edit;
      EmojiconEditText receiverDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (receiverDetailEdit == null) {
        break missingId;
      }

      id = R.id.receiver_name_edit;
      EditText receiverNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (receiverNameEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_header_view;
      View toolbarHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeaderView == null) {
        break missingId;
      }
      // An exception from the header's own bind propagates out of this method before the outer
      // binding is built.
      LocLayoutHeaderViewBinding binding_toolbarHeaderView = LocLayoutHeaderViewBinding.bind(toolbarHeaderView);

      return new ActivityLocEditBinding((LinearLayout) rootView, appBarLayout, contactLocEdt,
          contactPhoneEdit, defaultLocSwitch, locUpdateIv, receiverDetailEdit, receiverNameEdit,
          toolbar, binding_toolbarHeaderView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
