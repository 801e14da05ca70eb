/*
 * Binds the creat_event_layout_2 view tree to four typed, final fields. inflate builds the tree
 * under an optional parent and passes it to bind, which looks up each child in a fixed order. bind
 * returns a binding only when all four are present and otherwise throws a NullPointerException
 * naming the first absent id. The LinearLayout root is kept privately and returned by getRoot.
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
import com.bririrex.app.ui.widget.VNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;

public final class CreatEventLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiconEditText eventDetailTv;

  @NonNull
  public final VNetworkImageView eventPlacardIv;

  @NonNull
  public final TextView eventPosterTv;

  @NonNull
  public final EmojiconEditText eventThemeTv;

  /**
   * Only bind calls this, after all four lookups succeed, so every field it stores is non-null.
   */
  private CreatEventLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull EmojiconEditText eventDetailTv, @NonNull VNetworkImageView eventPlacardIv,
      @NonNull TextView eventPosterTv, @NonNull EmojiconEditText eventThemeTv) {
    this.rootView = rootView;
    this.eventDetailTv = eventDetailTv;
    this.eventPlacardIv = eventPlacardIv;
    this.eventPosterTv = eventPosterTv;
    this.eventThemeTv = eventThemeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreatEventLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatEventLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here and is not attached to by the inflater.
    // When attachToParent is true, parent must be non-null, and the view is added before bind
    // verifies its children.
    View root = inflater.inflate(R.layout.creat_event_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatEventLayout2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookup order is detail, placard, poster, theme. If both event_poster_tv and event_theme_tv
    // are absent, id stops at event_poster_tv and only that name appears in the error.
    missingId: {
      id = R.id.event_detail_tv;
      EmojiconEditText eventDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailTv == null) {
        break missingId;
      }

      id = R.id.event_placard_iv;
      VNetworkImageView eventPlacardIv = ViewBindings.findChildViewById(rootView, id);
      if (eventPlacardIv == null) {
        break missingId;
      }

      id = R.id.event_poster_tv;
      TextView eventPosterTv = ViewBindings.findChildViewById(rootView, id);
      if (eventPosterTv == null) {
        break missingId;
      }

      id = R.id.event_theme_tv;
      EmojiconEditText eventThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (eventThemeTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root class throws
      // ClassCastException here, after all four children were found.
      return new CreatEventLayout2Binding((LinearLayout) rootView, eventDetailTv, eventPlacardIv,
          eventPosterTv, eventThemeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
