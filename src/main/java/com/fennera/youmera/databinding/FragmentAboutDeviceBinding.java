/*
 * Holds references to the identified views of the fragment_about_device layout, so callers reach
 * them through fields instead of repeated lookups. A caller either inflates the layout with one of
 * the two inflate methods, which both end in bind, or passes an already inflated tree to bind
 * directly. bind looks up each child by resource ID in a fixed order. On the first one it cannot
 * find, it throws a NullPointerException naming that ID rather than returning a partly filled
 * object. The top element of the layout must be a ScrollView, because bind casts the root to that
 * type.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.listview.NoScrollListView;

/**
 * The constructor is private, so instances come only from bind, and every field is a final
 * reference into one inflated view tree.
 */
public final class FragmentAboutDeviceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout deviceImeiLayout;

  @NonNull
  public final LinearLayout deviceModelLayout;

  @NonNull
  public final LinearLayout deviceSnCodeLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout hotLineLayout;

  @NonNull
  public final LinearLayout llConnectedLayout;

  @NonNull
  public final LinearLayout llFragmentAboutDeviceYoumeraBg;

  @NonNull
  public final NoScrollListView lvLoginList;

  @NonNull
  public final ImageView personalVerNew;

  @NonNull
  public final LinearLayout remoteEventDetailLayout;

  @NonNull
  public final TextView tvCurrentLogin;

  @NonNull
  public final TextView tvCurrentLoginTitle;

  @NonNull
  public final TextView tvDeviceImei;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceModelTitle;

  @NonNull
  public final TextView tvDeviceSnCode;

  @NonNull
  public final TextView tvDeviceVersion;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvHotLine;

  @NonNull
  public final TextView tvRunningTime;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final LinearLayout versionCheckLayout;

  @NonNull
  public final LinearLayout versionLayout;

  /**
   * Typed as plain View, so a view of any class carrying this ID satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View viewFragmentAboutDeviceYoumeraBg;

  @NonNull
  public final LinearLayout websiteLayout;

  /**
   * Receives views that bind has already checked for null, and stores them as given without any
   * lookups of its own.
   */
  private FragmentAboutDeviceBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout deviceImeiLayout, @NonNull LinearLayout deviceModelLayout,
      @NonNull LinearLayout deviceSnCodeLayout, @NonNull LinearLayout emailLayout,
      @NonNull LinearLayout hotLineLayout, @NonNull LinearLayout llConnectedLayout,
      @NonNull LinearLayout llFragmentAboutDeviceYoumeraBg, @NonNull NoScrollListView lvLoginList,
      @NonNull ImageView personalVerNew, @NonNull LinearLayout remoteEventDetailLayout,
      @NonNull TextView tvCurrentLogin, @NonNull TextView tvCurrentLoginTitle,
      @NonNull TextView tvDeviceImei, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDeviceModelTitle, @NonNull TextView tvDeviceSnCode,
      @NonNull TextView tvDeviceVersion, @NonNull TextView tvEmail, @NonNull TextView tvHotLine,
      @NonNull TextView tvRunningTime, @NonNull TextView tvWebsite,
      @NonNull LinearLayout versionCheckLayout, @NonNull LinearLayout versionLayout,
      @NonNull View viewFragmentAboutDeviceYoumeraBg, @NonNull LinearLayout websiteLayout) {
    this.rootView = rootView;
    this.deviceImeiLayout = deviceImeiLayout;
    this.deviceModelLayout = deviceModelLayout;
    this.deviceSnCodeLayout = deviceSnCodeLayout;
    this.emailLayout = emailLayout;
    this.hotLineLayout = hotLineLayout;
    this.llConnectedLayout = llConnectedLayout;
    this.llFragmentAboutDeviceYoumeraBg = llFragmentAboutDeviceYoumeraBg;
    this.lvLoginList = lvLoginList;
    this.personalVerNew = personalVerNew;
    this.remoteEventDetailLayout = remoteEventDetailLayout;
    this.tvCurrentLogin = tvCurrentLogin;
    this.tvCurrentLoginTitle = tvCurrentLoginTitle;
    this.tvDeviceImei = tvDeviceImei;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceModelTitle = tvDeviceModelTitle;
    this.tvDeviceSnCode = tvDeviceSnCode;
    this.tvDeviceVersion = tvDeviceVersion;
    this.tvEmail = tvEmail;
    this.tvHotLine = tvHotLine;
    this.tvRunningTime = tvRunningTime;
    this.tvWebsite = tvWebsite;
    this.versionCheckLayout = versionCheckLayout;
    this.versionLayout = versionLayout;
    this.viewFragmentAboutDeviceYoumeraBg = viewFragmentAboutDeviceYoumeraBg;
    this.websiteLayout = websiteLayout;
  }

  /**
   * This covariant override narrows the View return type of ViewBinding to ScrollView, so callers
   * can use scrolling methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree is attached nowhere and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so inflate returns the layout
    // root rather than the parent and the parent only supplies layout parameters; attaching, if
    // wanted, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_about_device, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since the view is added to it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutDeviceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id is overwritten before each lookup, so after a break it holds the ID of the first view
    // that was not found. For example, if device_imei_layout exists but device_model_layout does
    // not, control leaves the block with id equal to R.id.device_model_layout, and the remaining
    // 23 lookups are skipped.
    missingId: {
      id = R.id.device_imei_layout;
      // findChildViewById is generic, so the assignment casts the result to LinearLayout; a view
      // of another class under this ID fails here with a ClassCastException rather than through
      // the null check.
      LinearLayout deviceImeiLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceImeiLayout == null) {
        break missingId;
      }

      id = R.id.device_model_layout;
      LinearLayout deviceModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelLayout == null) {
        break missingId;
      }

      id = R.id.device_sn_code_layout;
      LinearLayout deviceSnCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSnCodeLayout == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.hot_line_layout;
      LinearLayout hotLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLineLayout == null) {
        break missingId;
      }

      id = R.id.ll_connected_layout;
      LinearLayout llConnectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (llConnectedLayout == null) {
        break missingId;
      }

      id = R.id.ll_fragment_about_device_youmera_bg;
      LinearLayout llFragmentAboutDeviceYoumeraBg = ViewBindings.findChildViewById(rootView, id);
      if (llFragmentAboutDeviceYoumeraBg == null) {
        break missingId;
      }

      id = R.id.lv_login_list;
      NoScrollListView lvLoginList = ViewBindings.findChildViewById(rootView, id);
      if (lvLoginList == null) {
        break missingId;
      }

      id = R.id.personal_ver_new;
      ImageView personalVerNew = ViewBindings.findChildViewById(rootView, id);
      if (personalVerNew == null) {
        break missingId;
      }

      id = R.id.remote_event_detail_layout;
      LinearLayout remoteEventDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (remoteEventDetailLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_login;
      TextView tvCurrentLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLogin == null) {
        break missingId;
      }

      id = R.id.tv_current_login_title;
      TextView tvCurrentLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_imei;
      TextView tvDeviceImei = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceImei == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_device_model_title;
      TextView tvDeviceModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModelTitle == null) {
        break missingId;
      }

      id = R.id.tv_device_sn_code;
      TextView tvDeviceSnCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSnCode == null) {
        break missingId;
      }

      id = R.id.tv_device_version;
      TextView tvDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVersion == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_hot_line;
      TextView tvHotLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLine == null) {
        break missingId;
      }

      id = R.id.tv_running_time;
      TextView tvRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTime == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.version_check_layout;
      LinearLayout versionCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionCheckLayout == null) {
        break missingId;
      }

      id = R.id.version_layout;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.view_fragment_about_device_youmera_bg;
      View viewFragmentAboutDeviceYoumeraBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFragmentAboutDeviceYoumeraBg == null) {
        break missingId;
      }

      id = R.id.website_layout;
      LinearLayout websiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (websiteLayout == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed; the cast throws a ClassCastException if bind is
      // handed a tree whose root is not a ScrollView.
      return new FragmentAboutDeviceBinding((ScrollView) rootView, deviceImeiLayout,
          deviceModelLayout, deviceSnCodeLayout, emailLayout, hotLineLayout, llConnectedLayout,
          llFragmentAboutDeviceYoumeraBg, lvLoginList, personalVerNew, remoteEventDetailLayout,
          tvCurrentLogin, tvCurrentLoginTitle, tvDeviceImei, tvDeviceModel, tvDeviceModelTitle,
          tvDeviceSnCode, tvDeviceVersion, tvEmail, tvHotLine, tvRunningTime, tvWebsite,
          versionCheckLayout, versionLayout, viewFragmentAboutDeviceYoumeraBg, websiteLayout);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/name form so the message names the layout entry; it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller of inflate or bind ever receives a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
