/*
 * Wraps the creat_event_layout_1 view tree in typed, final fields, so callers never look its
 * children up by id themselves. Either inflate overload builds the tree under an optional parent
 * and hands it to bind. bind can also be called on a tree inflated elsewhere. It resolves each
 * child in a fixed order and returns a binding only when every one is present. Otherwise it throws
 * a NullPointerException naming the first absent id. The root LinearLayout is held privately and
 * handed out through getRoot.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class CreatEventLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout creatNoticeLayout;

  @NonNull
  public final LinearLayout creatNoticeLy;

  @NonNull
  public final EmojiconTextView creatNoticeTv;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editQq;

  @NonNull
  public final EditText editWeixin;

  @NonNull
  public final TableRow eventApplyEndRow;

  @NonNull
  public final TextView eventApplyEndTv;

  @NonNull
  public final LinearLayout eventAssembingPlaceLy;

  @NonNull
  public final TableRow eventAssembingPlaceRow;

  @NonNull
  public final TextView eventAssembingPlaceTv;

  @NonNull
  public final EditText eventLimitPeopleTv;

  @NonNull
  public final TableRow eventTypeRow;

  @NonNull
  public final TextView eventTypeTv;

  @NonNull
  public final ImageView ivDutyConfirm;

  /**
   * Only bind calls this, after all lookups have succeeded, so no argument reaching it is null and
   * it does no checking of its own.
   */
  private CreatEventLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout creatNoticeLayout, @NonNull LinearLayout creatNoticeLy,
      @NonNull EmojiconTextView creatNoticeTv, @NonNull EditText editPhone,
      @NonNull EditText editQq, @NonNull EditText editWeixin, @NonNull TableRow eventApplyEndRow,
      @NonNull TextView eventApplyEndTv, @NonNull LinearLayout eventAssembingPlaceLy,
      @NonNull TableRow eventAssembingPlaceRow, @NonNull TextView eventAssembingPlaceTv,
      @NonNull EditText eventLimitPeopleTv, @NonNull TableRow eventTypeRow,
      @NonNull TextView eventTypeTv, @NonNull ImageView ivDutyConfirm) {
    this.rootView = rootView;
    this.creatNoticeLayout = creatNoticeLayout;
    this.creatNoticeLy = creatNoticeLy;
    this.creatNoticeTv = creatNoticeTv;
    this.editPhone = editPhone;
    this.editQq = editQq;
    this.editWeixin = editWeixin;
    this.eventApplyEndRow = eventApplyEndRow;
    this.eventApplyEndTv = eventApplyEndTv;
    this.eventAssembingPlaceLy = eventAssembingPlaceLy;
    this.eventAssembingPlaceRow = eventAssembingPlaceRow;
    this.eventAssembingPlaceTv = eventAssembingPlaceTv;
    this.eventLimitPeopleTv = eventLimitPeopleTv;
    this.eventTypeRow = eventTypeRow;
    this.eventTypeTv = eventTypeTv;
    this.ivDutyConfirm = ivDutyConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatEventLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a container and leaves it
    // unattached, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatEventLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent's type without adding the view. The returned value is then the layout's own root
    // rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.creat_event_layout_1, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. The
    // view is added before bind checks its children, so a missing child throws after the tree is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatEventLayout1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Every lookup sits inside this labeled block. Reaching the return means all were found, while
    // any break jumps past it to the throw with id still holding the id that failed.
    missingId: {
      id = R.id.creat_notice_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null if the id is absent or rootView is not a ViewGroup. A match of another view class
      // fails with ClassCastException on this assignment.
      LinearLayout creatNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (creatNoticeLayout == null) {
        break missingId;
      }

      id = R.id.creat_notice_ly;
      LinearLayout creatNoticeLy = ViewBindings.findChildViewById(rootView, id);
      if (creatNoticeLy == null) {
        break missingId;
      }

      id = R.id.creat_notice_tv;
      EmojiconTextView creatNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (creatNoticeTv == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if edit_qq and event_type_tv are both absent, the error
      // names only edit_qq. Once that is fixed, a second bind would then report event_type_tv.
      id = R.id.edit_qq;
      EditText editQq = ViewBindings.findChildViewById(rootView, id);
      if (editQq == null) {
        break missingId;
      }

      id = R.id.edit_weixin;
      EditText editWeixin = ViewBindings.findChildViewById(rootView, id);
      if (editWeixin == null) {
        break missingId;
      }

      id = R.id.event_apply_end_row;
      TableRow eventApplyEndRow = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyEndRow == null) {
        break missingId;
      }

      id = R.id.event_apply_end_tv;
      TextView eventApplyEndTv = ViewBindings.findChildViewById(rootView, id);
      if (eventApplyEndTv == null) {
        break missingId;
      }

      id = R.id.event_assembing_place_ly;
      LinearLayout eventAssembingPlaceLy = ViewBindings.findChildViewById(rootView, id);
      if (eventAssembingPlaceLy == null) {
        break missingId;
      }

      id = R.id.event_assembing_place_row;
      TableRow eventAssembingPlaceRow = ViewBindings.findChildViewById(rootView, id);
      if (eventAssembingPlaceRow == null) {
        break missingId;
      }

      id = R.id.event_assembing_place_tv;
      TextView eventAssembingPlaceTv = ViewBindings.findChildViewById(rootView, id);
      if (eventAssembingPlaceTv == null) {
        break missingId;
      }

      id = R.id.event_limit_people_tv;
      EditText eventLimitPeopleTv = ViewBindings.findChildViewById(rootView, id);
      if (eventLimitPeopleTv == null) {
        break missingId;
      }

      id = R.id.event_type_row;
      TableRow eventTypeRow = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeRow == null) {
        break missingId;
      }

      id = R.id.event_type_tv;
      TextView eventTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeTv == null) {
        break missingId;
      }

      id = R.id.iv_duty_confirm;
      ImageView ivDutyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivDutyConfirm == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A tree with another root class
      // fails here with ClassCastException even after every child was found.
      return new CreatEventLayout1Binding((LinearLayout) rootView, creatNoticeLayout, creatNoticeLy,
          creatNoticeTv, editPhone, editQq, editWeixin, eventApplyEndRow, eventApplyEndTv,
          eventAssembingPlaceLy, eventAssembingPlaceRow, eventAssembingPlaceTv, eventLimitPeopleTv,
          eventTypeRow, eventTypeTv, ivDutyConfirm);
    }
    // getResourceName turns the numeric id into package:type/name form, so a missing edit_phone
    // yields a message ending in com.fennera.youmera:id/edit_phone. An id not known to rootView's
    // resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare nothing. No partial binding is ever
    // returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
