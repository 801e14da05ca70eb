/*
 * Gives typed access to the views of the edit_user_advand_info_activity layout: four EditText
 * fields, three TextView fields, a TableLayout, a LinearLayout and a ProgressBar. inflate inflates
 * the layout, optionally adds it to a parent, and passes the root to bind. bind looks up ten ids
 * in order, stops at the first absent one and throws a NullPointerException naming it. Otherwise
 * it casts the root to RelativeLayout and builds the binding.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

public final class EditUserAdvandInfoActivityBinding implements ViewBinding {
  /**
   * The cast root, reachable only through getRoot(); no public field exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText bankCardEv;

  @NonNull
  public final EditText bankInfoEv;

  @NonNull
  public final TextView bankInfoTv;

  @NonNull
  public final EditText idCardEv;

  @NonNull
  public final TextView idCardTv;

  @NonNull
  public final TableLayout listTable;

  @NonNull
  public final EditText nameEv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout saveBtn;

  @NonNull
  public final ProgressBar waitProgress;

  /**
   * Private; bind calls it only after all ten lookups succeeded.
   */
  private EditUserAdvandInfoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText bankCardEv, @NonNull EditText bankInfoEv, @NonNull TextView bankInfoTv,
      @NonNull EditText idCardEv, @NonNull TextView idCardTv, @NonNull TableLayout listTable,
      @NonNull EditText nameEv, @NonNull TextView nameTv, @NonNull LinearLayout saveBtn,
      @NonNull ProgressBar waitProgress) {
    this.rootView = rootView;
    this.bankCardEv = bankCardEv;
    this.bankInfoEv = bankInfoEv;
    this.bankInfoTv = bankInfoTv;
    this.idCardEv = idCardEv;
    this.idCardTv = idCardTv;
    this.listTable = listTable;
    this.nameEv = nameEv;
    this.nameTv = nameTv;
    this.saveBtn = saveBtn;
    this.waitProgress = waitProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUserAdvandInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUserAdvandInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, which would return parent instead of the layout root. A
    // true attachToParent needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.edit_user_advand_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUserAdvandInfoActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With several views absent, the earliest here is reported. If both name_ev and wait_progress
    // are missing, the message names name_ev.
    missingId: {
      id = R.id.bank_card_ev;
      EditText bankCardEv = ViewBindings.findChildViewById(rootView, id);
      if (bankCardEv == null) {
        break missingId;
      }

      id = R.id.bank_info_ev;
      EditText bankInfoEv = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoEv == null) {
        break missingId;
      }

      id = R.id.bank_info_tv;
      TextView bankInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoTv == null) {
        break missingId;
      }

      id = R.id.id_card_ev;
      EditText idCardEv = ViewBindings.findChildViewById(rootView, id);
      if (idCardEv == null) {
        break missingId;
      }

      id = R.id.id_card_tv;
      TextView idCardTv = ViewBindings.findChildViewById(rootView, id);
      if (idCardTv == null) {
        break missingId;
      }

      id = R.id.list_table;
      TableLayout listTable = ViewBindings.findChildViewById(rootView, id);
      if (listTable == null) {
        break missingId;
      }

      id = R.id.name_ev;
      EditText nameEv = ViewBindings.findChildViewById(rootView, id);
      if (nameEv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      LinearLayout saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.wait_progress;
      ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all ten ids were found, so a wrong
      // root type surfaces as ClassCastException only when nothing is missing.
      return new EditUserAdvandInfoActivityBinding((RelativeLayout) rootView, bankCardEv,
          bankInfoEv, bankInfoTv, idCardEv, idCardTv, listTable, nameEv, nameTv, saveBtn,
          waitProgress);
    }
    // Reached only by a break, so id is one of the ten R.id values above, and getResourceName
    // yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
