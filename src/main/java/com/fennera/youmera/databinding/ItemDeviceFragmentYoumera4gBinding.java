/*
 * Binds item_device_fragment_youmera_4g, whose root is a CardView holding a NoScrollGridView. bind
 * requires the gridview child and reuses the root itself as videoCoverLayout, so getRoot and
 * videoCoverLayout return the same object.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.listview.NoScrollGridView;

public final class ItemDeviceFragmentYoumera4gBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final NoScrollGridView gridview;

  /**
   * Refers to the same object as rootView; it is set from the root, not found by a lookup.
   */
  @NonNull
  public final CardView videoCoverLayout;

  private ItemDeviceFragmentYoumera4gBinding(@NonNull CardView rootView,
      @NonNull NoScrollGridView gridview, @NonNull CardView videoCoverLayout) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.videoCoverLayout = videoCoverLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceFragmentYoumera4gBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceFragmentYoumera4gBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; inflate returns the card root. attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_device_fragment_youmera_4g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceFragmentYoumera4gBinding bind(@NonNull View rootView) {
    // gridview is the only child looked up, so a miss reports that id and no binding is built.
    NoScrollGridView gridview = ViewBindings.findChildViewById(rootView, R.id.gridview);
    if (gridview == null) {
      String missingId = rootView.getResources().getResourceName(R.id.gridview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This cast and the one below both need a CardView root; any other type throws
    // ClassCastException.
    CardView videoCoverLayout = (CardView) rootView;

    return new ItemDeviceFragmentYoumera4gBinding((CardView) rootView, gridview, videoCoverLayout);
  }
}
