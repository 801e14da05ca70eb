/*
 * Wraps the share_bucket_pop_listview layout, whose whole content is a single ListView root. There
 * are no child lookups, and the binding holds only that root. inflate builds the view and hands it
 * to bind, which just wraps it.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennera.youmera.R;

public final class ShareBucketPopListviewBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private ShareBucketPopListviewBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBucketPopListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBucketPopListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_bucket_pop_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBucketPopListviewBinding bind(@NonNull View rootView) {
    // The only check here is on the root itself. A null argument throws with the message rootView,
    // and a root that is not a ListView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShareBucketPopListviewBinding((ListView) rootView);
  }
}
