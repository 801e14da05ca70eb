/*
 * Exposes the five TextViews and the LinearLayout root of sr_sport_info_detail_layout as final
 * fields, resolved once by bind after inflate builds the hierarchy. Any missing child stops
 * binding with a NullPointerException that names the id, so every field is non-null once an
 * instance exists.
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

public final class SrSportInfoDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView event1;

  @NonNull
  public final TextView event2;

  @NonNull
  public final TextView event3;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  /**
   * Despite its name, bind sets this to the root view itself, so it is the same LinearLayout that
   * rootView and getRoot give.
   */
  @NonNull
  public final LinearLayout eventTitleLayout;

  private SrSportInfoDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView event1,
      @NonNull TextView event2, @NonNull TextView event3, @NonNull TextView eventTime,
      @NonNull TextView eventTitle, @NonNull LinearLayout eventTitleLayout) {
    this.rootView = rootView;
    this.event1 = event1;
    this.event2 = event2;
    this.event3 = event3;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
    this.eventTitleLayout = eventTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrSportInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root carries no container layout params and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrSportInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sr_sport_info_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrSportInfoDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order event_1, event_2, event_3, event_time, event_title. If both event_2
    // and event_title are absent, only event_2 is reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.event_1;
      TextView event1 = ViewBindings.findChildViewById(rootView, id);
      if (event1 == null) {
        break missingId;
      }

      id = R.id.event_2;
      TextView event2 = ViewBindings.findChildViewById(rootView, id);
      if (event2 == null) {
        break missingId;
      }

      id = R.id.event_3;
      TextView event3 = ViewBindings.findChildViewById(rootView, id);
      if (event3 == null) {
        break missingId;
      }

      id = R.id.event_time;
      TextView eventTime = ViewBindings.findChildViewById(rootView, id);
      if (eventTime == null) {
        break missingId;
      }

      id = R.id.event_title;
      TextView eventTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventTitle == null) {
        break missingId;
      }

      // The cast comes after all child lookups, so a root that is not a LinearLayout fails only
      // once every TextView has been found.
      LinearLayout eventTitleLayout = (LinearLayout) rootView;

      return new SrSportInfoDetailLayoutBinding((LinearLayout) rootView, event1, event2, event3,
          eventTime, eventTitle, eventTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
