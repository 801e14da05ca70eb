/*
 * Wraps the local_player_osd_layout resource so callers get typed references to its player
 * controls instead of repeated id lookups. Either inflate overload builds the view tree from the
 * layout and hands it to bind. bind looks up eighteen child views by id, casts the root to
 * RelativeLayout and passes everything to the private constructor. The resulting object holds only
 * final references, so it reflects the tree as it was bound. bind can also be called directly on a
 * tree inflated elsewhere, as long as its root is a RelativeLayout and it contains every required
 * id.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.SRProgressView;

public final class LocalPlayerOsdLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind stores the same object in
   * rlPlayerOsdRoot, so the two references point to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPlayerDownload;

  @NonNull
  public final ImageView btnPlayerLastFile;

  @NonNull
  public final ImageView btnPlayerMore;

  @NonNull
  public final ImageView btnPlayerNextFile;

  @NonNull
  public final ImageView btnPlayerShare;

  /**
   * Declared as SRProgressView rather than a platform widget; the generic lookup in bind casts to
   * this type on assignment, so a view of another class under btn_player_sr fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final SRProgressView btnPlayerSr;

  @NonNull
  public final ImageView btnPlayerSwitchLandscape;

  @NonNull
  public final LinearLayout llLandscapeButtonLayout;

  @NonNull
  public final LinearLayout llPlayerProgressLayout;

  @NonNull
  public final ImageView menuSnapshot;

  @NonNull
  public final ImageView pause;

  /**
   * Not found by id: bind casts the root itself, so this is the layout's outermost RelativeLayout
   * and not one of its children.
   */
  @NonNull
  public final RelativeLayout rlPlayerOsdRoot;

  @NonNull
  public final RelativeLayout rlPlayerTitleBar;

  @NonNull
  public final SeekBar timeseekBar;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView tvCurrentRecordTime;

  @NonNull
  public final TextView tvPlayerCurrentTime;

  @NonNull
  public final TextView tvPlayerTotalTime;

  @NonNull
  public final TextView tvTransportRate;

  /**
   * Private so that bind is the only way to build an instance, which means every field is set only
   * after each lookup has returned a non-null view.
   */
  private LocalPlayerOsdLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPlayerDownload, @NonNull ImageView btnPlayerLastFile,
      @NonNull ImageView btnPlayerMore, @NonNull ImageView btnPlayerNextFile,
      @NonNull ImageView btnPlayerShare, @NonNull SRProgressView btnPlayerSr,
      @NonNull ImageView btnPlayerSwitchLandscape, @NonNull LinearLayout llLandscapeButtonLayout,
      @NonNull LinearLayout llPlayerProgressLayout, @NonNull ImageView menuSnapshot,
      @NonNull ImageView pause, @NonNull RelativeLayout rlPlayerOsdRoot,
      @NonNull RelativeLayout rlPlayerTitleBar, @NonNull SeekBar timeseekBar,
      @NonNull ImageView titleBack, @NonNull TextView tvCurrentRecordTime,
      @NonNull TextView tvPlayerCurrentTime, @NonNull TextView tvPlayerTotalTime,
      @NonNull TextView tvTransportRate) {
    this.rootView = rootView;
    this.btnPlayerDownload = btnPlayerDownload;
    this.btnPlayerLastFile = btnPlayerLastFile;
    this.btnPlayerMore = btnPlayerMore;
    this.btnPlayerNextFile = btnPlayerNextFile;
    this.btnPlayerShare = btnPlayerShare;
    this.btnPlayerSr = btnPlayerSr;
    this.btnPlayerSwitchLandscape = btnPlayerSwitchLandscape;
    this.llLandscapeButtonLayout = llLandscapeButtonLayout;
    this.llPlayerProgressLayout = llPlayerProgressLayout;
    this.menuSnapshot = menuSnapshot;
    this.pause = pause;
    this.rlPlayerOsdRoot = rlPlayerOsdRoot;
    this.rlPlayerTitleBar = rlPlayerTitleBar;
    this.timeseekBar = timeseekBar;
    this.titleBack = titleBack;
    this.tvCurrentRecordTime = tvCurrentRecordTime;
    this.tvPlayerCurrentTime = tvPlayerCurrentTime;
    this.tvPlayerTotalTime = tvPlayerTotalTime;
    this.tvTransportRate = tvTransportRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will be added to a known ViewGroup.
   */
  @NonNull
  public static LocalPlayerOsdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches afterwards, so parent only supplies layout
   * params during inflation; when attachToParent is true parent must be non-null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static LocalPlayerOsdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.local_player_osd_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the tree before building the binding: each required id is looked up in a fixed order,
   * and the first one that returns null ends the search, so at most one missing view is reported
   * per call.
   */
  @NonNull
  public static LocalPlayerOsdLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id holds the most recent lookup, so breaking out of this labelled block leaves it pointing
    // at the view that failed, which the code after the block turns into the error message.
    missingId: {
      id = R.id.btn_player_download;
      ImageView btnPlayerDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerDownload == null) {
        break missingId;
      }

      id = R.id.btn_player_last_file;
      ImageView btnPlayerLastFile = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerLastFile == null) {
        break missingId;
      }

      id = R.id.btn_player_more;
      ImageView btnPlayerMore = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerMore == null) {
        break missingId;
      }

      id = R.id.btn_player_next_file;
      ImageView btnPlayerNextFile = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerNextFile == null) {
        break missingId;
      }

      id = R.id.btn_player_share;
      ImageView btnPlayerShare = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerShare == null) {
        break missingId;
      }

      // Example of the order mattering: if btn_player_sr is absent, the five lookups above
      // succeed, the block exits here with id set to btn_player_sr, and the views below are never
      // checked.
      id = R.id.btn_player_sr;
      SRProgressView btnPlayerSr = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerSr == null) {
        break missingId;
      }

      id = R.id.btn_player_switch_landscape;
      ImageView btnPlayerSwitchLandscape = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayerSwitchLandscape == null) {
        break missingId;
      }

      id = R.id.ll_landscape_button_layout;
      LinearLayout llLandscapeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLandscapeButtonLayout == null) {
        break missingId;
      }

      id = R.id.ll_player_progress_layout;
      LinearLayout llPlayerProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerProgressLayout == null) {
        break missingId;
      }

      id = R.id.menu_snapshot;
      ImageView menuSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (menuSnapshot == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      // The root is cast, not searched; a layout whose root is not a RelativeLayout fails here
      // with ClassCastException before the remaining ids are checked.
      RelativeLayout rlPlayerOsdRoot = (RelativeLayout) rootView;

      id = R.id.rl_player_title_bar;
      RelativeLayout rlPlayerTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayerTitleBar == null) {
        break missingId;
      }

      id = R.id.timeseek_bar;
      SeekBar timeseekBar = ViewBindings.findChildViewById(rootView, id);
      if (timeseekBar == null) {
        break missingId;
      }

      id = R.id.title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.tv_current_record_time;
      TextView tvCurrentRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_player_current_time;
      TextView tvPlayerCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_player_total_time;
      TextView tvPlayerTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_transport_rate;
      TextView tvTransportRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportRate == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the same root object is passed twice,
      // as rootView and as rlPlayerOsdRoot.
      return new LocalPlayerOsdLayoutBinding((RelativeLayout) rootView, btnPlayerDownload,
          btnPlayerLastFile, btnPlayerMore, btnPlayerNextFile, btnPlayerShare, btnPlayerSr,
          btnPlayerSwitchLandscape, llLandscapeButtonLayout, llPlayerProgressLayout, menuSnapshot,
          pause, rlPlayerOsdRoot, rlPlayerTitleBar, timeseekBar, titleBack, tvCurrentRecordTime,
          tvPlayerCurrentTime, tvPlayerTotalTime, tvTransportRate);
    }
    // getResourceName gives the full package:id/name form, so the message identifies the exact id
    // that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
