/*
 * Builds an About screen that shows the app version, a camera version line, and a set of contact,
 * web and feedback rows. Each row is shown or hidden according to GlobalConfig build flags and to
 * whether its string resource is empty. onCreate picks the layout, looks up views and fills the
 * static text once, while onResume lazily creates the UpdateCheckHandler, forwards lifecycle calls
 * to it, refreshes the new-feedback badge on a background task and reapplies the visibility rules.
 * A single onClick dispatches taps by view id to the dialer, a mail app or in-app screens.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.phone.AbsNetworkConnectListener;
import com.bririrex.app.sdk.framework.language.LanguageSupportChecker;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.handlerview.UpdateCheckHandler;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 关于
 */
public class SlideAboutActivity extends AbsActionbarActivity implements View.OnClickListener {
  /**
   * Log tag passed to VLog when no mail app can handle the feedback address.
   */
  public static final String TAG = "SlideAboutActivity";

  /**
   * app名称
   */
  private TextView nameText;
  /**
   * app版本号
   */
  private TextView versionText;
  /** 升级处理类 */
  private UpdateCheckHandler updatehandler;
  /**
   * Badge for unread feedback replies; it is hidden on every resume and shown again only when the
   * background query in updateNewMsgIconState returns true.
   */
  private ImageView newFeedbackIcon;

  //Volvo
  private TextView mTvHotLine;
  /**
   * These three views are dereferenced below without null checks, so whichever layout is chosen
   * must contain tv_hot_line, tv_email and tv_website.
   */
  private TextView mTvEmail;
  private TextView mTvWebsite;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    getSupportActionBar().setTitle(R.string.activity_title_about);
    // The layout depends on a build flag, and every id looked up later in this class has to exist
    // in both layouts.
    if (GlobalConfig.isVolvoVersion()) {
      setContentView(R.layout.silde_activity_about_volvo_layout);
    } else {
      setContentView(R.layout.silde_activity_about_layout);
    }
    // Replaces the window background so only the layout's own backgrounds are drawn.
    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    // 获取到app的名称显示控件
    nameText = (TextView) this.findViewById(R.id.app_name_text);
    versionText = (TextView) this.findViewById(R.id.app_version_text);

    newFeedbackIcon = (ImageView) this.findViewById(R.id.feedback_new_icon);

    //Volvo:
    mTvHotLine = (TextView) findViewById(R.id.tv_hot_line);
    mTvEmail = (TextView) findViewById(R.id.tv_email);
    mTvWebsite = (TextView) findViewById(R.id.tv_website);

