/*
 * Binds item_cloud_collections_about, a LinearLayout root with one required text view. inflate
 * builds the tree and passes its root to bind, which fails with a NullPointerException naming
 * tv_collections_about if that view is absent.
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

public final class ItemCloudCollectionsAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCollectionsAbout;

  private ItemCloudCollectionsAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCollectionsAbout) {
    this.rootView = rootView;
    this.tvCollectionsAbout = tvCollectionsAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudCollectionsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudCollectionsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false builds layout params for the root but returns the root itself
    // for bind. Attaching follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cloud_collections_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudCollectionsAboutBinding bind(@NonNull View rootView) {
    // This is the only lookup, so a miss means this view alone is missing.
    TextView tvCollectionsAbout = ViewBindings.findChildViewById(rootView, R.id.tv_collections_about);
    if (tvCollectionsAbout == null) {
      // The full resource name of the id goes into the exception message.
      String missingId = rootView.getResources().getResourceName(R.id.tv_collections_about);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a LinearLayout, or this cast throws ClassCastException.
    return new ItemCloudCollectionsAboutBinding((LinearLayout) rootView, tvCollectionsAbout);
  }
}
