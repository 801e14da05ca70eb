/*
 * Binds the camera alarm dialog layout into typed fields: a LinearLayout root holding a
 * PullToRefreshAndSwipeMenu list and a text view. The inflate overloads build the tree from the
 * layout resource and pass it to bind, which requires both children and throws a
 * NullPointerException naming the first missing ID.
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
import com.bririrex.app.ui.widget.pulltorefresh.PullToRefreshAndSwipeMenu;

public final class CameraAlarmDlgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullToRefreshAndSwipeMenu msgLv;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns both from the one view it receives.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView scanMore;

  private CameraAlarmDlgBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshAndSwipeMenu msgLv, @NonNull LinearLayout root,
      @NonNull TextView scanMore) {
    this.rootView = rootView;
    this.msgLv = msgLv;
    this.root = root;
    this.scanMore = scanMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraAlarmDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraAlarmDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies LayoutParams; attaching happens in the
    // branch below and needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_alarm_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraAlarmDlgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.msg_lv;
      PullToRefreshAndSwipeMenu msgLv = ViewBindings.findChildViewById(rootView, id);
      if (msgLv == null) {
        break missingId;
      }

      // The root is cast before scan_more is looked up, so a non-LinearLayout root whose msg_lv is
      // present fails with ClassCastException even when scan_more is also missing.
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.scan_more;
      TextView scanMore = ViewBindings.findChildViewById(rootView, id);
      if (scanMore == null) {
        break missingId;
      }

      return new CameraAlarmDlgBinding((LinearLayout) rootView, msgLv, root, scanMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
