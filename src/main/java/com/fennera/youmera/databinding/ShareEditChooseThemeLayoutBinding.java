/*
 * Binds the share_edit_choose_theme_layout layout to typed fields. Its LinearLayout root holds an
 * ImageView, two LinearLayouts and two EmojiconTextView instances. Callers inflate through either
 * inflate method or pass an existing tree to bind. bind checks all five children in order and
 * throws, naming the first one absent. The root field and getRoot return the same LinearLayout.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

public final class ShareEditChooseThemeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView themeAppendImg;

  @NonNull
  public final LinearLayout themeAppendLayout;

  @NonNull
  public final EmojiconTextView themeAppendText;

  @NonNull
  public final LinearLayout themeNewLayout;

  @NonNull
  public final EmojiconTextView themeNewText;

  private ShareEditChooseThemeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull ImageView themeAppendImg,
      @NonNull LinearLayout themeAppendLayout, @NonNull EmojiconTextView themeAppendText,
      @NonNull LinearLayout themeNewLayout, @NonNull EmojiconTextView themeNewText) {
    this.rootView = rootView;
    this.root = root;
    this.themeAppendImg = themeAppendImg;
    this.themeAppendLayout = themeAppendLayout;
    this.themeAppendText = themeAppendText;
    this.themeNewLayout = themeNewLayout;
    this.themeNewText = themeNewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareEditChooseThemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must not be null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ShareEditChooseThemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_edit_choose_theme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareEditChooseThemeLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Unlike the other bindings with a root field, this cast runs first. A root that is not a
      // LinearLayout throws ClassCastException before any child is searched for, even if every
      // child is missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.theme_append_img;
      ImageView themeAppendImg = ViewBindings.findChildViewById(rootView, id);
      if (themeAppendImg == null) {
        break missingId;
      }

      id = R.id.theme_append_layout;
      LinearLayout themeAppendLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeAppendLayout == null) {
        break missingId;
      }

      id = R.id.theme_append_text;
      EmojiconTextView themeAppendText = ViewBindings.findChildViewById(rootView, id);
      if (themeAppendText == null) {
        break missingId;
      }

      // theme_new_layout is typed here as a LinearLayout. A view with this id of another type
      // would fail the implicit cast on assignment with ClassCastException, not with the
      // missing-view error.
      id = R.id.theme_new_layout;
      LinearLayout themeNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeNewLayout == null) {
        break missingId;
      }

      id = R.id.theme_new_text;
      EmojiconTextView themeNewText = ViewBindings.findChildViewById(rootView, id);
      if (themeNewText == null) {
        break missingId;
      }

      // rootView is cast again here. It is the object already held in root, so the binding's two
      // root references always match.
      return new ShareEditChooseThemeLayoutBinding((LinearLayout) rootView, root, themeAppendImg,
          themeAppendLayout, themeAppendText, themeNewLayout, themeNewText);
    }
    // For a tree missing only theme_new_text, every earlier check passes and this resolves to
    // com.fennera.youmera:id/theme_new_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
