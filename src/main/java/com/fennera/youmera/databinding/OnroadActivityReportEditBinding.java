/*
 * Ties each view of the R.layout.onroad_activity_report_edit layout to a typed final field, so
 * callers reach the views without their own id lookups. Control runs from one of two inflate
 * overloads, which build the view tree, into bind, which looks up every required id under the root
 * and only passes the views to the private constructor once all are found. bind can also be called
 * on its own with a view tree built elsewhere, as long as that tree's top view is a ScrollView.
 * The finished object holds no other state: its fields are fixed references into the caller's view
 * hierarchy, and getRoot hands back the top view.
 */
package com.fennera.youmera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.RoundAngleImageView;
import com.bririrex.app.ui.widget.VVideoView;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.app.ui.widget.switchbutton.SwitchButton;

/**
 * Supplies getRoot, the one member of ViewBinding. The class is final and its constructor private,
 * so bind is the only way an instance is made, and bind calls the constructor only after every
 * lookup has succeeded.
 */
public final class OnroadActivityReportEditBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind casts the top view to ScrollView before
   * passing it in, so the layout's top view must be that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView address;

  /**
   * Declared as SwitchButton rather than a platform widget, so the layout must place that class or
   * a subclass under advand_info_config_switch. The same holds for the other two SwitchButton
   * fields.
   */
  @NonNull
  public final SwitchButton advandInfoConfigSwitch;

  @NonNull
  public final LinearLayout advandInfoLy;

  @NonNull
  public final TextView bankInfoTitleTv;

  @NonNull
  public final TextView bankInfoTv;

  @NonNull
  public final TextView bankNumTitleTv;

  @NonNull
  public final TextView bankNumTv;

  @NonNull
  public final EditText carNumberEdit;

  @NonNull
  public final TextView carNumberHead;

  @NonNull
  public final LinearLayout carNumberLayout;

  @NonNull
  public final ImageView carTypeBigIcon;

  @NonNull
  public final LinearLayout carTypeBigLayout;

  @NonNull
  public final TextView carTypeBigText;

  @NonNull
  public final ImageView carTypeSmallIcon;

  @NonNull
  public final LinearLayout carTypeSmallLayout;

  @NonNull
  public final TextView carTypeSmallText;

  @NonNull
  public final LinearLayout editAdvandInfoLy;

  @NonNull
  public final TextView editAdvandInfoTxt;

  @NonNull
  public final LinearLayout flag1;

  @NonNull
  public final LinearLayout flag2;

  @NonNull
  public final LinearLayout flag3;

  @NonNull
  public final TextView idCardTitleTv;

  @NonNull
  public final TextView idCardTv;

  /**
   * image1 through image3 are typed RoundAngleImageView. bind assigns the generic lookup to this
   * type, so a plain ImageView under those ids would throw ClassCastException rather than take the
   * missing-view path.
   */
  @NonNull
  public final RoundAngleImageView image1;

  @NonNull
  public final RoundAngleImageView image2;

  @NonNull
  public final RoundAngleImageView image3;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView nameTitleTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView noInfoTv;

  @NonNull
  public final EditText reportContactName;

  @NonNull
  public final EditText reportContactPhone;

  @NonNull
  public final LinearLayout reportIdcardLayout;

  @NonNull
  public final EditText reportIdcardNum;

  @NonNull
  public final TextView reportOverTimeTipTv;

  /**
   * Typed EmojiconEditText, unlike the three EditText fields, so code using this field can call
   * that class's own methods without a cast.
   */
  @NonNull
  public final EmojiconEditText reportReasonEdit;

  @NonNull
  public final TextView reportReasonHindText;

  @NonNull
  public final LinearLayout reportReasonLayout;

  @NonNull
  public final TextView reportReasonText;

  @NonNull
  public final TextView reportSiteHindText;

  @NonNull
  public final ImageView reportSiteImg;

  @NonNull
  public final ImageView reportTrafficHighwayDivide;

  @NonNull
  public final LinearLayout reportTrafficHighwayLy;

  @NonNull
  public final SwitchButton reportTrafficHighwaySwitch;

  @NonNull
  public final LinearLayout reportTrafficSiteLy;

  @NonNull
  public final SwitchButton shareweiboConfigSwitch;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout ueserAdvandInfoLy;

  @NonNull
  public final LinearLayout userShareweiboConfigLy;

  @NonNull
  public final ImageView userShareweiboDivider;

  /**
   * videoRoundLayout is an androidx CardView and videoView is a VVideoView; both follow the same
   * lookup and type rules as the fields above.
   */
  @NonNull
  public final CardView videoRoundLayout;

  @NonNull
  public final VVideoView videoView;

  /**
   * Only reached from bind, with every argument already checked for null. The parameter order must
   * match the argument list in bind's return statement. Many neighbouring parameters share a type,
   * nineteen of them TextView, so a swap would still compile yet wire views to the wrong fields.
   */
  private OnroadActivityReportEditBinding(@NonNull ScrollView rootView, @NonNull TextView address,
      @NonNull SwitchButton advandInfoConfigSwitch, @NonNull LinearLayout advandInfoLy,
      @NonNull TextView bankInfoTitleTv, @NonNull TextView bankInfoTv,
      @NonNull TextView bankNumTitleTv, @NonNull TextView bankNumTv, @NonNull EditText carNumberEdit,
      @NonNull TextView carNumberHead, @NonNull LinearLayout carNumberLayout,
      @NonNull ImageView carTypeBigIcon, @NonNull LinearLayout carTypeBigLayout,
      @NonNull TextView carTypeBigText, @NonNull ImageView carTypeSmallIcon,
      @NonNull LinearLayout carTypeSmallLayout, @NonNull TextView carTypeSmallText,
      @NonNull LinearLayout editAdvandInfoLy, @NonNull TextView editAdvandInfoTxt,
      @NonNull LinearLayout flag1, @NonNull LinearLayout flag2, @NonNull LinearLayout flag3,
      @NonNull TextView idCardTitleTv, @NonNull TextView idCardTv,
      @NonNull RoundAngleImageView image1, @NonNull RoundAngleImageView image2,
      @NonNull RoundAngleImageView image3, @NonNull LinearLayout imageLayout,
      @NonNull TextView nameTitleTv, @NonNull TextView nameTv, @NonNull TextView noInfoTv,
      @NonNull EditText reportContactName, @NonNull EditText reportContactPhone,
      @NonNull LinearLayout reportIdcardLayout, @NonNull EditText reportIdcardNum,
      @NonNull TextView reportOverTimeTipTv, @NonNull EmojiconEditText reportReasonEdit,
      @NonNull TextView reportReasonHindText, @NonNull LinearLayout reportReasonLayout,
      @NonNull TextView reportReasonText, @NonNull TextView reportSiteHindText,
      @NonNull ImageView reportSiteImg, @NonNull ImageView reportTrafficHighwayDivide,
      @NonNull LinearLayout reportTrafficHighwayLy,
      @NonNull SwitchButton reportTrafficHighwaySwitch, @NonNull LinearLayout reportTrafficSiteLy,
      @NonNull SwitchButton shareweiboConfigSwitch, @NonNull TextView time,
      @NonNull LinearLayout ueserAdvandInfoLy, @NonNull LinearLayout userShareweiboConfigLy,
      @NonNull ImageView userShareweiboDivider, @NonNull CardView videoRoundLayout,
      @NonNull VVideoView videoView) {
    // Plain field stores with no copying or checks. All fields are final, so nothing in the class
    // writes them again afterwards.
    this.rootView = rootView;
    this.address = address;
    this.advandInfoConfigSwitch = advandInfoConfigSwitch;
    this.advandInfoLy = advandInfoLy;
    this.bankInfoTitleTv = bankInfoTitleTv;
    this.bankInfoTv = bankInfoTv;
    this.bankNumTitleTv = bankNumTitleTv;
    this.bankNumTv = bankNumTv;
    this.carNumberEdit = carNumberEdit;
    this.carNumberHead = carNumberHead;
    this.carNumberLayout = carNumberLayout;
    this.carTypeBigIcon = carTypeBigIcon;
    this.carTypeBigLayout = carTypeBigLayout;
    this.carTypeBigText = carTypeBigText;
    this.carTypeSmallIcon = carTypeSmallIcon;
    this.carTypeSmallLayout = carTypeSmallLayout;
    this.carTypeSmallText = carTypeSmallText;
    this.editAdvandInfoLy = editAdvandInfoLy;
    this.editAdvandInfoTxt = editAdvandInfoTxt;
    this.flag1 = flag1;
    this.flag2 = flag2;
    this.flag3 = flag3;
    this.idCardTitleTv = idCardTitleTv;
    this.idCardTv = idCardTv;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imageLayout = imageLayout;
    this.nameTitleTv = nameTitleTv;
    this.nameTv = nameTv;
    this.noInfoTv = noInfoTv;
    this.reportContactName = reportContactName;
    this.reportContactPhone = reportContactPhone;
    this.reportIdcardLayout = reportIdcardLayout;
    this.reportIdcardNum = reportIdcardNum;
    this.reportOverTimeTipTv = reportOverTimeTipTv;
    this.reportReasonEdit = reportReasonEdit;
    this.reportReasonHindText = reportReasonHindText;
    this.reportReasonLayout = reportReasonLayout;
    this.reportReasonText = reportReasonText;
    this.reportSiteHindText = reportSiteHindText;
    this.reportSiteImg = reportSiteImg;
    this.reportTrafficHighwayDivide = reportTrafficHighwayDivide;
    this.reportTrafficHighwayLy = reportTrafficHighwayLy;
    this.reportTrafficHighwaySwitch = reportTrafficHighwaySwitch;
    this.reportTrafficSiteLy = reportTrafficSiteLy;
    this.shareweiboConfigSwitch = shareweiboConfigSwitch;
    this.time = time;
    this.ueserAdvandInfoLy = ueserAdvandInfoLy;
    this.userShareweiboConfigLy = userShareweiboConfigLy;
    this.userShareweiboDivider = userShareweiboDivider;
    this.videoRoundLayout = videoRoundLayout;
    this.videoView = videoView;
  }

  /**
   * Returns the same ScrollView that bind received, not a copy, and every public field is a view
   * found beneath it. Placing this view in a window or parent therefore shows all the bound views.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no ViewGroup from which to build layout params for the
   * root, so layout_ attributes on the layout's top view are not turned into params here.
   */
  @NonNull
  public static OnroadActivityReportEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with parent null and attachToParent false, so that
    // overload's attach branch is skipped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against an optional parent. When parent is non-null but attachToParent is
   * false, the parent is used only to give the root fitting layout params, and the caller adds the
   * root later.
   */
  @NonNull
  public static OnroadActivityReportEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because LayoutInflater.inflate
    // returns the parent rather than the inflated view when it attaches itself. bind needs the
    // layout's own top view to cast to ScrollView.
    View root = inflater.inflate(R.layout.onroad_activity_report_edit, parent, false);
    // attachToParent true requires a non-null parent, or the addView call below throws
    // NullPointerException. The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the root has already been added
    // to parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view tree whose top view is a ScrollView holding all fifty-two ids below. It does
   * no inflation of its own, so it can also wrap a tree inflated elsewhere.
   */
  @NonNull
  public static OnroadActivityReportEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks out to the code after it and skips the constructor,
    // while success returns from inside. Labels live in their own namespace, so the String named
    // missingId below does not clash with this label. id is declared outside the block so it still
    // holds the failing id after the break.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several ids are absent
      // only the earliest is reported. For example, if both time and videoView are missing, the
      // message names time, and videoView surfaces only once time exists.
      id = R.id.address;
      // The lookup is generic in its return type, so this assignment casts to TextView. A view of
      // an unrelated class under this id throws ClassCastException here instead of reaching the
      // missing-view path.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.advand_info_config_switch;
      SwitchButton advandInfoConfigSwitch = ViewBindings.findChildViewById(rootView, id);
      if (advandInfoConfigSwitch == null) {
        break missingId;
      }

      id = R.id.advand_info_ly;
      LinearLayout advandInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (advandInfoLy == null) {
        break missingId;
      }

      id = R.id.bank_info_title_tv;
      TextView bankInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.bank_info_tv;
      TextView bankInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoTv == null) {
        break missingId;
      }

      id = R.id.bank_num_title_tv;
      TextView bankNumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNumTitleTv == null) {
        break missingId;
      }

      id = R.id.bank_num_tv;
      TextView bankNumTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNumTv == null) {
        break missingId;
      }

      id = R.id.car_number_edit;
      EditText carNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (carNumberEdit == null) {
        break missingId;
      }

      id = R.id.car_number_head;
      TextView carNumberHead = ViewBindings.findChildViewById(rootView, id);
      if (carNumberHead == null) {
        break missingId;
      }

      id = R.id.car_number_layout;
      LinearLayout carNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (carNumberLayout == null) {
        break missingId;
      }

      id = R.id.car_type_big_icon;
      ImageView carTypeBigIcon = ViewBindings.findChildViewById(rootView, id);
      if (carTypeBigIcon == null) {
        break missingId;
      }

      id = R.id.car_type_big_layout;
      LinearLayout carTypeBigLayout = ViewBindings.findChildViewById(rootView, id);
      if (carTypeBigLayout == null) {
        break missingId;
      }

      id = R.id.car_type_big_text;
      TextView carTypeBigText = ViewBindings.findChildViewById(rootView, id);
      if (carTypeBigText == null) {
        break missingId;
      }

      id = R.id.car_type_small_icon;
      ImageView carTypeSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (carTypeSmallIcon == null) {
        break missingId;
      }

      id = R.id.car_type_small_layout;
      LinearLayout carTypeSmallLayout = ViewBindings.findChildViewById(rootView, id);
      if (carTypeSmallLayout == null) {
        break missingId;
      }

      id = R.id.car_type_small_text;
      TextView carTypeSmallText = ViewBindings.findChildViewById(rootView, id);
      if (carTypeSmallText == null) {
        break missingId;
      }

      id = R.id.edit_advand_info_ly;
      LinearLayout editAdvandInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (editAdvandInfoLy == null) {
        break missingId;
      }

      id = R.id.edit_advand_info_txt;
      TextView editAdvandInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (editAdvandInfoTxt == null) {
        break missingId;
      }

      // flag1, flag2 and flag3 are checked like every other lookup; none of them is optional, and
      // a layout lacking any one of them fails bind.
      id = R.id.flag1;
      LinearLayout flag1 = ViewBindings.findChildViewById(rootView, id);
      if (flag1 == null) {
        break missingId;
      }

      id = R.id.flag2;
      LinearLayout flag2 = ViewBindings.findChildViewById(rootView, id);
      if (flag2 == null) {
        break missingId;
      }

      id = R.id.flag3;
      LinearLayout flag3 = ViewBindings.findChildViewById(rootView, id);
      if (flag3 == null) {
        break missingId;
      }

      id = R.id.id_card_title_tv;
      TextView idCardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (idCardTitleTv == null) {
        break missingId;
      }

      id = R.id.id_card_tv;
      TextView idCardTv = ViewBindings.findChildViewById(rootView, id);
      if (idCardTv == null) {
        break missingId;
      }

      id = R.id.image1;
      RoundAngleImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      RoundAngleImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      RoundAngleImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      // The id imageLayout has no underscores, so the field name matches it letter for letter;
      // videoView at the end is the same case.
      id = R.id.imageLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.name_title_tv;
      TextView nameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.no_info_tv;
      TextView noInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (noInfoTv == null) {
        break missingId;
      }

      id = R.id.report_contact_name;
      EditText reportContactName = ViewBindings.findChildViewById(rootView, id);
      if (reportContactName == null) {
        break missingId;
      }

      id = R.id.report_contact_phone;
      EditText reportContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (reportContactPhone == null) {
        break missingId;
      }

      id = R.id.report_idcard_layout;
      LinearLayout reportIdcardLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportIdcardLayout == null) {
        break missingId;
      }

      id = R.id.report_idcard_num;
      EditText reportIdcardNum = ViewBindings.findChildViewById(rootView, id);
      if (reportIdcardNum == null) {
        break missingId;
      }

      id = R.id.report_over_time_tip_tv;
      TextView reportOverTimeTipTv = ViewBindings.findChildViewById(rootView, id);
      if (reportOverTimeTipTv == null) {
        break missingId;
      }

      id = R.id.report_reason_edit;
      EmojiconEditText reportReasonEdit = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonEdit == null) {
        break missingId;
      }

      id = R.id.report_reason_hind_text;
      TextView reportReasonHindText = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonHindText == null) {
        break missingId;
      }

      id = R.id.report_reason_layout;
      LinearLayout reportReasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonLayout == null) {
        break missingId;
      }

      id = R.id.report_reason_text;
      TextView reportReasonText = ViewBindings.findChildViewById(rootView, id);
      if (reportReasonText == null) {
        break missingId;
      }

      id = R.id.report_site_hind_text;
      TextView reportSiteHindText = ViewBindings.findChildViewById(rootView, id);
      if (reportSiteHindText == null) {
        break missingId;
      }

      id = R.id.report_site_img;
      ImageView reportSiteImg = ViewBindings.findChildViewById(rootView, id);
      if (reportSiteImg == null) {
        break missingId;
      }

      id = R.id.report_traffic_highway_divide;
      ImageView reportTrafficHighwayDivide = ViewBindings.findChildViewById(rootView, id);
      if (reportTrafficHighwayDivide == null) {
        break missingId;
      }

      id = R.id.report_traffic_highway_ly;
      LinearLayout reportTrafficHighwayLy = ViewBindings.findChildViewById(rootView, id);
      if (reportTrafficHighwayLy == null) {
        break missingId;
      }

      id = R.id.report_traffic_highway_switch;
      SwitchButton reportTrafficHighwaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (reportTrafficHighwaySwitch == null) {
        break missingId;
      }

      id = R.id.report_traffic_site_ly;
      LinearLayout reportTrafficSiteLy = ViewBindings.findChildViewById(rootView, id);
      if (reportTrafficSiteLy == null) {
        break missingId;
      }

      id = R.id.shareweibo_config_switch;
      SwitchButton shareweiboConfigSwitch = ViewBindings.findChildViewById(rootView, id);
      if (shareweiboConfigSwitch == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.ueser_advand_info_ly;
      LinearLayout ueserAdvandInfoLy = ViewBindings.findChildViewById(rootView, id);
      if (ueserAdvandInfoLy == null) {
        break missingId;
      }

      id = R.id.user_shareweibo_config_ly;
      LinearLayout userShareweiboConfigLy = ViewBindings.findChildViewById(rootView, id);
      if (userShareweiboConfigLy == null) {
        break missingId;
      }

      id = R.id.user_shareweibo_divider;
      ImageView userShareweiboDivider = ViewBindings.findChildViewById(rootView, id);
      if (userShareweiboDivider == null) {
        break missingId;
      }

      id = R.id.video_round_layout;
      CardView videoRoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoRoundLayout == null) {
        break missingId;
      }

      // This is the last required id; getting past its check means all fifty-two lookups returned
      // views.
      id = R.id.videoView;
      VVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The ScrollView cast is only checked here, so a top view of another class throws
      // ClassCastException after every lookup has already succeeded.
      return new OnroadActivityReportEditBinding((ScrollView) rootView, address,
          advandInfoConfigSwitch, advandInfoLy, bankInfoTitleTv, bankInfoTv, bankNumTitleTv,
          bankNumTv, carNumberEdit, carNumberHead, carNumberLayout, carTypeBigIcon, carTypeBigLayout,
          carTypeBigText, carTypeSmallIcon, carTypeSmallLayout, carTypeSmallText, editAdvandInfoLy,
          editAdvandInfoTxt, flag1, flag2, flag3, idCardTitleTv, idCardTv, image1, image2, image3,
          imageLayout, nameTitleTv, nameTv, noInfoTv, reportContactName, reportContactPhone,
          reportIdcardLayout, reportIdcardNum, reportOverTimeTipTv, reportReasonEdit,
          reportReasonHindText, reportReasonLayout, reportReasonText, reportSiteHindText,
          reportSiteImg, reportTrafficHighwayDivide, reportTrafficHighwayLy,
          reportTrafficHighwaySwitch, reportTrafficSiteLy, shareweiboConfigSwitch, time,
          ueserAdvandInfoLy, userShareweiboConfigLy, userShareweiboDivider, videoRoundLayout,
          videoView);
    }
    // Reached only through a break. getResourceName turns the numeric id into package:type/entry
    // form, so a missing time view gives "Missing required view with ID: <package>:id/time".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers of bind and of both inflate
    // methods never receive a partly wired binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
