/*
 * Binds a layout whose root is a ScrollView to final, typed references for thirty-one child views:
 * thirteen LinearLayouts, three TextViews, nine EditTexts, five ImageViews and one ProgressBar.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated root to bind, and both routes end in bind. bind looks up each child by id in field
 * order and hands them all to the private constructor. If any child is absent it throws instead of
 * returning a partial binding, so every public field of an existing instance is non-null.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and both inflate
 * overloads end by calling bind.
 */
public final class CarOwnerInfoDetailLayoutBinding implements ViewBinding {
  /**
   * This is what getRoot returns; bind casts the view it receives to ScrollView, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final LinearLayout ownerInfoLayout;

  @NonNull
  public final TextView ownerTipText;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final LinearLayout uploadLayout;

  @NonNull
  public final TextView uploadText;

  @NonNull
  public final EditText userSelfFileNumberCard;

  @NonNull
  public final EditText userSelfInfoCertificate;

  @NonNull
  public final LinearLayout userSelfInfoCertificateLayout;

  @NonNull
  public final EditText userSelfInfoDriveCarPhone;

  @NonNull
  public final LinearLayout userSelfInfoDriveCarPhoneLayout;

  @NonNull
  public final EditText userSelfInfoDriveCard;

  @NonNull
  public final ImageView userSelfInfoDriveCardIcon;

  @NonNull
  public final LinearLayout userSelfInfoDriveCardLayout;

  /**
   * This field is declared as an ImageView, as are the two fields after it, even though the
   * similarly named userSelfInfoCertificate field is an EditText.
   */
  @NonNull
  public final ImageView userSelfInfoDriveCertificate;

  @NonNull
  public final ImageView userSelfInfoDriveFileNumber;

  @NonNull
  public final ImageView userSelfInfoDriveShapeCode;

  @NonNull
  public final LinearLayout userSelfInfoFileNumberLayout;

  @NonNull
  public final EditText userSelfInfoIdCard;

  @NonNull
  public final LinearLayout userSelfInfoIdCardLayout;

  @NonNull
  public final EditText userSelfInfoName;

  @NonNull
  public final LinearLayout userSelfInfoNameLayout;

  @NonNull
  public final EditText userSelfInfoPhone;

  @NonNull
  public final LinearLayout userSelfInfoPhoneLayout;

  @NonNull
  public final EditText userSelfInfoRecordNum;

  @NonNull
  public final ImageView userSelfInfoRecordNumIcon;

  @NonNull
  public final LinearLayout userSelfInfoRecordNumLayout;

  @NonNull
  public final EditText userSelfInfoShapeCode;

  @NonNull
  public final LinearLayout userSelfInfoShapeCodeLayout;

  /**
   * The ProgressBar is looked up last in bind, so it is checked only after all thirty other views
   * have been found.
   */
  @NonNull
  public final ProgressBar waitProgress;

  private CarOwnerInfoDetailLayoutBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layoutTip, @NonNull LinearLayout ownerInfoLayout,
      @NonNull TextView ownerTipText, @NonNull LinearLayout saveLayout,
      @NonNull TextView saveText, @NonNull LinearLayout uploadLayout,
      @NonNull TextView uploadText, @NonNull EditText userSelfFileNumberCard,
      @NonNull EditText userSelfInfoCertificate,
      @NonNull LinearLayout userSelfInfoCertificateLayout,
      @NonNull EditText userSelfInfoDriveCarPhone,
      @NonNull LinearLayout userSelfInfoDriveCarPhoneLayout,
      @NonNull EditText userSelfInfoDriveCard, @NonNull ImageView userSelfInfoDriveCardIcon,
      @NonNull LinearLayout userSelfInfoDriveCardLayout,
      @NonNull ImageView userSelfInfoDriveCertificate,
      @NonNull ImageView userSelfInfoDriveFileNumber,
      @NonNull ImageView userSelfInfoDriveShapeCode,
      @NonNull LinearLayout userSelfInfoFileNumberLayout, @NonNull EditText userSelfInfoIdCard,
      @NonNull LinearLayout userSelfInfoIdCardLayout, @NonNull EditText userSelfInfoName,
      @NonNull LinearLayout userSelfInfoNameLayout, @NonNull EditText userSelfInfoPhone,
      @NonNull LinearLayout userSelfInfoPhoneLayout, @NonNull EditText userSelfInfoRecordNum,
      @NonNull ImageView userSelfInfoRecordNumIcon,
      @NonNull LinearLayout userSelfInfoRecordNumLayout,
      @NonNull EditText userSelfInfoShapeCode, @NonNull LinearLayout userSelfInfoShapeCodeLayout,
      @NonNull ProgressBar waitProgress) {
    this.rootView = rootView;
    this.layoutTip = layoutTip;
    this.ownerInfoLayout = ownerInfoLayout;
    this.ownerTipText = ownerTipText;
    this.saveLayout = saveLayout;
    this.saveText = saveText;
    this.uploadLayout = uploadLayout;
    this.uploadText = uploadText;
    this.userSelfFileNumberCard = userSelfFileNumberCard;
    this.userSelfInfoCertificate = userSelfInfoCertificate;
    this.userSelfInfoCertificateLayout = userSelfInfoCertificateLayout;
    this.userSelfInfoDriveCarPhone = userSelfInfoDriveCarPhone;
    this.userSelfInfoDriveCarPhoneLayout = userSelfInfoDriveCarPhoneLayout;
    this.userSelfInfoDriveCard = userSelfInfoDriveCard;
    this.userSelfInfoDriveCardIcon = userSelfInfoDriveCardIcon;
    this.userSelfInfoDriveCardLayout = userSelfInfoDriveCardLayout;
    this.userSelfInfoDriveCertificate = userSelfInfoDriveCertificate;
    this.userSelfInfoDriveFileNumber = userSelfInfoDriveFileNumber;
    this.userSelfInfoDriveShapeCode = userSelfInfoDriveShapeCode;
    this.userSelfInfoFileNumberLayout = userSelfInfoFileNumberLayout;
    this.userSelfInfoIdCard = userSelfInfoIdCard;
    this.userSelfInfoIdCardLayout = userSelfInfoIdCardLayout;
    this.userSelfInfoName = userSelfInfoName;
    this.userSelfInfoNameLayout = userSelfInfoNameLayout;
    this.userSelfInfoPhone = userSelfInfoPhone;
    this.userSelfInfoPhoneLayout = userSelfInfoPhoneLayout;
    this.userSelfInfoRecordNum = userSelfInfoRecordNum;
    this.userSelfInfoRecordNumIcon = userSelfInfoRecordNumIcon;
    this.userSelfInfoRecordNumLayout = userSelfInfoRecordNumLayout;
    this.userSelfInfoShapeCode = userSelfInfoShapeCode;
    this.userSelfInfoShapeCodeLayout = userSelfInfoShapeCodeLayout;
    this.waitProgress = waitProgress;
  }

  /**
   * The return type is narrowed from View to ScrollView, so callers can use ScrollView methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params and
   * the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static CarOwnerInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarOwnerInfoDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater, because an attaching inflate returns the
    // parent instead of the layout root; the parent is used here only to build layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.car_owner_info_detail_layout, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call below
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs after the optional attach, so if bind throws, the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Looks up all thirty-one children under rootView by id, in the same order as the fields, and
   * returns a binding only when every one exists; rootView may come from inflate or from any view
   * the caller inflated another way.
   */
  @NonNull
  public static CarOwnerInfoDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The label marks a plain block, not a loop. Each failed lookup breaks out of it with id still
    // set to that view's id, and the only normal way out of the block is the return at its end.
    missingId: {
      id = R.id.layout_tip;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // is cast to the declared type, so a view that has the right id but the wrong class throws a
      // ClassCastException instead.
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.owner_info_layout;
      LinearLayout ownerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerInfoLayout == null) {
        break missingId;
      }

      id = R.id.owner_tip_text;
      TextView ownerTipText = ViewBindings.findChildViewById(rootView, id);
      if (ownerTipText == null) {
        break missingId;
      }

      id = R.id.save_layout;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.save_text;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      LinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.upload_text;
      TextView uploadText = ViewBindings.findChildViewById(rootView, id);
      if (uploadText == null) {
        break missingId;
      }

      id = R.id.user_self_file_number_card;
      EditText userSelfFileNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (userSelfFileNumberCard == null) {
        break missingId;
      }

      id = R.id.user_self_info_certificate;
      EditText userSelfInfoCertificate = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoCertificate == null) {
        break missingId;
      }

      id = R.id.user_self_info_certificate_layout;
      LinearLayout userSelfInfoCertificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoCertificateLayout == null) {
        break missingId;
      }

      id = R.id.user_self_info_drive_car_phone;
      EditText userSelfInfoDriveCarPhone = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoDriveCarPhone == null) {
        break missingId;
      }

      id = R.id.user_self_info_drive_car_phone_layout;
      LinearLayout userSelfInfoDriveCarPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoDriveCarPhoneLayout == null) {
        break missingId;
      }

      id = R.id.user_self_info_drive_card;
      EditText userSelfInfoDriveCard = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoDriveCard == null) {
        break missingId;
      }

      // Image views are checked just like the edit fields: if this one is removed from the layout,
      // bind throws at this point with its id in the message.
      id = R.id.user_self_info_drive_card_icon;
      ImageView userSelfInfoDriveCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoDriveCardIcon == null) {
        break missingId;
      }

      id = R.id.user_self_info_drive_card_layout;
      LinearLayout userSelfInfoDriveCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoDriveCardLayout == null) {
        break missingId;
      }

      id = R.id.user_self_info_drive_certificate;
      ImageView userSelfInfoDriveCertificate = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoDriveCertificate == null) {
        break missingId;
      }

      id = R.id.user_self_info_drive_file_number;
      ImageView userSelfInfoDriveFileNumber = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoDriveFileNumber == null) {
        break missingId;
      }

      id = R.id.user_self_info_drive_shape_code;
      ImageView userSelfInfoDriveShapeCode = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoDriveShapeCode == null) {
        break missingId;
      }

      id = R.id.user_self_info_file_number_layout;
      LinearLayout userSelfInfoFileNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoFileNumberLayout == null) {
        break missingId;
      }

      id = R.id.user_self_info_id_card;
      EditText userSelfInfoIdCard = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoIdCard == null) {
        break missingId;
      }

      id = R.id.user_self_info_id_card_layout;
      LinearLayout userSelfInfoIdCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoIdCardLayout == null) {
        break missingId;
      }

      id = R.id.user_self_info_name;
      EditText userSelfInfoName = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoName == null) {
        break missingId;
      }

      id = R.id.user_self_info_name_layout;
      LinearLayout userSelfInfoNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoNameLayout == null) {
        break missingId;
      }

      id = R.id.user_self_info_phone;
      EditText userSelfInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoPhone == null) {
        break missingId;
      }

      id = R.id.user_self_info_phone_layout;
      LinearLayout userSelfInfoPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoPhoneLayout == null) {
        break missingId;
      }

      id = R.id.user_self_info_record_num;
      EditText userSelfInfoRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoRecordNum == null) {
        break missingId;
      }

      id = R.id.user_self_info_record_num_icon;
      ImageView userSelfInfoRecordNumIcon = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoRecordNumIcon == null) {
        break missingId;
      }

      id = R.id.user_self_info_record_num_layout;
      LinearLayout userSelfInfoRecordNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoRecordNumLayout == null) {
        break missingId;
      }

      id = R.id.user_self_info_shape_code;
      EditText userSelfInfoShapeCode = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoShapeCode == null) {
        break missingId;
      }

      id = R.id.user_self_info_shape_code_layout;
      LinearLayout userSelfInfoShapeCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (userSelfInfoShapeCodeLayout == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirty-one ids were found.
      id = R.id.wait_progress;
      ProgressBar waitProgress = ViewBindings.findChildViewById(rootView, id);
      if (waitProgress == null) {
        break missingId;
      }

      // The root is cast only after all the child checks, so a missing child is reported before a
      // wrong root type would be.
      return new CarOwnerInfoDetailLayoutBinding((ScrollView) rootView, layoutTip, ownerInfoLayout,
          ownerTipText, saveLayout, saveText, uploadLayout, uploadText, userSelfFileNumberCard,
          userSelfInfoCertificate, userSelfInfoCertificateLayout, userSelfInfoDriveCarPhone,
          userSelfInfoDriveCarPhoneLayout, userSelfInfoDriveCard, userSelfInfoDriveCardIcon,
          userSelfInfoDriveCardLayout, userSelfInfoDriveCertificate, userSelfInfoDriveFileNumber,
          userSelfInfoDriveShapeCode, userSelfInfoFileNumberLayout, userSelfInfoIdCard,
          userSelfInfoIdCardLayout, userSelfInfoName, userSelfInfoNameLayout, userSelfInfoPhone,
          userSelfInfoPhoneLayout, userSelfInfoRecordNum, userSelfInfoRecordNumIcon,
          userSelfInfoRecordNumLayout, userSelfInfoShapeCode, userSelfInfoShapeCodeLayout,
          waitProgress);
    }
    // This line is reached only through a break. For example, if owner_tip_text is the first
    // absent view, the checks for layout_tip and owner_info_layout pass, id holds
    // R.id.owner_tip_text, and getResourceName turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
