/*
 * Holds typed references to the six child views of the share_bucket_pop_item layout, whose root is
 * a RelativeLayout: two TextViews, two ImageViews and two inner RelativeLayouts. Both inflate
 * methods lead into bind. bind finds every child by id and returns a binding only when all six
 * exist; otherwise it throws, naming the first id it did not find. The fields are fixed at
 * construction, so one binding always refers to the same row views.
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

public final class ShareBucketPopItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bucketInfoName;

  @NonNull
  public final TextView bucketInfoNum;

  @NonNull
  public final ImageView bucketSelect;

  @NonNull
  public final RelativeLayout bucketSelectLayout;

  @NonNull
  public final ImageView bucketThumail;

  @NonNull
  public final RelativeLayout bucketThumailLayout;

  /**
   * Only bind calls this, after it has confirmed that each child is non-null.
   */
  private ShareBucketPopItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bucketInfoName, @NonNull TextView bucketInfoNum,
      @NonNull ImageView bucketSelect, @NonNull RelativeLayout bucketSelectLayout,
      @NonNull ImageView bucketThumail, @NonNull RelativeLayout bucketThumailLayout) {
    this.rootView = rootView;
    this.bucketInfoName = bucketInfoName;
    this.bucketInfoNum = bucketInfoNum;
    this.bucketSelect = bucketSelect;
    this.bucketSelectLayout = bucketSelectLayout;
    this.bucketThumail = bucketThumail;
    this.bucketThumailLayout = bucketThumailLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBucketPopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, a null parent fails at addView. With it false, parent only shapes
   * the layout params the inflater gives the root.
   */
  @NonNull
  public static ShareBucketPopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_bucket_pop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBucketPopItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Six lookups run in this order. For a tree lacking both bucket_select and bucket_thumail,
      // the message names bucket_select because it is checked first.
      id = R.id.bucket_info_name;
      TextView bucketInfoName = ViewBindings.findChildViewById(rootView, id);
      if (bucketInfoName == null) {
        break missingId;
      }

      id = R.id.bucket_info_num;
      TextView bucketInfoNum = ViewBindings.findChildViewById(rootView, id);
      if (bucketInfoNum == null) {
        break missingId;
      }

      id = R.id.bucket_select;
      ImageView bucketSelect = ViewBindings.findChildViewById(rootView, id);
      if (bucketSelect == null) {
        break missingId;
      }

      id = R.id.bucket_select_layout;
      RelativeLayout bucketSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (bucketSelectLayout == null) {
        break missingId;
      }

      id = R.id.bucket_thumail;
      ImageView bucketThumail = ViewBindings.findChildViewById(rootView, id);
      if (bucketThumail == null) {
        break missingId;
      }

      id = R.id.bucket_thumail_layout;
      RelativeLayout bucketThumailLayout = ViewBindings.findChildViewById(rootView, id);
      if (bucketThumailLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last step, so a root of a different type passes every id
      // check and then throws ClassCastException.
      return new ShareBucketPopItemBinding((RelativeLayout) rootView, bucketInfoName, bucketInfoNum,
          bucketSelect, bucketSelectLayout, bucketThumail, bucketThumailLayout);
    }
    // The int id is mapped to a name such as com.fennera.youmera:id/bucket_info_num before it goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
