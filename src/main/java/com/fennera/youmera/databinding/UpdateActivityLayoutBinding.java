/*
 * Holds typed references to the views of the update_activity_layout resource, so callers can reach
 * them without doing their own id lookups. Either inflate overload inflates that layout, may add
 * it to a parent, and passes the root to bind. bind can also be called directly on a view that
 * already contains this layout. bind looks up each child by its R.id in a fixed order, then passes
 * the results, plus the root cast to LinearLayout, to the private constructor. If any lookup comes
 * back null, no binding is built and a NullPointerException names the missing resource.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.VLoadStatusView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding stays tied to the view tree it was built from. If the layout is inflated
 * again, a fresh binding is needed to reach the new views.
 */
public final class UpdateActivityLayoutBinding implements ViewBinding {
  /**
   * Set from the view passed to bind rather than found by id, and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Matched to cloud_phone_layout. Like every public field below, it is non-null, because bind
   * refuses to build the binding when any lookup fails.
   */
  @NonNull
  public final RelativeLayout cloudPhoneLayout;

  /**
   * The six errorLayout fields are TextViews matched to the error_layout_* ids. This class only
   * exposes them and never sets their text or visibility.
   */
  @NonNull
  public final TextView errorLayoutConnCamera;

  @NonNull
  public final TextView errorLayoutConnInternet;

  @NonNull
  public final TextView errorLayoutDownladView;

  @NonNull
  public final TextView errorLayoutSuccessReboot;

  @NonNull
  public final TextView errorLayoutUpload;

  @NonNull
  public final TextView errorLayoutWaitReboot;

  /**
   * The loadStatus fields are grouped by id prefix. The conn_camera, internet, download, success,
   * upload and wait_reboot groups each have a LinearLayout row and a VLoadStatusView view. Each
   * group also has a TextView text, except the internet group, whose text id is
   * load_status_conn_internet_text.
   */
  @NonNull
  public final LinearLayout loadStatusConnCameraRow;

  @NonNull
  public final TextView loadStatusConnCameraText;

  @NonNull
  public final VLoadStatusView loadStatusConnCameraView;

  @NonNull
  public final TextView loadStatusConnInternetText;

  @NonNull
  public final LinearLayout loadStatusDownladRow;

  @NonNull
  public final VLoadStatusView loadStatusDownladView;

  /**
   * Only the download and upload groups also carry a ProgressBar and a TextView bound to the
   * matching progressBar_size id.
   */
  @NonNull
  public final ProgressBar loadStatusDownloadProgressBar;

  @NonNull
  public final TextView loadStatusDownloadProgressBarSize;

  @NonNull
  public final TextView loadStatusDownloadText;

  @NonNull
  public final LinearLayout loadStatusInternetRow;

  @NonNull
  public final VLoadStatusView loadStatusInternetView;

  @NonNull
  public final LinearLayout loadStatusSuccessRow;

  @NonNull
  public final TextView loadStatusSuccessText;

  @NonNull
  public final VLoadStatusView loadStatusSuccessView;

  @NonNull
  public final ProgressBar loadStatusUploadProgressBar;

  @NonNull
  public final TextView loadStatusUploadProgressBarSize;

  @NonNull
  public final LinearLayout loadStatusUploadRow;

  @NonNull
  public final TextView loadStatusUploadText;

  @NonNull
  public final VLoadStatusView loadStatusUploadView;

  @NonNull
  public final LinearLayout loadStatusWaitRebootRow;

  @NonNull
  public final TextView loadStatusWaitRebootText;

  @NonNull
  public final VLoadStatusView loadStatusWaitRebootView;

  /**
   * Paired with cloudPhoneLayout as the second RelativeLayout found by id, apart from
   * updateAnimationLayout.
   */
  @NonNull
  public final RelativeLayout phoneCameraLayout;

