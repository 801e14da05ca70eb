/*
 * Binds address_listitem, a LinearLayout with three TextViews and one ImageView, to typed fields.
 * Both inflate overloads end in bind. bind looks up addr_nearby_traffic_tv, addr_nearby_tv,
 * addr_sel_img and addr_tv in that order. It throws a NullPointerException for the first one that
 * is absent instead of returning a partial binding.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class AddressListitemBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it, while the four public fields point at views
   * below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addrNearbyTrafficTv;

  @NonNull
  public final TextView addrNearbyTv;

  @NonNull
  public final ImageView addrSelImg;

  @NonNull
  public final TextView addrTv;

  private AddressListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addrNearbyTrafficTv, @NonNull TextView addrNearbyTv,
      @NonNull ImageView addrSelImg, @NonNull TextView addrTv) {
    this.rootView = rootView;
    this.addrNearbyTrafficTv = addrNearbyTrafficTv;
    this.addrNearbyTv = addrNearbyTv;
    this.addrSelImg = addrSelImg;
    this.addrTv = addrTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, the root is added to
    // parent before bind runs, so a later bind failure still leaves it attached.
    View root = inflater.inflate(R.layout.address_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListitemBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // A break leaves the labelled block as soon as a lookup returns null, with id naming that
    // view.
    missingId: {
      id = R.id.addr_nearby_traffic_tv;
      TextView addrNearbyTrafficTv = ViewBindings.findChildViewById(rootView, id);
      if (addrNearbyTrafficTv == null) {
        break missingId;
      }

      id = R.id.addr_nearby_tv;
      TextView addrNearbyTv = ViewBindings.findChildViewById(rootView, id);
      if (addrNearbyTv == null) {
        break missingId;
      }

      id = R.id.addr_sel_img;
      // addrSelImg is the only child here typed ImageView. The lookup casts to the declared type,
      // so a view with this id that is not an ImageView raises ClassCastException.
      ImageView addrSelImg = ViewBindings.findChildViewById(rootView, id);
      if (addrSelImg == null) {
        break missingId;
      }

      id = R.id.addr_tv;
      TextView addrTv = ViewBindings.findChildViewById(rootView, id);
      if (addrTv == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null. The root cast fails if the root is
      // not a LinearLayout.
      return new AddressListitemBinding((LinearLayout) rootView, addrNearbyTrafficTv,
          addrNearbyTv, addrSelImg, addrTv);
    }
    // Example: with addr_tv absent, three lookups pass, id holds R.id.addr_tv, and the message
    // ends with its package:id/addr_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