    // Only the underline flag is added, so the other flags already set on these three paints are
    // kept.
    mTvHotLine.getPaint().setFlags(mTvHotLine.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    mTvEmail.getPaint().setFlags(mTvEmail.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    mTvWebsite.getPaint().setFlags(mTvWebsite.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

    // The two sales rows become visible and clickable only under the isChangChi flag; their taps
    // are handled by the first two cases of onClick.
    if (GlobalConfig.isChangChi()) {
      findViewById(R.id.sale_service_layout).setVisibility(View.VISIBLE);
      findViewById(R.id.sale_hotline_layout).setVisibility(View.VISIBLE);
      findViewById(R.id.sale_service_layout).setOnClickListener(this);
      findViewById(R.id.sale_hotline_layout).setOnClickListener(this);
      ((TextView) findViewById(R.id.sale_service_text)).getPaint().setUnderlineText(true);
      ((TextView) findViewById(R.id.sale_hotline_text)).getPaint().setUnderlineText(true);
    }

    // initDisplay is not called here but from onResume, so its visibility rules are applied again
    // each time the screen comes back to the front.
    initData();
    initListener();
    cameraVersionLayout();
  }

  /**
   * Fills the camera version row from the device manager, preferring the currently connected
   * device over the others.
   */
  private void cameraVersionLayout() {
    // volvo不需要显示相机版本号
    if (GlobalConfig.isVolvoVersion()) {
      return;
    }
    // With no known devices the row is hidden and the method returns, which also keeps
    // deviceList.get(0) below from running on an empty list.
    if (AppLib.getInstance().devMgr.getDevs().isEmpty()) {
      findViewById(R.id.camera_version_layout).setVisibility(View.GONE);
      return;
    }
    findViewById(R.id.camera_version_layout).setVisibility(View.VISIBLE);
    if (AppLib.getInstance().devMgr.getDevs().isEmpty()) {
      findViewById(R.id.camera_version_see_mode).setVisibility(View.GONE);
    }
    TextView textView = (TextView) findViewById(R.id.camera_version_text);
    findViewById(R.id.camera_version_see_mode).setOnClickListener(this);
    // If nothing is connected, a copy of the device list is sorted so that index 0 is the most
    // recently accessed device.
    Device camera = AppLib.getInstance().devMgr.getCurConnectDev();
    if (camera == null) {
      List<Device> deviceList = new ArrayList<Device>();
      deviceList.addAll(AppLib.getInstance().devMgr.getDevs());
      doSortDevs(deviceList);
      camera = deviceList.get(0);
    }

    // When the chosen device has a parent, the parent's version is shown instead of its own.
    Device mainDevice = camera.getParentDev() == null ? camera : camera.getParentDev();
    textView.setText(MessageFormat.format(getString(R.string.about_device_version), mainDevice.version));
  }

  /**
   * Sorts the list in place by lastAccessDate, newest first; for example, values 100, 300 and 200
   * end up ordered 300, 200, 100. A null list is ignored, and a null element compares equal to
   * every other element.
   */
  public static void doSortDevs(List<Device> list) {
    if (list == null) {
      return;
    }
    Collections.sort(list, new Comparator<Device>() {
      @Override
      public int compare(Device lhs, Device rhs) {
        if (lhs != null && rhs != null) {
          if (lhs.lastAccessDate > rhs.lastAccessDate) {
            return -1;
          } else if (lhs.lastAccessDate < rhs.lastAccessDate) {
            return 1;
          }
        }
        return 0;
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // updatehandler is created in onResume through initUpdateHandler, and this call relies on that
    // instance.
    updatehandler.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // 响应home键
    switch (item.getItemId()) {
      // The action bar's up arrow closes the screen, and returning true marks the item as handled.
      case android.R.id.home:
        finish();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected boolean isSwipeBackEnabled() {
    return false;
  }

  @Override
  protected void onPause() {
    super.onPause();
    updatehandler.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The handler is built only once per activity instance, so the onPause and onDestroy calls
    // reach the same object that received onResume.
    initUpdateHandler();
    updatehandler.onResume();
    updateNewMsgIconState();

    initDisplay();
  }

  private void initUpdateHandler() {
    if (updatehandler == null) {
      updatehandler = new UpdateCheckHandler(this, findViewById(R.id.version_check_layout));
    }
  }

  private void updateNewMsgIconState() {
    // The badge is hidden first so that an earlier result does not stay on screen while the new
    // query runs.
    newFeedbackIcon.setVisibility(View.GONE);
    SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Boolean>() {
      @Override
      protected Boolean doInBackground(Object... params) {
        // Any exception from the feedback query counts as no new messages, which leaves the badge
        // hidden.
        try {
          boolean hasNew = AppLib.getInstance().fbserver.queryWhetherHasNewFeedbackMsg();
          return hasNew;
        } catch (Exception e) {
          return false;
        }
      }

      protected void onPostExecute(Boolean result) {
        // The result arrives asynchronously, so the view is left untouched once the activity is
        // finishing or isActivityShow() reports false.
        if (isFinishing() || !isActivityShow())
          return;
        if (result) {
          newFeedbackIcon.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  private void initData() {
    // On a beta build the ver_des string is appended to the version name before it is placed into
    // the about_app_version pattern. For example, appVer "2.1" becomes "2.1" followed by ver_des.
    String verName = AppLib.getInstance().appVer;
    String testVerName = GlobalConfig.IS_BETA_VER ? (verName + getString(R.string.ver_des)) : verName;
    versionText.setText(MessageFormat.format(getString(R.string.about_app_version), testVerName));
  }

  private void initDisplay() {
    //去除FAQ
    findViewById(R.id.app_faq_layout).setVisibility(View.GONE);
    // 新功能向导模块开关
    if (!LanguageSupportChecker.isSupportFunctionWizard(null)) {
      findViewById(R.id.new_function_layout).setVisibility(View.GONE);
    }

    String mainWebsiteText = getString(R.string.app_main_website);
    String serverHotline = getString(R.string.app_server_call);
    String emailText = getString(R.string.app_feedback_email);
    String copyright = getString(R.string.app_copyright_explain);

    // A row whose resource string is empty is hidden; the hotline is also hidden whenever
    // IS_ABROAD_PHONE is set.
    findViewById(R.id.app_main_website_layout).setVisibility(StringUtils.isEmpty(mainWebsiteText) ? View.GONE : View.VISIBLE);
    findViewById(R.id.app_server_hotline_layout).setVisibility((StringUtils.isEmpty(serverHotline) || GlobalConfig.IS_ABROAD_PHONE) ? View.GONE : View.VISIBLE);
    findViewById(R.id.app_e_mail_layout).setVisibility(StringUtils.isEmpty(emailText) ? View.GONE : View.VISIBLE);
    findViewById(R.id.app_copyright_text).setVisibility(StringUtils.isEmpty(copyright) ? View.GONE : View.VISIBLE);

    if (!GlobalConfig.isSupportDdpaiCommunity()) {
      findViewById(R.id.app_copyright_text).setVisibility(View.GONE);
      findViewById(R.id.bottom_area_layout).setVisibility(View.GONE);
      findViewById(R.id.ddpai_wechat_public_layout).setVisibility(View.GONE);
      findViewById(R.id.app_e_mail_layout).setVisibility(View.GONE);
      findViewById(R.id.app_main_website_layout).setVisibility(View.GONE);
      findViewById(R.id.ll_youmera_bg).setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
      findViewById(R.id.view_line).setBackgroundColor(getResources().getColor(R.color.color_f9f9f9));
      findViewById(R.id.feedback_layout).setVisibility(View.GONE);
    }

    if (GlobalConfig.isYoumeraCustom()) {
      findViewById(R.id.bottom_area_layout).setVisibility(View.VISIBLE);
      findViewById(R.id.app_treaty_text).setVisibility(View.VISIBLE);
      findViewById(R.id.app_copyright_text).setVisibility(View.GONE);
    }

    // Swaps the name image for the plain text name.
    if (GlobalConfig.isMapGooCustom()) {
      findViewById(R.id.iv_app_name).setVisibility(View.GONE);
      findViewById(R.id.tv_app_name).setVisibility(View.VISIBLE);
    }
  }


  /**
   * The camera version button and the sales rows get this listener elsewhere, only when their rows
   * are in use.
   */
  private void initListener() {
    findViewById(R.id.app_server_hotline_layout).setOnClickListener(this);
    findViewById(R.id.app_e_mail_layout).setOnClickListener(this);
    findViewById(R.id.app_main_website_layout).setOnClickListener(this);
    findViewById(R.id.ddpai_wechat_public_layout).setOnClickListener(this);
    findViewById(R.id.new_function_layout).setOnClickListener(this);
    findViewById(R.id.feedback_layout).setOnClickListener(this);
    findViewById(R.id.app_faq_layout).setOnClickListener(this);
    findViewById(R.id.app_treaty_text).setOnClickListener(this);
    findViewById(R.id.app_ubk_recomment_layout).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    Intent intent;
    // Every case opens a separate screen or app; only the mail and website cases can end without
    // starting anything.
    switch (v.getId()) {
      case R.id.sale_service_layout:
        // ACTION_DIAL only fills in the dialer and places no call, so no call permission is
        // needed.
        intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "555-0100");
        intent.setData(data);
        startActivity(intent);
        break;
      case R.id.sale_hotline_layout:
        intent = new Intent(Intent.ACTION_DIAL);
        Uri data1 = Uri.parse("tel:" + "555-0101");
        intent.setData(data1);
        startActivity(intent);
        break;
      case R.id.app_e_mail_layout://邮件反馈
        Uri uri = Uri.parse("mailto:" + getString(R.string.app_feedback_email));
        intent = new Intent(Intent.ACTION_SENDTO, uri);
        // startActivity throws ActivityNotFoundException when nothing handles the intent, so the
        // tap is logged and ignored if no app can send mail.
        List<ResolveInfo> emailList = getPackageManager().queryIntentActivities(intent, 0);
        if (emailList == null || emailList.isEmpty()) {
          VLog.v(TAG, "non mail application could jump to views");
          return;
        }
        startActivity(intent);
        break;
      case R.id.app_server_hotline_layout://客服热线
        intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.app_server_call)));
        startActivity(intent);
        break;
      case R.id.ddpai_wechat_public_layout://微信公众号
        intent = new Intent(this, WeChatPublicActivity.class);
        startActivity(intent);
        break;
      case R.id.new_function_layout://新功能向导
        intent = new Intent(this, IntroActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target in the task and
        // removes the activities above it, instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        break;
      case R.id.feedback_layout://意见反馈
        // The connect task is started with no listener, and the feedback screen opens at once
        // without waiting for it.
        AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(null);
        intent = new Intent(this, FeedBackRecordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        break;
      case R.id.app_faq_layout://FAQ
        intent = new Intent(this, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("web_url", getString(R.string.app_help_address_url));
        intent.putExtra("title", getString(R.string.about_lable_faq_text));
        startActivity(intent);
        break;
      case R.id.app_treaty_text://条款与协议
        intent = new Intent(this, WebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Custom builds link to the privacy policy URL; all other builds link to the terms URL.
        intent.putExtra("web_url", GlobalConfig.isYoumeraCustom() ? this.getString(R.string.privacy_policy_url) : this.getString(R.string.app_treaty_address_url));
        intent.putExtra("title", this.getString(R.string.about_btn_treaty_text));
        startActivity(intent);
        break;
      case R.id.app_main_website_layout://主页地址
        // The website is opened only from the callback, after the connect task reports success and
        // while the activity is not finishing.
        AppLib.getInstance().phoneMgr.netMgr.startInternetConnectTask(new AbsNetworkConnectListener() {
          @Override
          public void onConnectResult(boolean result, boolean isPrev) {
            if (result && !isFinishing()) {
              Intent intent = new Intent(SlideAboutActivity.this, WebActivity.class);
              intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              intent.putExtra("web_url", SlideAboutActivity.this.getString(R.string.app_main_website_url));
              intent.putExtra("title", SlideAboutActivity.this.getString(R.string.app_name));
              startActivity(intent);
            }
          }
        });
        break;
      case R.id.camera_version_see_mode:
        // The device list is checked again at tap time because it can change after the row was
        // built.
        if (!AppLib.getInstance().devMgr.getDevs().isEmpty()) {
          intent = new Intent(SlideAboutActivity.this, CameraListActivity.class);
          intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
        }
        break;
      default:
        break;
    }
  }
}
