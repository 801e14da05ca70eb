/*
 * Binds the layout silde_activity_about_layout to typed references, so callers reach its 30 child
 * views and its root without their own lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each required id in a fixed order under the root. Only when every
 * lookup succeeds does it hand the views to the private constructor. If any id is absent, bind
 * names the first missing one in a NullPointerException and returns no binding, so a binding
 * object never holds a null field.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the tree through getRoot.
 * The public final fields give direct, typed access to the children and are set once, in the
 * constructor.
 */
public final class SildeActivityAboutLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts it to LinearLayout, so the layout's root element must
   * be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appCopyrightText;

  @NonNull
  public final LinearLayout appEMailLayout;

  @NonNull
  public final RelativeLayout appFaqLayout;

  @NonNull
  public final LinearLayout appMainWebsiteLayout;

  @NonNull
  public final LinearLayout appServerHotlineLayout;

  @NonNull
  public final TextView appTreatyText;

  @NonNull
  public final RelativeLayout appUbkRecommentLayout;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final LinearLayout bottomAreaLayout;

  @NonNull
  public final LinearLayout cameraVersionLayout;

  @NonNull
  public final TextView cameraVersionSeeMode;

  @NonNull
  public final TextView cameraVersionText;

  @NonNull
  public final LinearLayout ddpaiWechatPublicLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final ImageView feedbackNewIcon;

  @NonNull
  public final TextView feedbackkText;

  @NonNull
  public final TextView ivAppName;

  @NonNull
  public final LinearLayout llYoumeraBg;

  @NonNull
  public final LinearLayout newFunctionLayout;

  @NonNull
  public final ImageView personalVerNew;

  @NonNull
  public final LinearLayout saleHotlineLayout;

  @NonNull
  public final TextView saleHotlineText;

  @NonNull
  public final LinearLayout saleServiceLayout;

  @NonNull
  public final TextView saleServiceText;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvHotLine;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final LinearLayout versionCheckLayout;

  /**
   * Declared as plain View, so any view class carrying the id view_line satisfies its lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to build an instance. That keeps the rule that every argument
   * has already been checked for null.
   */
  private SildeActivityAboutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appCopyrightText, @NonNull LinearLayout appEMailLayout,
      @NonNull RelativeLayout appFaqLayout, @NonNull LinearLayout appMainWebsiteLayout,
      @NonNull LinearLayout appServerHotlineLayout, @NonNull TextView appTreatyText,
      @NonNull RelativeLayout appUbkRecommentLayout, @NonNull TextView appVersionText,
      @NonNull LinearLayout bottomAreaLayout, @NonNull LinearLayout cameraVersionLayout,
      @NonNull TextView cameraVersionSeeMode, @NonNull TextView cameraVersionText,
      @NonNull LinearLayout ddpaiWechatPublicLayout, @NonNull LinearLayout feedbackLayout,
      @NonNull ImageView feedbackNewIcon, @NonNull TextView feedbackkText,
      @NonNull TextView ivAppName, @NonNull LinearLayout llYoumeraBg,
      @NonNull LinearLayout newFunctionLayout, @NonNull ImageView personalVerNew,
      @NonNull LinearLayout saleHotlineLayout, @NonNull TextView saleHotlineText,
      @NonNull LinearLayout saleServiceLayout, @NonNull TextView saleServiceText,
      @NonNull TextView tvAppName, @NonNull TextView tvEmail, @NonNull TextView tvHotLine,
      @NonNull TextView tvWebsite, @NonNull LinearLayout versionCheckLayout,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.appCopyrightText = appCopyrightText;
    this.appEMailLayout = appEMailLayout;
    this.appFaqLayout = appFaqLayout;
    this.appMainWebsiteLayout = appMainWebsiteLayout;
    this.appServerHotlineLayout = appServerHotlineLayout;
    this.appTreatyText = appTreatyText;
    this.appUbkRecommentLayout = appUbkRecommentLayout;
    this.appVersionText = appVersionText;
    this.bottomAreaLayout = bottomAreaLayout;
    this.cameraVersionLayout = cameraVersionLayout;
    this.cameraVersionSeeMode = cameraVersionSeeMode;
    this.cameraVersionText = cameraVersionText;
    this.ddpaiWechatPublicLayout = ddpaiWechatPublicLayout;
    this.feedbackLayout = feedbackLayout;
    this.feedbackNewIcon = feedbackNewIcon;
    this.feedbackkText = feedbackkText;
    this.ivAppName = ivAppName;
    this.llYoumeraBg = llYoumeraBg;
    this.newFunctionLayout = newFunctionLayout;
    this.personalVerNew = personalVerNew;
    this.saleHotlineLayout = saleHotlineLayout;
    this.saleHotlineText = saleHotlineText;
    this.saleServiceLayout = saleServiceLayout;
    this.saleServiceText = saleServiceText;
    this.tvAppName = tvAppName;
    this.tvEmail = tvEmail;
    this.tvHotLine = tvHotLine;
    this.tvWebsite = tvWebsite;
    this.versionCheckLayout = versionCheckLayout;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same object that was passed to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the parent can impose no layout params on the root. The caller is
   * responsible for adding getRoot to a container.
   */
  @NonNull
  public static SildeActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view. When it is false, parent may be null.
   */
  @NonNull
  public static SildeActivityAboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it. Attaching
    // is left false here so that inflate returns the layout's own root rather than the parent.
    // That root is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.silde_activity_about_layout, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, which matches inflating with attach set to true but keeps
      // the returned view as the layout root.
      parent.addView(root);
    }
    // Any missing child view surfaces here as the exception thrown by bind, after the view has
    // already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as it contains all 30 ids in this order's
   * checks and has a LinearLayout root.
   */
  @NonNull
  public static SildeActivityAboutLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A labeled block serves as a single exit for failures. The success path returns from inside
    // it, so control only falls past the closing brace after a break, with id still holding the
    // lookup that failed.
    missingId: {
      // Lookups run in this fixed order, and the first null stops the rest. For example, if both
      // feedback_layout and tv_email are absent, only feedback_layout is reported.
      id = R.id.app_copyright_text;
      TextView appCopyrightText = ViewBindings.findChildViewById(rootView, id);
      if (appCopyrightText == null) {
        break missingId;
      }

      id = R.id.app_e_mail_layout;
      LinearLayout appEMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (appEMailLayout == null) {
        break missingId;
      }

      id = R.id.app_faq_layout;
      RelativeLayout appFaqLayout = ViewBindings.findChildViewById(rootView, id);
      if (appFaqLayout == null) {
        break missingId;
      }

      id = R.id.app_main_website_layout;
      LinearLayout appMainWebsiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (appMainWebsiteLayout == null) {
        break missingId;
      }

      id = R.id.app_server_hotline_layout;
      LinearLayout appServerHotlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (appServerHotlineLayout == null) {
        break missingId;
      }

      id = R.id.app_treaty_text;
      TextView appTreatyText = ViewBindings.findChildViewById(rootView, id);
      if (appTreatyText == null) {
        break missingId;
      }

      id = R.id.app_ubk_recomment_layout;
      RelativeLayout appUbkRecommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (appUbkRecommentLayout == null) {
        break missingId;
      }

      id = R.id.app_version_text;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.bottom_area_layout;
      LinearLayout bottomAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomAreaLayout == null) {
        break missingId;
      }

      id = R.id.camera_version_layout;
      LinearLayout cameraVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraVersionLayout == null) {
        break missingId;
      }

      id = R.id.camera_version_see_mode;
      TextView cameraVersionSeeMode = ViewBindings.findChildViewById(rootView, id);
      if (cameraVersionSeeMode == null) {
        break missingId;
      }

      id = R.id.camera_version_text;
      TextView cameraVersionText = ViewBindings.findChildViewById(rootView, id);
      if (cameraVersionText == null) {
        break missingId;
      }

      id = R.id.ddpai_wechat_public_layout;
      LinearLayout ddpaiWechatPublicLayout = ViewBindings.findChildViewById(rootView, id);
      if (ddpaiWechatPublicLayout == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.feedback_new_icon;
      ImageView feedbackNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackNewIcon == null) {
        break missingId;
      }

      id = R.id.feedbackk_text;
      TextView feedbackkText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackkText == null) {
        break missingId;
      }

      id = R.id.iv_app_name;
      // The lookup result is cast to TextView on assignment. A view of an unrelated class with
      // this id therefore throws ClassCastException here rather than taking the missing-id path,
      // and the same holds for every typed lookup in this block.
      TextView ivAppName = ViewBindings.findChildViewById(rootView, id);
      if (ivAppName == null) {
        break missingId;
      }

      id = R.id.ll_youmera_bg;
      LinearLayout llYoumeraBg = ViewBindings.findChildViewById(rootView, id);
      if (llYoumeraBg == null) {
        break missingId;
      }

      id = R.id.new_function_layout;
      LinearLayout newFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (newFunctionLayout == null) {
        break missingId;
      }

      id = R.id.personal_ver_new;
      ImageView personalVerNew = ViewBindings.findChildViewById(rootView, id);
      if (personalVerNew == null) {
        break missingId;
      }

      id = R.id.sale_hotline_layout;
      LinearLayout saleHotlineLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleHotlineLayout == null) {
        break missingId;
      }

      id = R.id.sale_hotline_text;
      TextView saleHotlineText = ViewBindings.findChildViewById(rootView, id);
      if (saleHotlineText == null) {
        break missingId;
      }

      id = R.id.sale_service_layout;
      LinearLayout saleServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleServiceLayout == null) {
        break missingId;
      }

      id = R.id.sale_service_text;
      TextView saleServiceText = ViewBindings.findChildViewById(rootView, id);
      if (saleServiceText == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast only after all 30 lookups succeed. A missing child is therefore reported
      // before a root of the wrong class can throw ClassCastException.
      return new SildeActivityAboutLayoutBinding((LinearLayout) rootView, appCopyrightText,
          appEMailLayout, appFaqLayout, appMainWebsiteLayout, appServerHotlineLayout, appTreatyText,
          appUbkRecommentLayout, appVersionText, bottomAreaLayout, cameraVersionLayout,
          cameraVersionSeeMode, cameraVersionText, ddpaiWechatPublicLayout, feedbackLayout,
          feedbackNewIcon, feedbackkText, ivAppName, llYoumeraBg, newFunctionLayout, personalVerNew,
          saleHotlineLayout, saleHotlineText, saleServiceLayout, saleServiceText, tvAppName,
          tvEmail, tvHotLine, tvWebsite, versionCheckLayout, viewLine);
    }
    // getResourceName turns the numeric id into a package:type/entry string. If
    // new_function_layout was missing, the message ends with the app package followed by
    // :id/new_function_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a binding with null fields, which
    // would break the NonNull promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