  /**
   * Typed as TextView, as is updateExitBtn, so callers attach click listeners to TextViews rather
   * than Button instances.
   */
  @NonNull
  public final TextView updateAgainBtn;

  /**
   * Matched to update_animation_camera. It is one of several ImageViews in the update_animation_*
   * group, which also has a text label beside it.
   */
  @NonNull
  public final ImageView updateAnimationCamera;

  @NonNull
  public final TextView updateAnimationCameraName;

  @NonNull
  public final ImageView updateAnimationCloud;

  @NonNull
  public final ImageView updateAnimationFrameCloudPhone;

  @NonNull
  public final ImageView updateAnimationFramePhoneCamera;

  /**
   * The RelativeLayout matched to update_animation_layout. This binding holds it as a separate
   * reference from the ImageViews and does not record which views are nested inside it.
   */
  @NonNull
  public final RelativeLayout updateAnimationLayout;

  @NonNull
  public final ImageView updateAnimationPhone;

  @NonNull
  public final LinearLayout updateAnimationSuccessLayout;

  @NonNull
  public final TextView updateAnimationSuccessText;

  @NonNull
  public final ImageView updateAnimationTweenCloudPhone;

  @NonNull
  public final ImageView updateAnimationTweenPhoneCamera;

  @NonNull
  public final TextView updateExitBtn;

  /**
   * A LinearLayout matched to update_manual_layout. This class does not set its visibility.
   */
  @NonNull
  public final LinearLayout updateManualLayout;

  /**
   * updateRunFlagLable and updateRunFlagText are separate TextViews with their own ids. This class
   * writes nothing into either one.
   */
  @NonNull
  public final TextView updateRunFlagLable;

  @NonNull
  public final TextView updateRunFlagText;

  @NonNull
  public final TextView updateTitleText;

