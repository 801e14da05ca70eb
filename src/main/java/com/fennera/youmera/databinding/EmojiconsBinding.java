/*
 * Wraps the emojicons layout, which has a RelativeLayout root holding a backspace button, a
 * ViewPager, a LinearLayout tab strip and five tab buttons. inflate creates the view tree and
 * hands its root to bind. bind resolves the eight child views by ID in a fixed order and builds an
 * instance only when every one is found. Callers then read the public final fields to reach those
 * views and use getRoot for the view to display.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fennera.youmera.R;

public final class EmojiconsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton emojisBackspace;

  @NonNull
  public final ViewPager emojisPager;

  @NonNull
  public final LinearLayout emojisTab;

  @NonNull
  public final ImageButton emojisTab0People;

  @NonNull
  public final ImageButton emojisTab1Nature;

  @NonNull
  public final ImageButton emojisTab2Objects;

  @NonNull
  public final ImageButton emojisTab3Cars;

  @NonNull
  public final ImageButton emojisTab4Punctuation;

  private EmojiconsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton emojisBackspace, @NonNull ViewPager emojisPager,
      @NonNull LinearLayout emojisTab, @NonNull ImageButton emojisTab0People,
      @NonNull ImageButton emojisTab1Nature, @NonNull ImageButton emojisTab2Objects,
      @NonNull ImageButton emojisTab3Cars, @NonNull ImageButton emojisTab4Punctuation) {
    this.rootView = rootView;
    this.emojisBackspace = emojisBackspace;
    this.emojisPager = emojisPager;
    this.emojisTab = emojisTab;
    this.emojisTab0People = emojisTab0People;
    this.emojisTab1Nature = emojisTab1Nature;
    this.emojisTab2Objects = emojisTab2Objects;
    this.emojisTab3Cars = emojisTab3Cars;
    this.emojisTab4Punctuation = emojisTab4Punctuation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off in this call, so the only attach is the addView below, and that
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.emojicons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiconsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup sets id before it searches, so when a break leaves this block, id names the
    // first view that was not found. For example, if the pager is absent, id stays
    // R.id.emojis_pager, and the five tab lookups after it never run.
    missingId: {
      id = R.id.emojis_backspace;
      ImageButton emojisBackspace = ViewBindings.findChildViewById(rootView, id);
      if (emojisBackspace == null) {
        break missingId;
      }

      id = R.id.emojis_pager;
      ViewPager emojisPager = ViewBindings.findChildViewById(rootView, id);
      if (emojisPager == null) {
        break missingId;
      }

      id = R.id.emojis_tab;
      LinearLayout emojisTab = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab == null) {
        break missingId;
      }

      id = R.id.emojis_tab_0_people;
      ImageButton emojisTab0People = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab0People == null) {
        break missingId;
      }

      id = R.id.emojis_tab_1_nature;
      ImageButton emojisTab1Nature = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab1Nature == null) {
        break missingId;
      }

      id = R.id.emojis_tab_2_objects;
      ImageButton emojisTab2Objects = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab2Objects == null) {
        break missingId;
      }

      id = R.id.emojis_tab_3_cars;
      ImageButton emojisTab3Cars = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab3Cars == null) {
        break missingId;
      }

      id = R.id.emojis_tab_4_punctuation;
      ImageButton emojisTab4Punctuation = ViewBindings.findChildViewById(rootView, id);
      if (emojisTab4Punctuation == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires rootView to be a
      // RelativeLayout, or it throws ClassCastException.
      return new EmojiconsBinding((RelativeLayout) rootView, emojisBackspace, emojisPager,
          emojisTab, emojisTab0People, emojisTab1Nature, emojisTab2Objects, emojisTab3Cars,
          emojisTab4Punctuation);
    }
    // Control arrives here only through a break, because the labelled block ends in a return.
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
