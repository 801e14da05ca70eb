/*
 * Turns the relieve-pairing layout into an object whose final fields hold its four views. Both
 * inflate overloads end in bind, which finds every required child before the private constructor
 * runs, so a returned binding has every field set and a missing view throws instead.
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

public final class FragmentRelievePairingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpdateBindInfo;

  @NonNull
  public final ImageView ivPairingHotspot;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRelievePairing;

  @NonNull
  public final TextView tvHotspotName;

  private FragmentRelievePairingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUpdateBindInfo, @NonNull ImageView ivPairingHotspot,
      @NonNull LinearLayout llRelievePairing, @NonNull TextView tvHotspotName) {
    this.rootView = rootView;
    this.btnUpdateBindInfo = btnUpdateBindInfo;
    this.ivPairingHotspot = ivPairingHotspot;
    this.llRelievePairing = llRelievePairing;
    this.tvHotspotName = tvHotspotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelievePairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelievePairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params for the root, and attaching is done by hand
    // below. With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_relieve_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelievePairingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_update_bind_info;
      TextView btnUpdateBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateBindInfo == null) {
        break missingId;
      }

      id = R.id.iv_pairing_hotspot;
      ImageView ivPairingHotspot = ViewBindings.findChildViewById(rootView, id);
      if (ivPairingHotspot == null) {
        break missingId;
      }

      // A cast, since findChildViewById searches below the root. A root that is not a LinearLayout
      // throws ClassCastException here, after the first two lookups have passed.
      LinearLayout llRelievePairing = (LinearLayout) rootView;

      id = R.id.tv_hotspot_name;
      TextView tvHotspotName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotspotName == null) {
        break missingId;
      }

      return new FragmentRelievePairingBinding((LinearLayout) rootView, btnUpdateBindInfo,
          ivPairingHotspot, llRelievePairing, tvHotspotName);
    }
    // Reached only by a break, with id still holding the failed lookup. If the button is found but
    // the image is not, id is R.id.iv_pairing_hotspot, and getResourceName gives its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
