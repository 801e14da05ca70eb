/*
 * Holds typed references to a LinearLayout list item containing a RoundAngleImageView and a
 * TextView. Both inflate overloads end in bind. bind resolves the two children by id, in that
 * order, and builds the binding only when both are present; otherwise it throws with the name of
 * the first absent id.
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
import com.bririrex.app.ui.widget.RoundAngleImageView;

public final class ImageFilterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundAngleImageView ivImageFilterItem;

  @NonNull
  public final TextView tvImageFilterDes;

  private ImageFilterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundAngleImageView ivImageFilterItem, @NonNull TextView tvImageFilterDes) {
    this.rootView = rootView;
    this.ivImageFilterItem = ivImageFilterItem;
    this.tvImageFilterDes = tvImageFilterDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageFilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageFilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the value returned is this layout's own
    // root; the manual addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.image_filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageFilterListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_image_filter_item;
      // A view with this id that is not a RoundAngleImageView makes this assignment throw
      // ClassCastException.
      RoundAngleImageView ivImageFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (ivImageFilterItem == null) {
        break missingId;
      }

      id = R.id.tv_image_filter_des;
      TextView tvImageFilterDes = ViewBindings.findChildViewById(rootView, id);
      if (tvImageFilterDes == null) {
        break missingId;
      }

      return new ImageFilterListItemBinding((LinearLayout) rootView, ivImageFilterItem,
          tvImageFilterDes);
    }
    // Reached only through a break, with id still set to the child that was null; for example, it
    // is tv_image_filter_des when the image view exists but the text view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
