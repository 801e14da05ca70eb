/*
 * Gives typed access to the emojicon_fragment_activity layout, whose root is a VKeyboardLayout.
 * inflate inflates it, optionally attaches it to a parent, and calls bind. bind looks up
 * alpha_click_view, emoj_face_board and foot_input_form in that order and throws a
 * NullPointerException naming the first absent one. The root is stored twice: as rootView for
 * getRoot and as the public keyBoardLayout.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.emojicon.VKeyboardLayout;

public final class EmojiconFragmentActivityBinding implements ViewBinding {
  @NonNull
  private final VKeyboardLayout rootView;

  @NonNull
  public final FrameLayout alphaClickView;

  @NonNull
  public final LinearLayout emojFaceBoard;

  @NonNull
  public final LinearLayout footInputForm;

  /**
   * Same object as rootView; bind takes it from the cast root, not from a lookup.
   */
  @NonNull
  public final VKeyboardLayout keyBoardLayout;

  private EmojiconFragmentActivityBinding(@NonNull VKeyboardLayout rootView,
      @NonNull FrameLayout alphaClickView, @NonNull LinearLayout emojFaceBoard,
      @NonNull LinearLayout footInputForm, @NonNull VKeyboardLayout keyBoardLayout) {
    this.rootView = rootView;
    this.alphaClickView = alphaClickView;
    this.emojFaceBoard = emojFaceBoard;
    this.footInputForm = footInputForm;
    this.keyBoardLayout = keyBoardLayout;
  }

  @Override
  @NonNull
  public VKeyboardLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiconFragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiconFragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below so the returned view is the layout root. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.emojicon_fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiconFragmentActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alpha_click_view;
      FrameLayout alphaClickView = ViewBindings.findChildViewById(rootView, id);
      if (alphaClickView == null) {
        break missingId;
      }

      id = R.id.emoj_face_board;
      LinearLayout emojFaceBoard = ViewBindings.findChildViewById(rootView, id);
      if (emojFaceBoard == null) {
        break missingId;
      }

      id = R.id.foot_input_form;
      LinearLayout footInputForm = ViewBindings.findChildViewById(rootView, id);
      if (footInputForm == null) {
        break missingId;
      }

      // The cast follows the three lookups, so a root of another class throws ClassCastException
      // only when all three children exist.
      VKeyboardLayout keyBoardLayout = (VKeyboardLayout) rootView;

      // rootView is cast a second time for the first argument; both casts yield the one root
      // object.
      return new EmojiconFragmentActivityBinding((VKeyboardLayout) rootView, alphaClickView,
          emojFaceBoard, footInputForm, keyBoardLayout);
    }
    // id holds the last id assigned before the break, such as emoj_face_board when that view alone
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
