/*
 * Binds a layout whose root is a LinearLayout to its single ListView child, which is found by id.
 * Either inflate overload inflates the layout and then calls bind, which returns a binding holding
 * the root and the list, or throws if the list is absent.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class CarOwnerPayDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is non-null in every built binding, because bind throws rather than construct one
   * without the list.
   */
  @NonNull
  public final ListView payDetailListview;

  private CarOwnerPayDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView payDetailListview) {
    this.rootView = rootView;
    this.payDetailListview = payDetailListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarOwnerPayDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarOwnerPayDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_owner_pay_detail_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarOwnerPayDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.pay_detail_listview;
      ListView payDetailListview = ViewBindings.findChildViewById(rootView, id);
      if (payDetailListview == null) {
        break missingId;
      }

      // This return is reached only when the list was found; the cast fails with a
      // ClassCastException if rootView is not a LinearLayout.
      return new CarOwnerPayDetailLayoutBinding((LinearLayout) rootView, payDetailListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
