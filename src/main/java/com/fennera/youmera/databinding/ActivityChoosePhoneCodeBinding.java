/*
 * Binds the activity_choose_phone_code layout. inflate builds the tree, and bind resolves nine
 * child views by id under a LinearLayout root, among them an EditText, a ListView, a SideBarList
 * and a plain View. Both inflate overloads end in bind, and bind ends in the private constructor,
 * so an instance exists only when every view was found. The first missing id in lookup order
 * aborts with a NullPointerException naming it; a root that is not a LinearLayout fails its cast
 * instead.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.listview.SideBarList;

public final class ActivityChoosePhoneCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelSearch;

  @NonNull
  public final ImageView btnClearSearch;

  @NonNull
  public final EditText etSearchCode;

  @NonNull
  public final ImageView ivPhoneCodeSearch;

  @NonNull
  public final ListView lvPhoneCode;

  /**
   * Typed as plain View, so any view class that carries search_line is accepted.
   */
  @NonNull
  public final View searchLine;

  /**
   * Looked up under R.id.side_bar, a different id name from the sideBar id used in the car type
   * binding.
   */
  @NonNull
  public final SideBarList sideBar;

  @NonNull
  public final TextView tvPhoneCodeIndex;

  @NonNull
  public final TextView tvSearchResult;

  /**
   * Private; bind is its only caller and passes views it has already null-checked.
   */
  private ActivityChoosePhoneCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelSearch, @NonNull ImageView btnClearSearch,
      @NonNull EditText etSearchCode, @NonNull ImageView ivPhoneCodeSearch,
      @NonNull ListView lvPhoneCode, @NonNull View searchLine, @NonNull SideBarList sideBar,
      @NonNull TextView tvPhoneCodeIndex, @NonNull TextView tvSearchResult) {
    this.rootView = rootView;
    this.btnCancelSearch = btnCancelSearch;
    this.btnClearSearch = btnClearSearch;
    this.etSearchCode = etSearchCode;
    this.ivPhoneCodeSearch = ivPhoneCodeSearch;
    this.lvPhoneCode = lvPhoneCode;
    this.searchLine = searchLine;
    this.sideBar = sideBar;
    this.tvPhoneCodeIndex = tvPhoneCodeIndex;
    this.tvSearchResult = tvSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not matched to any container and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_phone_code, parent, false);
    // A true value requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePhoneCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order. If et_search_code is missing, id holds R.id.et_search_code at
    // the break: the two ids before it were found, the six after it are never searched, and the
    // message names et_search_code.
    missingId: {
      id = R.id.btn_cancel_search;
      TextView btnCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      id = R.id.btn_clear_search;
      ImageView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }

      id = R.id.et_search_code;
      EditText etSearchCode = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCode == null) {
        break missingId;
      }

      id = R.id.iv_phone_code_search;
      ImageView ivPhoneCodeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneCodeSearch == null) {
        break missingId;
      }

      id = R.id.lv_phone_code;
      ListView lvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (lvPhoneCode == null) {
        break missingId;
      }

      id = R.id.search_line;
      View searchLine = ViewBindings.findChildViewById(rootView, id);
      if (searchLine == null) {
        break missingId;
      }

      id = R.id.side_bar;
      // Cast to SideBarList on assignment, so a view of another class under side_bar throws
      // ClassCastException.
      SideBarList sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_phone_code_index;
      TextView tvPhoneCodeIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCodeIndex == null) {
        break missingId;
      }

      id = R.id.tv_search_result;
      TextView tvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResult == null) {
        break missingId;
      }

      return new ActivityChoosePhoneCodeBinding((LinearLayout) rootView, btnCancelSearch,
          btnClearSearch, etSearchCode, ivPhoneCodeSearch, lvPhoneCode, searchLine, sideBar,
          tvPhoneCodeIndex, tvSearchResult);
    }
    // Reached only through a break; id then names the failed lookup and is resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
