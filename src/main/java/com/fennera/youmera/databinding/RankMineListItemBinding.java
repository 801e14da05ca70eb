/*
 * Binds one rank_mine_list_item row to typed fields: a LinearLayout showing the avatar and the
 * user's own rank, name, value and unit. It mirrors RankListItemBinding but replaces the level
 * text with tvMyRank and adds tvUnit. Both inflate overloads end in bind, which looks up five ids
 * in order and throws a NullPointerException naming the first one missing.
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

public final class RankMineListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleNetworkImageView civUser;

  @NonNull
  public final TextView tvMyRank;

  @NonNull
  public final EmojiconTextView tvName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvValue;

  private RankMineListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleNetworkImageView civUser, @NonNull TextView tvMyRank,
      @NonNull EmojiconTextView tvName, @NonNull TextView tvUnit, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.civUser = civUser;
    this.tvMyRank = tvMyRank;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankMineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankMineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflater returns the row itself, not the parent. bind relies on
    // that, since it looks for the row's children and casts the row to LinearLayout.
    View root = inflater.inflate(R.layout.rank_mine_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankMineListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is civ_user, tv_my_rank, tv_name, tv_unit, tv_value. For a row lacking both
    // tv_unit and tv_value, tv_unit is reported.
    missingId: {
      id = R.id.civ_user;
      CircleNetworkImageView civUser = ViewBindings.findChildViewById(rootView, id);
      if (civUser == null) {
        break missingId;
      }

      id = R.id.tv_my_rank;
      TextView tvMyRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRank == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EmojiconTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five children are found, so a wrong root type
      // surfaces as ClassCastException rather than a missing-id message.
      return new RankMineListItemBinding((LinearLayout) rootView, civUser, tvMyRank, tvName, tvUnit,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
