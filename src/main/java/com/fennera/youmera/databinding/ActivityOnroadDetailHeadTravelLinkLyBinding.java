/*
 * Holds typed references to the views of the activity_onroad_detail_head_travel_link_ly layout,
 * whose root is a RelativeLayout. Both inflate overloads end in bind, which looks up three child
 * ids and throws, naming the first one that is absent. travelLinkLayout is not a child: it is the
 * root itself, so it and rootView refer to one object.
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
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class ActivityOnroadDetailHeadTravelLinkLyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView travelLinkImg;

  @NonNull
  public final RelativeLayout travelLinkLayout;

  @NonNull
  public final TextView travelLinkText;

  /**
   * The lookup result is cast to EmojiconTextView, so a view of another class with this id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final EmojiconTextView travelTitleText;

  private ActivityOnroadDetailHeadTravelLinkLyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView travelLinkImg, @NonNull RelativeLayout travelLinkLayout,
      @NonNull TextView travelLinkText, @NonNull EmojiconTextView travelTitleText) {
    this.rootView = rootView;
    this.travelLinkImg = travelLinkImg;
    this.travelLinkLayout = travelLinkLayout;
    this.travelLinkText = travelLinkText;
    this.travelTitleText = travelTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnroadDetailHeadTravelLinkLyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnroadDetailHeadTravelLinkLyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it; parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_onroad_detail_head_travel_link_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnroadDetailHeadTravelLinkLyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.travel_link_img;
      ImageView travelLinkImg = ViewBindings.findChildViewById(rootView, id);
      if (travelLinkImg == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no id and no null check. The cast
      // throws ClassCastException before the remaining lookups run if the root is not a
      // RelativeLayout.
      RelativeLayout travelLinkLayout = (RelativeLayout) rootView;

      id = R.id.travel_link_text;
      TextView travelLinkText = ViewBindings.findChildViewById(rootView, id);
      if (travelLinkText == null) {
        break missingId;
      }

      id = R.id.travel_title_text;
      EmojiconTextView travelTitleText = ViewBindings.findChildViewById(rootView, id);
      if (travelTitleText == null) {
        break missingId;
      }

      return new ActivityOnroadDetailHeadTravelLinkLyBinding((RelativeLayout) rootView,
          travelLinkImg, travelLinkLayout, travelLinkText, travelTitleText);
    }
    // Example: with travel_link_img present but travel_link_text absent, id holds
    // R.id.travel_link_text at the break, and its full name, of the form
    // package:id/travel_link_text, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
