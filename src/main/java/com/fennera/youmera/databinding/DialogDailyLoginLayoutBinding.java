/*
 * Binds the dialog_daily_login_layout, a RelativeLayout root with a cancel image and two text
 * views for a day number and an added-gold amount. Callers inflate it, with or without a parent,
 * or bind an existing root. Either way, bind checks that all three children exist before any field
 * is set, so a constructed binding never holds a null view.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class DialogDailyLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelDlg;

  @NonNull
  public final TextView dailyDayNum;

  @NonNull
  public final TextView dialyAddGold;

  private DialogDailyLoginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancelDlg, @NonNull TextView dailyDayNum,
      @NonNull TextView dialyAddGold) {
    this.rootView = rootView;
    this.cancelDlg = cancelDlg;
    this.dailyDayNum = dailyDayNum;
    this.dialyAddGold = dialyAddGold;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDailyLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDailyLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_daily_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDailyLoginLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups go cancel_dlg, daily_day_num, dialy_add_gold. If cancel_dlg is absent, the block
    // exits at once and the later ids are never checked.
    missingId: {
      id = R.id.cancel_dlg;
      ImageView cancelDlg = ViewBindings.findChildViewById(rootView, id);
      if (cancelDlg == null) {
        break missingId;
      }

      id = R.id.daily_day_num;
      TextView dailyDayNum = ViewBindings.findChildViewById(rootView, id);
      if (dailyDayNum == null) {
        break missingId;
      }

      id = R.id.dialy_add_gold;
      TextView dialyAddGold = ViewBindings.findChildViewById(rootView, id);
      if (dialyAddGold == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogDailyLoginLayoutBinding((RelativeLayout) rootView, cancelDlg, dailyDayNum,
          dialyAddGold);
    }
    // Builds the message from the resource name of the last id assigned, which is the one whose
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
