/*
 * Binds addr_item_layout, a LinearLayout root with three TextViews, to typed fields. inflate
 * creates the tree and calls bind. bind finds each TextView in turn and builds the binding only
 * after all three are found, throwing on the first id it cannot find.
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

public final class AddrItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView receiverLoc;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView receiverPhone;

  private AddrItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView receiverLoc,
      @NonNull TextView receiverName, @NonNull TextView receiverPhone) {
    this.rootView = rootView;
    this.receiverLoc = receiverLoc;
    this.receiverName = receiverName;
    this.receiverPhone = receiverPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddrItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddrItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it does not attach the view; parent, when given, only shapes the
    // layout params. attachToParent adds the view explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.addr_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddrItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // id is updated before every lookup, so a break carries the failing id out of the block.
    missingId: {
      id = R.id.receiver_loc;
      TextView receiverLoc = ViewBindings.findChildViewById(rootView, id);
      if (receiverLoc == null) {
        break missingId;
      }

      // Worked case: if receiver_name is absent, receiverLoc has been found, this lookup returns
      // null, and the message below names receiver_name. receiver_phone is then not checked at
      // all.
      id = R.id.receiver_name;
      TextView receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.receiver_phone;
      TextView receiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new AddrItemLayoutBinding((LinearLayout) rootView, receiverLoc, receiverName,
          receiverPhone);
    }
    // getResourceName resolves the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
