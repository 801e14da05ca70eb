/*
 * Binds the share_edit_choose_location_layout layout, a LinearLayout root containing a TextView, a
 * ListView and a RelativeLayout, to typed fields. inflate builds the tree, and bind looks up the
 * three children in order, returning a binding only if all of them exist. Otherwise it throws with
 * the first missing id's resource name. The root LinearLayout is reachable both from getRoot and
 * from the public root field, which hold the same object.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class ShareEditChooseLocationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationDeleteText;

  @NonNull
  public final ListView locationListview;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout themeNewLayout;

  private ShareEditChooseLocationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationDeleteText, @NonNull ListView locationListview,
      @NonNull LinearLayout root, @NonNull RelativeLayout themeNewLayout) {
    this.rootView = rootView;
    this.locationDeleteText = locationDeleteText;
    this.locationListview = locationListview;
    this.root = root;
    this.themeNewLayout = themeNewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareEditChooseLocationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static ShareEditChooseLocationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_edit_choose_location_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareEditChooseLocationLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.location_delete_text;
      TextView locationDeleteText = ViewBindings.findChildViewById(rootView, id);
      if (locationDeleteText == null) {
        break missingId;
      }

      id = R.id.location_listview;
      ListView locationListview = ViewBindings.findChildViewById(rootView, id);
      if (locationListview == null) {
        break missingId;
      }

      // The root cast sits between the second and third lookups. With a root of another type, a
      // missing location_delete_text or location_listview is still reported as a missing view. The
      // theme_new_layout check is never reached, because ClassCastException is thrown first.
      LinearLayout root = (LinearLayout) rootView;

      // Here theme_new_layout is typed as a RelativeLayout. The lookup is scoped to this tree, so
      // the same id constant can be bound to a different view type in another layout.
      id = R.id.theme_new_layout;
      RelativeLayout themeNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeNewLayout == null) {
        break missingId;
      }

      return new ShareEditChooseLocationLayoutBinding((LinearLayout) rootView,
          locationDeleteText, locationListview, root, themeNewLayout);
    }
    // If location_listview is the missing child, the message ends with
    // com.fennera.youmera:id/location_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
