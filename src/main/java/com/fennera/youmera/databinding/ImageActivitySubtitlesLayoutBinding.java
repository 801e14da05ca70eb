/*
 * Wraps the subtitles screen so each of its views can be reached through a typed field: a
 * RelativeLayout root holding two Buttons, an empty-state TextView, two EmojiconEditTexts, a
 * ListView, two LinearLayouts and a ProgressBar. Both inflate overloads build the view tree and
 * hand it to bind. bind looks up each child by id and throws at the first one that is absent. Only
 * when every lookup succeeds does it call the private constructor, so no binding exists with a
 * view missing.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;

public final class ImageActivitySubtitlesLayoutBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout as the public root field; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNextSubtitles;

  @NonNull
  public final Button btnTranslate;

  @NonNull
  public final TextView empty;

  @NonNull
  public final EmojiconEditText etxtSubtitlesEn;

  @NonNull
  public final EmojiconEditText etxtSubtitlesZh;

  @NonNull
  public final ListView listSubtitles;

  /**
   * Not looked up by id: bind fills it with rootView itself, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout subtitleTransLayout;

  @NonNull
  public final LinearLayout svrSubtitlesLayout;

  @NonNull
  public final ProgressBar waitProgress;

  private ImageActivitySubtitlesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNextSubtitles, @NonNull Button btnTranslate, @NonNull TextView empty,
      @NonNull EmojiconEditText etxtSubtitlesEn, @NonNull EmojiconEditText etxtSubtitlesZh,
      @NonNull ListView listSubtitles, @NonNull RelativeLayout root,
      @NonNull LinearLayout subtitleTransLayout, @NonNull LinearLayout svrSubtitlesLayout,
      @NonNull ProgressBar waitProgress) {
    this.rootView = rootView;
    this.btnNextSubtitles = btnNextSubtitles;
    this.btnTranslate = btnTranslate;
    this.empty = empty;
    this.etxtSubtitlesEn = etxtSubtitlesEn;
    this.etxtSubtitlesZh = etxtSubtitlesZh;
    this.listSubtitles = listSubtitles;
    this.root = root;
    this.subtitleTransLayout = subtitleTransLayout;
    this.svrSubtitlesLayout = svrSubtitlesLayout;
    this.waitProgress = waitProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageActivitySubtitlesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageActivitySubtitlesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the inflater uses parent only to build
    // layout params and returns the layout's own root rather than parent; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.image_activity_subtitles_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageActivitySubtitlesLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view's id; with both buttons absent, only btn_next_subtitles is reported because it is
    // checked first.
    missingId: {
      id = R.id.btn_next_subtitles;
      // Searches the views under rootView; the result is cast to the declared type, so a view with
      // this id but of another class throws ClassCastException instead of taking the missing-id
      // path.
      Button btnNextSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSubtitles == null) {
        break missingId;
      }

      id = R.id.btn_translate;
      Button btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.etxt_subtitles_en;
      EmojiconEditText etxtSubtitlesEn = ViewBindings.findChildViewById(rootView, id);
      if (etxtSubtitlesEn == null) {
        break missingId;
      }

      id = R.id.etxt_subtitles_zh;
      EmojiconEditText etxtSubtitlesZh = ViewBindings.findChildViewById(rootView, id);
      if (etxtSubtitlesZh == null) {
        break missingId;
      }

      id = R.id.list_subtitles;
      ListView listSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (listSubtitles == null) {
        break missingId;
      }

      // No id check here because this is the root itself; the cast throws ClassCastException if
      // the layout's top view is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.subtitle_trans_layout;
      LinearLayout subtitleTransLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTransLayout == null) {
        break missingId;
      }

      id = R.id.svr_subtitles_layout;
      LinearLayout svrSubtitlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (svrSubtitlesLayout == null) {
        break missingId;
      }

      id = R.id.wait_progress;
      ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      return new ImageActivitySubtitlesLayoutBinding((RelativeLayout) rootView, btnNextSubtitles,
          btnTranslate, empty, etxtSubtitlesEn, etxtSubtitlesZh, listSubtitles, root,
          subtitleTransLayout, svrSubtitlesLayout, waitProgress);
    }
    // Reached only through a break; getResourceName turns the numeric id into text of the form
    // package:id/entry, for example ending in id/list_subtitles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