  /**
   * Takes the views bind has already resolved, in the same order as the fields, and does no checks
   * of its own. The non-null guarantee therefore rests entirely on bind. Adding a view means
   * adding a field, a parameter, an assignment and a lookup in bind. The positional call at the
   * end of bind must match this parameter list exactly: many parameters share the type TextView,
   * so a swapped pair would still compile and bind the wrong views.
   */
  private UpdateActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout cloudPhoneLayout, @NonNull TextView errorLayoutConnCamera,
      @NonNull TextView errorLayoutConnInternet, @NonNull TextView errorLayoutDownladView,
      @NonNull TextView errorLayoutSuccessReboot, @NonNull TextView errorLayoutUpload,
      @NonNull TextView errorLayoutWaitReboot, @NonNull LinearLayout loadStatusConnCameraRow,
      @NonNull TextView loadStatusConnCameraText,
      @NonNull VLoadStatusView loadStatusConnCameraView,
      @NonNull TextView loadStatusConnInternetText, @NonNull LinearLayout loadStatusDownladRow,
      @NonNull VLoadStatusView loadStatusDownladView,
      @NonNull ProgressBar loadStatusDownloadProgressBar,
      @NonNull TextView loadStatusDownloadProgressBarSize,
      @NonNull TextView loadStatusDownloadText, @NonNull LinearLayout loadStatusInternetRow,
      @NonNull VLoadStatusView loadStatusInternetView,
      @NonNull LinearLayout loadStatusSuccessRow, @NonNull TextView loadStatusSuccessText,
      @NonNull VLoadStatusView loadStatusSuccessView,
      @NonNull ProgressBar loadStatusUploadProgressBar,
      @NonNull TextView loadStatusUploadProgressBarSize,
      @NonNull LinearLayout loadStatusUploadRow, @NonNull TextView loadStatusUploadText,
      @NonNull VLoadStatusView loadStatusUploadView,
      @NonNull LinearLayout loadStatusWaitRebootRow,
      @NonNull TextView loadStatusWaitRebootText, @NonNull VLoadStatusView loadStatusWaitRebootView,
      @NonNull RelativeLayout phoneCameraLayout, @NonNull TextView updateAgainBtn,
      @NonNull ImageView updateAnimationCamera, @NonNull TextView updateAnimationCameraName,
      @NonNull ImageView updateAnimationCloud, @NonNull ImageView updateAnimationFrameCloudPhone,
      @NonNull ImageView updateAnimationFramePhoneCamera,
      @NonNull RelativeLayout updateAnimationLayout, @NonNull ImageView updateAnimationPhone,
      @NonNull LinearLayout updateAnimationSuccessLayout,
      @NonNull TextView updateAnimationSuccessText,
      @NonNull ImageView updateAnimationTweenCloudPhone,
      @NonNull ImageView updateAnimationTweenPhoneCamera, @NonNull TextView updateExitBtn,
      @NonNull LinearLayout updateManualLayout, @NonNull TextView updateRunFlagLable,
      @NonNull TextView updateRunFlagText, @NonNull TextView updateTitleText) {
    // Stored as given. The cast to LinearLayout has already happened in bind.
    this.rootView = rootView;
    this.cloudPhoneLayout = cloudPhoneLayout;
    this.errorLayoutConnCamera = errorLayoutConnCamera;
    this.errorLayoutConnInternet = errorLayoutConnInternet;
    this.errorLayoutDownladView = errorLayoutDownladView;
    this.errorLayoutSuccessReboot = errorLayoutSuccessReboot;
    this.errorLayoutUpload = errorLayoutUpload;
    this.errorLayoutWaitReboot = errorLayoutWaitReboot;
    this.loadStatusConnCameraRow = loadStatusConnCameraRow;
    this.loadStatusConnCameraText = loadStatusConnCameraText;
    this.loadStatusConnCameraView = loadStatusConnCameraView;
    this.loadStatusConnInternetText = loadStatusConnInternetText;
    this.loadStatusDownladRow = loadStatusDownladRow;
    this.loadStatusDownladView = loadStatusDownladView;
    this.loadStatusDownloadProgressBar = loadStatusDownloadProgressBar;
    this.loadStatusDownloadProgressBarSize = loadStatusDownloadProgressBarSize;
    this.loadStatusDownloadText = loadStatusDownloadText;
    this.loadStatusInternetRow = loadStatusInternetRow;
    this.loadStatusInternetView = loadStatusInternetView;
    this.loadStatusSuccessRow = loadStatusSuccessRow;
    this.loadStatusSuccessText = loadStatusSuccessText;
    this.loadStatusSuccessView = loadStatusSuccessView;
    this.loadStatusUploadProgressBar = loadStatusUploadProgressBar;
    this.loadStatusUploadProgressBarSize = loadStatusUploadProgressBarSize;
    this.loadStatusUploadRow = loadStatusUploadRow;
    this.loadStatusUploadText = loadStatusUploadText;
    this.loadStatusUploadView = loadStatusUploadView;
    this.loadStatusWaitRebootRow = loadStatusWaitRebootRow;
    this.loadStatusWaitRebootText = loadStatusWaitRebootText;
    this.loadStatusWaitRebootView = loadStatusWaitRebootView;
    this.phoneCameraLayout = phoneCameraLayout;
    this.updateAgainBtn = updateAgainBtn;
    this.updateAnimationCamera = updateAnimationCamera;
    this.updateAnimationCameraName = updateAnimationCameraName;
    this.updateAnimationCloud = updateAnimationCloud;
    this.updateAnimationFrameCloudPhone = updateAnimationFrameCloudPhone;
    this.updateAnimationFramePhoneCamera = updateAnimationFramePhoneCamera;
    this.updateAnimationLayout = updateAnimationLayout;
    this.updateAnimationPhone = updateAnimationPhone;
    this.updateAnimationSuccessLayout = updateAnimationSuccessLayout;
    this.updateAnimationSuccessText = updateAnimationSuccessText;
    this.updateAnimationTweenCloudPhone = updateAnimationTweenCloudPhone;
    this.updateAnimationTweenPhoneCamera = updateAnimationTweenPhoneCamera;
    this.updateExitBtn = updateExitBtn;
    this.updateManualLayout = updateManualLayout;
    this.updateRunFlagLable = updateRunFlagLable;
    this.updateRunFlagText = updateRunFlagText;
    this.updateTitleText = updateTitleText;
  }

  /**
   * Returns LinearLayout, which is narrower than the View that ViewBinding declares. Callers can
   * then use it as a LinearLayout without casting, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The returned root is detached, and the caller
   * decides where it goes.
   */
  @NonNull
  public static UpdateActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it.
   */
  @NonNull
  public static UpdateActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // and cast the wrong view. Passing parent still lets the inflater build LayoutParams from it.
    View root = inflater.inflate(R.layout.update_activity_layout, parent, false);
    // Attaching is done by hand after inflating, so root stays the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share the same missing-view check and exception.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every id below, such as one inflated elsewhere. The root
   * itself must be a LinearLayout because of the cast in the final constructor call; any other
   * root type fails with ClassCastException after all lookups have passed.
   */
  @NonNull
  public static UpdateActivityLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor call and lands on the error path. The
    // block can only be left by a break or by the return at its end, so the code after it runs
    // only when a lookup failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so the message names only the
      // earliest missing view. For example, if both cloud_phone_layout and update_title_text were
      // absent, only cloud_phone_layout would be reported.
      id = R.id.cloud_phone_layout;
      RelativeLayout cloudPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudPhoneLayout == null) {
        break missingId;
      }

      id = R.id.error_layout_conn_camera;
      TextView errorLayoutConnCamera = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutConnCamera == null) {
        break missingId;
      }

      id = R.id.error_layout_conn_internet;
      TextView errorLayoutConnInternet = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutConnInternet == null) {
        break missingId;
      }

      id = R.id.error_layout_downlad_view;
      TextView errorLayoutDownladView = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutDownladView == null) {
        break missingId;
      }

      id = R.id.error_layout_success_reboot;
      TextView errorLayoutSuccessReboot = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutSuccessReboot == null) {
        break missingId;
      }

      id = R.id.error_layout_upload;
      TextView errorLayoutUpload = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutUpload == null) {
        break missingId;
      }

      id = R.id.error_layout_wait_reboot;
      TextView errorLayoutWaitReboot = ViewBindings.findChildViewById(rootView, id);
      if (errorLayoutWaitReboot == null) {
        break missingId;
      }

      // The conn_camera group is looked up as row, then text, then view, matching the parameter
      // order of the constructor.
      id = R.id.load_status_conn_camera_row;
      LinearLayout loadStatusConnCameraRow = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusConnCameraRow == null) {
        break missingId;
      }

      id = R.id.load_status_conn_camera_text;
      TextView loadStatusConnCameraText = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusConnCameraText == null) {
        break missingId;
      }

      id = R.id.load_status_conn_camera_view;
      // The generic result is cast on assignment. A view with this id but of another class fails
      // here with ClassCastException instead of taking the null path.
      VLoadStatusView loadStatusConnCameraView = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusConnCameraView == null) {
        break missingId;
      }

      id = R.id.load_status_conn_internet_text;
      TextView loadStatusConnInternetText = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusConnInternetText == null) {
        break missingId;
      }

      id = R.id.load_status_downlad_row;
      LinearLayout loadStatusDownladRow = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusDownladRow == null) {
        break missingId;
      }

      id = R.id.load_status_downlad_view;
      VLoadStatusView loadStatusDownladView = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusDownladView == null) {
        break missingId;
      }

      // The download progress views are checked here together with the rest, so a layout lacking
      // them cannot be bound even if a caller never uses them.
      id = R.id.load_status_download_progressBar;
      ProgressBar loadStatusDownloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusDownloadProgressBar == null) {
        break missingId;
      }

      id = R.id.load_status_download_progressBar_size;
      TextView loadStatusDownloadProgressBarSize = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusDownloadProgressBarSize == null) {
        break missingId;
      }

      id = R.id.load_status_download_text;
      TextView loadStatusDownloadText = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusDownloadText == null) {
        break missingId;
      }

      id = R.id.load_status_internet_row;
      LinearLayout loadStatusInternetRow = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusInternetRow == null) {
        break missingId;
      }

      id = R.id.load_status_internet_view;
      VLoadStatusView loadStatusInternetView = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusInternetView == null) {
        break missingId;
      }

      id = R.id.load_status_success_row;
      LinearLayout loadStatusSuccessRow = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusSuccessRow == null) {
        break missingId;
      }

      id = R.id.load_status_success_text;
      TextView loadStatusSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusSuccessText == null) {
        break missingId;
      }

      id = R.id.load_status_success_view;
      VLoadStatusView loadStatusSuccessView = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusSuccessView == null) {
        break missingId;
      }

      // Same rule as the download group: the upload ProgressBar and its size TextView are
      // required, and a missing one ends the whole bind.
      id = R.id.load_status_upload_progressBar;
      ProgressBar loadStatusUploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusUploadProgressBar == null) {
        break missingId;
      }

      id = R.id.load_status_upload_progressBar_size;
      TextView loadStatusUploadProgressBarSize = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusUploadProgressBarSize == null) {
        break missingId;
      }

      id = R.id.load_status_upload_row;
      LinearLayout loadStatusUploadRow = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusUploadRow == null) {
        break missingId;
      }

      id = R.id.load_status_upload_text;
      TextView loadStatusUploadText = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusUploadText == null) {
        break missingId;
      }

      id = R.id.load_status_upload_view;
      VLoadStatusView loadStatusUploadView = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusUploadView == null) {
        break missingId;
      }

      id = R.id.load_status_wait_reboot_row;
      LinearLayout loadStatusWaitRebootRow = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusWaitRebootRow == null) {
        break missingId;
      }

      id = R.id.load_status_wait_reboot_text;
      TextView loadStatusWaitRebootText = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusWaitRebootText == null) {
        break missingId;
      }

      id = R.id.load_status_wait_reboot_view;
      VLoadStatusView loadStatusWaitRebootView = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusWaitRebootView == null) {
        break missingId;
      }

      // Ids from phone_camera_layout onward sort after the load_status_* group. Keeping lookups,
      // fields and parameters in one shared order makes it easy to check that the three lists
      // match.
      id = R.id.phone_camera_layout;
      RelativeLayout phoneCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneCameraLayout == null) {
        break missingId;
      }

      // Retrieved as a TextView. If the layout declared this id on a view that is not a TextView,
      // the assignment cast fails with ClassCastException.
      id = R.id.update_again_btn;
      TextView updateAgainBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateAgainBtn == null) {
        break missingId;
      }

      id = R.id.update_animation_camera;
      ImageView updateAnimationCamera = ViewBindings.findChildViewById(rootView, id);
      if (updateAnimationCamera == null) {
        break missingId;
      }

      id = R.id.update_animation_camera_name;
      TextView updateAnimationCameraName = ViewBindings.findChildViewById(rootView, id);
      if (updateAnimationCameraName == null) {
        break missingId;
      }

      id = R.id.update_animation_cloud;
      ImageView updateAnimationCloud = ViewBindings.findChildViewById(rootView, id);
      if (updateAnimationCloud == null) {
        break missingId;
      }

      id = R.id.update_animation_frame_cloud_phone;
      ImageView updateAnimationFrameCloudPhone = ViewBindings.findChildViewById(rootView, id);
      if (updateAnimationFrameCloudPhone == null) {
        break missingId;
      }

      id = R.id.update_animation_frame_phone_camera;
      ImageView updateAnimationFramePhoneCamera = ViewBindings.findChildViewById(rootView, id);
      if (updateAnimationFramePhoneCamera == null) {
        break missingId;
      }

      id = R.id.update_animation_layout;
      RelativeLayout updateAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateAnimationLayout == null) {
        break missingId;
      }

      id = R.id.update_animation_phone;
      ImageView updateAnimationPhone = ViewBindings.findChildViewById(rootView, id);
      if (updateAnimationPhone == null) {
        break missingId;
      }

      id = R.id.update_animation_success_layout;
      LinearLayout updateAnimationSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateAnimationSuccessLayout == null) {
        break missingId;
      }

      id = R.id.update_animation_success_text;
      TextView updateAnimationSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (updateAnimationSuccessText == null) {
        break missingId;
      }

      id = R.id.update_animation_tween_cloud_phone;
      ImageView updateAnimationTweenCloudPhone = ViewBindings.findChildViewById(rootView, id);
      if (updateAnimationTweenCloudPhone == null) {
        break missingId;
      }

      id = R.id.update_animation_tween_phone_camera;
      ImageView updateAnimationTweenPhoneCamera = ViewBindings.findChildViewById(rootView, id);
      if (updateAnimationTweenPhoneCamera == null) {
        break missingId;
      }

      id = R.id.update_exit_btn;
      TextView updateExitBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateExitBtn == null) {
        break missingId;
      }

      id = R.id.update_manual_layout;
      LinearLayout updateManualLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateManualLayout == null) {
        break missingId;
      }

      // Ids are used exactly as spelled in the layout, so renaming one in the XML also requires
      // changing this lookup and the field name.
      id = R.id.update_run_flag_lable;
      TextView updateRunFlagLable = ViewBindings.findChildViewById(rootView, id);
      if (updateRunFlagLable == null) {
        break missingId;
      }

      id = R.id.update_run_flag_text;
      TextView updateRunFlagText = ViewBindings.findChildViewById(rootView, id);
      if (updateRunFlagText == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local below is known to be non-null.
      id = R.id.update_title_text;
      TextView updateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (updateTitleText == null) {
        break missingId;
      }

      // The cast is checked only here, after every child has been found. The argument order must
      // track the constructor parameters one for one.
      return new UpdateActivityLayoutBinding((LinearLayout) rootView, cloudPhoneLayout,
          errorLayoutConnCamera, errorLayoutConnInternet, errorLayoutDownladView,
          errorLayoutSuccessReboot, errorLayoutUpload, errorLayoutWaitReboot,
          loadStatusConnCameraRow, loadStatusConnCameraText, loadStatusConnCameraView,
          loadStatusConnInternetText, loadStatusDownladRow, loadStatusDownladView,
          loadStatusDownloadProgressBar, loadStatusDownloadProgressBarSize, loadStatusDownloadText,
          loadStatusInternetRow, loadStatusInternetView, loadStatusSuccessRow,
          loadStatusSuccessText, loadStatusSuccessView, loadStatusUploadProgressBar,
          loadStatusUploadProgressBarSize, loadStatusUploadRow, loadStatusUploadText,
          loadStatusUploadView, loadStatusWaitRebootRow, loadStatusWaitRebootText,
          loadStatusWaitRebootView, phoneCameraLayout, updateAgainBtn, updateAnimationCamera,
          updateAnimationCameraName, updateAnimationCloud, updateAnimationFrameCloudPhone,
          updateAnimationFramePhoneCamera, updateAnimationLayout, updateAnimationPhone,
          updateAnimationSuccessLayout, updateAnimationSuccessText, updateAnimationTweenCloudPhone,
          updateAnimationTweenPhoneCamera, updateExitBtn, updateManualLayout, updateRunFlagLable,
          updateRunFlagText, updateTitleText);
    }
    // id still holds the value from the lookup that failed, because each step sets it before
    // searching. getResourceName turns it into a full resource name of the form package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
