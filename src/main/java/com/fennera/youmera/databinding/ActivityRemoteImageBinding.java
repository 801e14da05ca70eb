/*
 * Binds the remote image layout, whose RelativeLayout root holds one required network image view.
 * bind looks up that view by id and throws a NullPointerException naming the id if it is absent.
 * The constructor stores the image view and the root, exposed both through getRoot and through the
 * root field.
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
import com.bririrex.app.ui.widget.VNetworkImageView;

public final class ActivityRemoteImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VNetworkImageView accountImg;

  /**
   * The same object as rootView, made public under this name. bind takes it from its argument
   * rather than from a lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout root;

  private ActivityRemoteImageBinding(@NonNull RelativeLayout rootView,
      @NonNull VNetworkImageView accountImg, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.accountImg = accountImg;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remote_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.account_img;
      VNetworkImageView accountImg = ViewBindings.findChildViewById(rootView, id);
      if (accountImg == null) {
        break missingId;
      }

      // A direct cast of the argument with no lookup. Here bind can only fail with a
      // ClassCastException, if the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityRemoteImageBinding((RelativeLayout) rootView, accountImg, root);
    }
    // Reached only when account_img is not found, since that is the single lookup in this bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
