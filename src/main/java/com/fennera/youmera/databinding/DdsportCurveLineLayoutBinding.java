/*
 * Binds the ddsport_curve_line_layout resource, a RelativeLayout root holding a DDCurveLine and a
 * DDCurvePoint. Like the other bindings, the inflate overloads feed bind, which finds both
 * children by id and throws naming the first one missing. The root is stored twice: in the private
 * rootView_ that getRoot returns, and in the public field rootView.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.ddsport.DDCurveLine;
import com.bririrex.app.ui.widget.ddsport.DDCurvePoint;

public final class DdsportCurveLineLayoutBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private field apart from the public rootView field below,
   * and both refer to the same view.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final DDCurveLine lineView;

  @NonNull
  public final DDCurvePoint pointView;

  /**
   * Filled from the cast root in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The first parameter goes to the private rootView_ and the last, rootView1, to the public
   * rootView. Swapping them in a call would not be caught by the compiler, since both are
   * RelativeLayout.
   */
  private DdsportCurveLineLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull DDCurveLine lineView, @NonNull DDCurvePoint pointView,
      @NonNull RelativeLayout rootView1) {
    this.rootView_ = rootView;
    this.lineView = lineView;
    this.pointView = pointView;
    this.rootView = rootView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DdsportCurveLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DdsportCurveLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ddsport_curve_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DdsportCurveLineLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line_view;
      DDCurveLine lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.point_view;
      DDCurvePoint pointView = ViewBindings.findChildViewById(rootView, id);
      if (pointView == null) {
        break missingId;
      }

      // Obtained by a cast and not by lookup, because findChildViewById searches only children and
      // cannot return the root. A root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new DdsportCurveLineLayoutBinding((RelativeLayout) rootView, lineView, pointView,
          rootView1);
    }
    // id holds line_view or point_view, whichever lookup failed first, and is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
