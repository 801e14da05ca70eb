/*
 * Gives typed access to the dev_remote_event_list_item layout: a RelativeLayout root with event
 * description, icon and time views. Both inflate overloads funnel into bind. bind checks
 * event_description, event_icon and event_time in that order and throws a NullPointerException
 * naming the first absent id.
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

public final class DevRemoteEventListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final TextView eventTime;

  private DevRemoteEventListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventDescription, @NonNull ImageView eventIcon, @NonNull TextView eventTime) {
    this.rootView = rootView;
    this.eventDescription = eventDescription;
    this.eventIcon = eventIcon;
    this.eventTime = eventTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevRemoteEventListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevRemoteEventListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, with parent used only for layout params. addView then attaches,
    // so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.dev_remote_event_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevRemoteEventListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, a layout missing both event_icon and event_time fails at event_icon, since id
    // still holds it when the block is left.
    missingId: {
      id = R.id.event_description;
      TextView eventDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.event_icon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.event_time;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new DevRemoteEventListItemBinding((RelativeLayout) rootView, eventDescription,
          eventIcon, eventTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
