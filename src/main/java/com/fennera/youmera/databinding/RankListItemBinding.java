/*
 * Binds one rank_list_item row to typed fields: a LinearLayout with an avatar image and level,
 * name and value text views. The inflate overloads inflate the row, optionally add it to a parent,
 * and hand it to bind. bind resolves the four ids in order and throws a NullPointerException
 * naming the first one missing.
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
import com.bririrex.app.ui.widget.CircleNetworkImageView;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class RankListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleNetworkImageView civUser;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final EmojiconTextView tvName;

  @NonNull
  public final TextView tvValue;

  private RankListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleNetworkImageView civUser, @NonNull TextView tvLevel,
      @NonNull EmojiconTextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.civUser = civUser;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the row layout params without
    // adding it. Attaching stays a separate, optional step.
    View root = inflater.inflate(R.layout.rank_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // RankMineListItemBinding uses the same ids civ_user, tv_name and tv_value. Each lookup
      // searches only within the root it is given, so the two layouts do not interfere.
      id = R.id.civ_user;
      CircleNetworkImageView civUser = ViewBindings.findChildViewById(rootView, id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // The lookup is generic, so the assignment checks the type. If the layout has a different
      // view type under tv_name, this throws ClassCastException instead of reaching the null
      // check.
      EmojiconTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The row root must be a LinearLayout, or the cast throws ClassCastException.
      return new RankListItemBinding((LinearLayout) rootView, civUser, tvLevel, tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
