/*
 * Binds the layout silde_activity_about_volvo_layout to typed references, using the same inflate,
 * bind and constructor path as SildeActivityAboutLayoutBinding. Here, several entries are
 * RelativeLayout where that class declares LinearLayout, such as appEMailLayout and
 * feedbackLayout. Code written against one binding therefore cannot be pointed at the other layout
 * without changes. bind checks 17 ids in a fixed order and reports the first absent one in a
 * NullPointerException. The public field root is not looked up by id; it is the root view itself.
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

public final class SildeActivityAboutVolvoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appCopyrightText;

  @NonNull
  public final RelativeLayout appEMailLayout;

  @NonNull
  public final RelativeLayout appFaqLayout;

  @NonNull
  public final RelativeLayout appMainWebsiteLayout;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final RelativeLayout appServerHotlineLayout;

  @NonNull
  public final TextView appTreatyText;

  @NonNull
  public final RelativeLayout appUbkRecommentLayout;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final LinearLayout bottomAreaLayout;

  @NonNull
  public final TextView checkLabText;

  @NonNull
  public final RelativeLayout feedbackLayout;

  @NonNull
  public final ImageView feedbackNewIcon;

  @NonNull
  public final TextView feedbackkText;

  @NonNull
  public final RelativeLayout newFunctionLayout;

  @NonNull
  public final ImageView personalVerNew;

  /**
   * Holds the same object as rootView and getRoot, so changes made through either reference affect
   * the same view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RelativeLayout versionCheckLayout;

  /**
   * Private, and only reached from bind once all 17 lookups have produced non-null views.
   */
  private SildeActivityAboutVolvoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appCopyrightText, @NonNull RelativeLayout appEMailLayout,
      @NonNull RelativeLayout appFaqLayout, @NonNull RelativeLayout appMainWebsiteLayout,
      @NonNull TextView appNameText, @NonNull RelativeLayout appServerHotlineLayout,
      @NonNull TextView appTreatyText, @NonNull RelativeLayout appUbkRecommentLayout,
      @NonNull TextView appVersionText, @NonNull LinearLayout bottomAreaLayout,
      @NonNull TextView checkLabText, @NonNull RelativeLayout feedbackLayout,
      @NonNull ImageView feedbackNewIcon, @NonNull TextView feedbackkText,
      @NonNull RelativeLayout newFunctionLayout, @NonNull ImageView personalVerNew,
      @NonNull LinearLayout root, @NonNull RelativeLayout versionCheckLayout) {
    this.rootView = rootView;
    this.appCopyrightText = appCopyrightText;
    this.appEMailLayout = appEMailLayout;
    this.appFaqLayout = appFaqLayout;
    this.appMainWebsiteLayout = appMainWebsiteLayout;
    this.appNameText = appNameText;
    this.appServerHotlineLayout = appServerHotlineLayout;
    this.appTreatyText = appTreatyText;
    this.appUbkRecommentLayout = appUbkRecommentLayout;
    this.appVersionText = appVersionText;
    this.bottomAreaLayout = bottomAreaLayout;
    this.checkLabText = checkLabText;
    this.feedbackLayout = feedbackLayout;
    this.feedbackNewIcon = feedbackNewIcon;
    this.feedbackkText = feedbackkText;
    this.newFunctionLayout = newFunctionLayout;
    this.personalVerNew = personalVerNew;
    this.root = root;
    this.versionCheckLayout = versionCheckLayout;
  }

  /**
   * Returns the view passed to bind, which is the same instance as the field root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and is attached by
   * the caller.
   */
  @NonNull
  public static SildeActivityAboutVolvoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static SildeActivityAboutVolvoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root for bind.
    // Passing parent still lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.silde_activity_about_volvo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and which contains all 17 required ids. Each
   * typed lookup also throws ClassCastException if a view with the right id has the wrong class.
   */
  @NonNull
  public static SildeActivityAboutVolvoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The success path returns from inside this labeled block. Leaving it by break means id holds
    // the failed lookup, which is then turned into the exception message.
    missingId: {
      id = R.id.app_copyright_text;
      TextView appCopyrightText = ViewBindings.findChildViewById(rootView, id);
      if (appCopyrightText == null) {
        break missingId;
      }

      id = R.id.app_e_mail_layout;
      RelativeLayout appEMailLayout = ViewBindings.findChildViewById(rootView, id);
      if (appEMailLayout == null) {
        break missingId;
      }

      id = R.id.app_faq_layout;
      RelativeLayout appFaqLayout = ViewBindings.findChildViewById(rootView, id);
      if (appFaqLayout == null) {
        break missingId;
      }

      id = R.id.app_main_website_layout;
      RelativeLayout appMainWebsiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (appMainWebsiteLayout == null) {
        break missingId;
      }

      id = R.id.app_name_text;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.app_server_hotline_layout;
      RelativeLayout appServerHotlineLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.check_lab_text;
      TextView checkLabText = ViewBindings.findChildViewById(rootView, id);
      if (checkLabText == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      RelativeLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.new_function_layout;
      RelativeLayout newFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (newFunctionLayout == null) {
        break missingId;
      }

      id = R.id.personal_ver_new;
      ImageView personalVerNew = ViewBindings.findChildViewById(rootView, id);
      if (personalVerNew == null) {
        break missingId;
      }

      // This cast runs before the version_check_layout lookup. If the root is not a LinearLayout,
      // ClassCastException is thrown even when version_check_layout is also missing, so that
      // missing id is never reported.
      LinearLayout root = (LinearLayout) rootView;

      // Last lookup in the order, so it is reported only when all 16 earlier ids were found.
      id = R.id.version_check_layout;
      RelativeLayout versionCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionCheckLayout == null) {
        break missingId;
      }

      // The first argument and root are the same view cast twice, which is why the field root and
      // getRoot always agree.
      return new SildeActivityAboutVolvoLayoutBinding((LinearLayout) rootView, appCopyrightText,
          appEMailLayout, appFaqLayout, appMainWebsiteLayout, appNameText, appServerHotlineLayout,
          appTreatyText, appUbkRecommentLayout, appVersionText, bottomAreaLayout, checkLabText,
          feedbackLayout, feedbackNewIcon, feedbackkText, newFunctionLayout, personalVerNew, root,
          versionCheckLayout);
    }
    // id still holds the lookup that broke out of the block. For example, a missing check_lab_text
    // produces a message ending in :id/check_lab_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no partially bound object exists, which keeps every NonNull field in this
    // class non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
