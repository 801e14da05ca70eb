/*
 * Builds the app's dialogs with shared sizing rules and returns them unshown, except the Wi-Fi
 * helpers, which show their dialog themselves. Most factories take 80% of the screen width, or 80%
 * of the height when width exceeds height, so the dialog follows the shorter side; a few override
 * this. Confirm-style factories funnel into createSimpleConfirmDialog or createContentWrapDialog,
 * and later factories then adjust the returned dialog's views. Which text a dialog shows is
 * decided from the passed device, network and SIM models and from the flow-control manager on the
 * AppLib singleton.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;

import androidx.core.content.ContextCompat;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devnet.model.DevnetStatus;
import com.bririrex.app.sdk.bz.devnet.model.SimBaseinfo;
import com.bririrex.app.sdk.bz.flowcontrol.FlowControlService;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VCallBack;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.sdk.utils.callback.VoidAction;
import com.bririrex.app.ui.util.DeviceConnectUtils;

import java.text.MessageFormat;
import java.util.List;

public class DialogUitls {

    /**
     * Width is 80% of the shorter screen side. A 1080x1920 portrait screen gives 1080*0.8=864, and
     * a 1920x1080 landscape screen takes the branch and also gives 864, so the dialog keeps its
     * size when rotated. Height wraps content.
     */
    public static InfoEditDlg createInfoEditDlg(Context context, String msg) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width;
        width= (int) (dm.widthPixels *0.8);
        if (dm.widthPixels>dm.heightPixels) {
            width= (int) (dm.heightPixels *0.8);
        }
        return new InfoEditDlg(context, msg, width, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Uses the same shorter-side sizing, passes an empty message and forwards the item list to the
     * dialog.
     */
    public static ReasonEditDlg createReasonEditDlg(Context context, List<String> items){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width;
        width= (int) (dm.widthPixels *0.8);
        if (dm.widthPixels>dm.heightPixels) {
            width= (int) (dm.heightPixels *0.8);
        }
        return new ReasonEditDlg(context, "", width, LayoutParams.WRAP_CONTENT, items);
    }

    /**
     * Same sizing as createInfoEditDlg; it differs only in passing true to the five-argument
     * InfoEditDlg constructor.
     */
    public static InfoEditDlg createInfoEditDlgWithLimit(Context context, String msg) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width;
        width= (int) (dm.widthPixels *0.8);
        if (dm.widthPixels>dm.heightPixels) {
            width= (int) (dm.heightPixels *0.8);
        }
        return new InfoEditDlg(context, msg, width, LayoutParams.WRAP_CONTENT, true);
    }

    /**
     * Like createInfoEditDlgWithLimit, but passes a second true flag, which selects the
     * six-argument constructor.
     */
    public static InfoEditDlg createInfoEditDlgAutoPopInputMethod(Context context, String msg) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width;
        width= (int) (dm.widthPixels *0.8);
        if (dm.widthPixels>dm.heightPixels) {
            width= (int) (dm.heightPixels *0.8);
        }
        return new InfoEditDlg(context, msg, width, LayoutParams.WRAP_CONTENT,true,true);
    }

    public static InfoHintConfirmDlg createInfoHintDlg(Context context, String msg) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width;
        width= (int)(dm.widthPixels*0.8);
        if (dm.widthPixels>dm.heightPixels) {
            width= (int) (dm.heightPixels *0.8);
        }
        // This check runs after the orientation check and overrides it. On car builds the width is
        // 60% of the screen width even in landscape, so a 1920-wide screen gives 1152 instead of
        // 864.
        if (GlobalConfig.isCarVersion()){
            width= (int) (dm.widthPixels *0.6);
        }
        return new InfoHintConfirmDlg(context, msg, width, LayoutParams.WRAP_CONTENT);
    }
    
    public static InfoSimpleDlg createConfirmDlg(Context context, String msg) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width;
        width= (int)(dm.widthPixels*0.8);
        if (dm.widthPixels>dm.heightPixels) {
            width= (int) (dm.heightPixels *0.8);
        }
        if (GlobalConfig.isCarVersion()){
            width= (int) (dm.widthPixels *0.6);
        }
        return new InfoSimpleDlg(context, msg, width, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Width follows the shorter-side rule and height is 25% of the longer side. Portrait 1080x1920
     * gives 864x480, and landscape 1920x1080 gives the same 864x480 because the branch swaps both
     * axes.
     */
    public static InfoSimpleDlg createConfirmDlg2(Context context, String msg) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width,height;
        width= (int)(dm.widthPixels*0.8);
        height= (int)(dm.heightPixels*0.25);
        if (dm.widthPixels>dm.heightPixels) {
            width= (int) (dm.heightPixels *0.8);
            height= (int) (dm.widthPixels *0.25);
        }
        return new InfoSimpleDlg(context, msg, width, height);
    }

    /**
     * 设备异常弹窗配置
     * @param context
     * @return Dialog
     */
    public static SimpleDialog createExceptionDialog(Context context, Device device) {
    	String title = context.getString(R.string.dialog_device_exception_title);
    	
    	String content;
    	// The device's eMMC support picks which of the two exception texts is shown; title and
    	// button text are the same either way.
    	if (device.isSupportEmmc()) {
    		content = context.getString(R.string.dialog_device_in_exception_content);
		}else {
			content = context.getString(R.string.dialog_device_out_exception_content);
		}
    	
    	String confirmTxt = context.getString(R.string.dialog_device_exception_confirm);
        
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Both dimensions come from the shorter screen side, so 1080 gives width 864 and height
        // 486 in either orientation.
        int width = (int)(dm.widthPixels * 0.8);
        int height =(int)(dm.widthPixels * 0.45);
        if (dm.widthPixels > dm.heightPixels) {
        	width = (int)(dm.heightPixels * 0.8);
        	height = (int)(dm.heightPixels * 0.45);
        }
        
        return createSimpleConfirmDialog(context, title, content, confirmTxt, width, height);
    }

    /**
     * app弹窗界面
     * @param context
     * @return
     */
    public static DailyLoginDlg createDailLoginDlg(Context context) {
        return new DailyLoginDlg(context);
    }

    /**
     * 联网需要激活弹框
     *
     * @param baseinfo
     * @return SimpleDialog
     */
    public static SimpleDialog createDevnetDialog(Context context , DevnetStatus devnetStatus, SimBaseinfo baseinfo) {
        // The defaults equal the activation texts, so when no branch below matches, the dialog
        // still shows the activation prompt.
        String title = context.getString(R.string.devnet_title_activate_hint);
        String content = context.getString(R.string.devnet_con_activate_hint);
        String confirmTxt = context.getString(R.string.sim_one_key_enable_tip);
        
        // Branches are tested in order and the first match wins, so a SIM that needs activation
        // gets the activation prompt whatever its binding state.
        if (baseinfo.isNeedActivate()) {
        	VLog.v("createDevnetDialog", "isNeedActivate");
            title = context.getString(R.string.devnet_title_activate_hint);
            content = context.getString(R.string.devnet_con_activate_hint);
            confirmTxt = context.getString(R.string.sim_one_key_enable_tip);
		}else if(devnetStatus.isBindedNone()){
			VLog.v("createDevnetDialog", "isBindedNone");
            title = context.getString(R.string.devnet_title_authbind_hint);
            content = context.getString(R.string.devnet_con_authbind_hint);
            confirmTxt = context.getString(R.string.dialog_confirm_authorization);
		}else if (devnetStatus.isBindNoUser() && TextUtils.isEmpty(baseinfo.iccid) && devnetStatus.status == 0) {
			VLog.v("createDevnetDialog", "isBindedNone");
			title = context.getString(R.string.devnet_title_authbind_hint);
			content = context.getString(R.string.devnet_con_authbind_hint);
			confirmTxt = context.getString(R.string.dialog_confirm_authorization);
		}else if (devnetStatus.isBindedOther()) {
			VLog.v("createDevnetDialog", "isBindOther");
            title = context.getString(R.string.devnet_title_authbind_hint);
            content = context.getString(R.string.devnet_con_authbind_hint_1);
            confirmTxt = context.getString(R.string.dialog_confirm_author_new);
		}
        
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = (int)(dm.widthPixels * 0.85);
        // -2 is the value of LayoutParams.WRAP_CONTENT, so the height wraps content. Width is 85%
        // of the screen width, with no landscape cap.
        int height = -2;
        
        return createSimpleConfirmDialog(context, title,content, confirmTxt, width, height);
    }

    /**
     * 创建heard联网流量审核弹框
     */
    public static FlowRemindDialog createRemoteFlowRemindDialog(Context context, String leftText, String rightTxt){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = (int)(dm.widthPixels *0.8);
        if (dm.widthPixels > dm.heightPixels){
            width = (int)(dm.heightPixels *0.8);
        }
        // Passes true, like the first-time reminder in createFlowRemindDialog. The button colours
        // and centred gravity are applied after construction because they act on views the dialog
        // creates.
        FlowRemindDialog mDialog = new FlowRemindDialog(context,leftText,width, LayoutParams.WRAP_CONTENT,true);
        mDialog.setRemindText(rightTxt);
        mDialog.getCancelBtn().setTextColor(ContextCompat.getColor(context,R.color.black_full));
        mDialog.getConfirmBtn().setTextColor(ContextCompat.getColor(context,R.color.black_full));
        mDialog.getContent().setGravity(Gravity.CENTER);
        return mDialog;
    }

    /**
     * 创建流量提醒弹框
     * @param context
     * @param levelRemind 是否等级提醒弹框
     * @return
     */
    public static FlowRemindDialog createFlowRemindDialog(Context context, boolean levelRemind) {
        // Returns null when no reminder is due, so callers must check the result before showing
        // it.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = (int)(dm.widthPixels *0.8);
        if (dm.widthPixels > dm.heightPixels){
            width = (int)(dm.heightPixels *0.8);
        }
        FlowRemindDialog mDialog = null;
        // With levelRemind set, only the level reminder is considered. Otherwise the first-time
        // reminder takes precedence and the level reminder is the fallback.
        if (levelRemind) {
            if (AppLib.getInstance().flowControlMgr.isLevelRemind(true)) {
                String leftText = context.getString(R.string.flow_remind_level);
                // The level string is a format pattern; its placeholder receives the total mobile
                // data counted from start, as text from FlowControlService.getFlowText.
                String total = FlowControlService.getFlowText(AppLib.getInstance().flowControlMgr.getTotalMobileDataFromStart());
                leftText = String.format(leftText, total);
                mDialog = new FlowRemindDialog(context, leftText,width, LayoutParams.WRAP_CONTENT, false);
            }
        }else {
            String leftText = "";
            if (AppLib.getInstance().flowControlMgr.isFirstRemind()) {
                leftText = context.getString(R.string.flow_remind_first);
                // The first-time reminder is built with true and the level reminder with false, in
                // both branches.
                mDialog = new FlowRemindDialog(context, leftText,width, LayoutParams.WRAP_CONTENT, true);
            }else if (AppLib.getInstance().flowControlMgr.isLevelRemind(true)) {
                leftText = context.getString(R.string.flow_remind_level);
                String total = FlowControlService.getFlowText(AppLib.getInstance().flowControlMgr.getTotalMobileDataFromStart());
                leftText = String.format(leftText, total);
                mDialog = new FlowRemindDialog(context, leftText,width, LayoutParams.WRAP_CONTENT, false);
            }
        }
        return mDialog;
    }
    
    
    /**
     * 创建更新进度对话框
     * @param context
     * @param msg
     * @return
     */
    public static FileOperateProgressDialog createUploadDialog(Context context, String msg) {
    	FileOperateProgressDialog progressDialog = new FileOperateProgressDialog(context);
    	// The close button is hidden, so the user cannot dismiss the dialog from it. A maximum of
    	// 100 lets callers pass percentages as progress.
    	progressDialog.setCloseVisible(false);
    	progressDialog.setMax(100);
    	progressDialog.setProgressDes(msg);
    	return progressDialog;
    }
    
    /**
     * 创建自适应高度弹框
     * @param context
     * @param desc
     * @return
     */
    public static SimpleDialog createWrapConfirmDialog(Context context, String desc, String confirTxt) {
    	// Passes no title and no cancel text, hides the cancel button and shows the close icon.
    	return createContentWrapDialog(context, null, desc, confirTxt, null, false, true);
    }

    public static SimpleDialog createContentWrapDialog(Context context, String title, String desc, String confirTxt,
    		String cancelTxt, boolean cancelVisible, boolean closeVisible) {
    	// Width follows the shorter-side 80% rule and height wraps content. Each text is applied
    	// only when non-empty; otherwise the dialog keeps whatever SimpleDialog already holds for
    	// it.
    	DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = (int)(dm.widthPixels * 0.8);
        if (dm.widthPixels > dm.heightPixels) {
        	width = (int)(dm.heightPixels * 0.8);
        }
        SimpleDialog dialog = new SimpleDialog(context);
        dialog.setViewLayoutParams(width, LayoutParams.WRAP_CONTENT);
        if (!StringUtils.isEmpty(title)) {
        	dialog.setSimpleTitleBig(title);
		}
        if (!StringUtils.isEmpty(desc)) {
        	dialog.setSimpleDes(desc);
		}
        if (!StringUtils.isEmpty(confirTxt)) {
        	dialog.setSimpleConfirmTxt(confirTxt);
		}
        if (!StringUtils.isEmpty(cancelTxt)) {
        	dialog.setSimpleCancelTxt(cancelTxt);
		}
        dialog.setSimpleCancelVisible(cancelVisible);
        dialog.setSimpleCloseVisible(closeVisible);
        dialog.isBackCancel = true;
		return dialog;
    }
    
    /**
     * 打开系统wifi列表弹框
     * @param context
     */
    public static void showSettingWiFiDialog(Context context) {
    	// Delegates with a null callback, so confirming only opens the system Wi-Fi view.
    	showSettingWiFiDialog(context, null);
	}
    
    /**
     * 打开系统wifi列表弹框
     * @param context
     * @param callback
     */
    public static void showSettingWiFiDialog(Context context, final VoidAction callback) {
    	// Width is 80% of the screen width, without the landscape cap the factories apply.
    	int width = (int)(context.getResources().getDisplayMetrics().widthPixels * 0.8);
    	SimpleDialog dialog = new SimpleDialog(context);
        dialog.setViewLayoutParams(width, LayoutParams.WRAP_CONTENT);
        dialog.setSimpleDes(context.getString(R.string.tips_go_setting_wifi_dialog_conent));
        dialog.getSimpleDes().setTextSize(13f);
		dialog.setSimpleConfirmTxt(context.getString(R.string.connect_wifi));
		dialog.setSimpleCancelVisible(false);
		dialog.setSimpleCloseVisible(true);
		dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
			@Override
			public void onConfirm(SimpleDialog dialog) {
				// Here the callback runs before the system Wi-Fi view opens and before the
				// adapter's own confirm handling; the hint overload below runs the adapter first.
				if (callback != null) {
					callback.invoke();
				}
				DeviceConnectUtils.tryOpenSystemWifiView();
				super.onConfirm(dialog);
			}
		});
		dialog.show();
	}

    /**
     * 打开系统wifi列表弹框
     * @param context
     * @param hint
     * @param callback
     */
    public static void showSettingWiFiDialog(Context context, String hint, final VoidAction callback) {
        // The caller's hint becomes the description and the confirm button uses a settings label,
        // while the layout and confirm action match the overload above.
        int width = (int)(context.getResources().getDisplayMetrics().widthPixels * 0.8);
        SimpleDialog dialog = new SimpleDialog(context);
        dialog.setViewLayoutParams(width, LayoutParams.WRAP_CONTENT);
        dialog.setSimpleDes(hint);
        dialog.getSimpleDes().setTextSize(13f);
        dialog.setSimpleConfirmTxt(context.getString(R.string.h265_warn_setting));
        dialog.setSimpleCancelVisible(false);
        dialog.setSimpleCloseVisible(true);
        dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {
            @Override
            public void onConfirm(SimpleDialog dialog) {
                // Runs the adapter's confirm handling before the callback and the Wi-Fi view, the
                // reverse of the overload above.
                super.onConfirm(dialog);
                if (callback != null){
                    callback.invoke();
                }
                DeviceConnectUtils.tryOpenSystemWifiView();
            }
        });
        dialog.show();
    }
    
	/**
     * create simple confirm dialog
     */
    public static SimpleDialog createSimpleConfirmDialog(Context context, String title, String content, String confirmTxt) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width is 85% of the screen width and height comes from a fixed dimension resource, not
        // from the screen.
        int width = (int)(dm.widthPixels * 0.85);
        int height = (int) context.getResources().getDimension(R.dimen.devnet_auth_dlg_height);
        
        return createSimpleConfirmDialog(context, title, content, confirmTxt, width, height);
    }

    /**
     * create simple confirm dialog
     */
    public static SimpleDialog createSimpleConfirmDialog(Context context, String title, String content, String confirmTxt, int width, int height) {

        SimpleDialog dialog = new SimpleDialog(context);
        // The size is applied only when there is content; with empty content the dialog keeps
        // SimpleDialog's own layout.
        if (!StringUtils.isEmpty(content)) {
        	dialog.setViewLayoutParams(width, height);
		}
        dialog.setSimpleCloseVisible(true);
        dialog.setSimpleCancelVisible(false);
        // A scrollable description lets long text fit inside the fixed height callers pass in.
        dialog.setDesScrollable(true);
        dialog.getSimpleDes().setTextSize(13f); //小号字体
        dialog.getSimpleConfirmButton().setTextColor(context.getResources().getColorStateList
                (R.color.textcolor_sel_simple_dialog_btn_read));
        dialog.getSimpleConfirmButton().getPaint().setFakeBoldText(true); //设置粗体
        
        dialog.setSimpleTitleBig(title);
        dialog.setSimpleDes(content);
        dialog.setSimpleConfirmTxt(confirmTxt);
        dialog.isBackCancel = true;
        
        return dialog;
    }

    /**
     * 综合异常判断修复非法场景输入弹窗
     * @param context
     * @return
     */
    public static SimpleDialog createRepairIllegalDialog(Context context,String locationName) {

    	String content = context.getString(R.string.dialog_location_no_match_content);
        // MessageFormat fills the resource pattern's placeholder with locationName. The
        // description goes to createContentWrapDialog as an empty string and is set on the view
        // directly afterwards, which bypasses that method's empty check.
        content = MessageFormat.format(content, locationName);
        String btnTxt = context.getString(R.string.comm_btn_confirm1);

		SimpleDialog dialog = createContentWrapDialog(context,
				context.getString(R.string.repair_location_no_match_title), "", btnTxt, null,
				false, false);
		dialog.getSimpleDes().setText(content);
		dialog.getSimpleDes().setTextSize(13f);//小号字体
		dialog.getSimpleDes().getPaint().setFakeBoldText(false); //取消粗体
		dialog.getSimpleConfirmButton().setTextColor(
				ContextCompat.getColorStateList(context, R.color.textcolor_sel_simple_dialog_btn_read));
		// A bare adapter is installed, so clicks get only the adapter's default handling.
		dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter());

		return dialog;
    }

    /**
     * 位置服务暂未开启提示
     * @param context
     * @return
     */
    public static SimpleDialog createRepairOpenLocationDialog(Context context,String locationName) {
    	return createRepairOpenLocationDialog(context,locationName, null);
    }
    
     /**
     * 位置服务暂未开启提示
     * @param context
     * @return
     */
    public static SimpleDialog createRepairOpenLocationDialog(Context context,String locationName, final VCallBack callBack) {
		// An empty name selects a generic failure text; otherwise the name is put into the
		// location-failed pattern. The result is used as the dialog description.
		if(StringUtils.isEmpty(locationName)){
			locationName = context.getString(R.string.dialog_location_failed_comm_content);
		}else{
			locationName = MessageFormat.format(context.getString(R.string.dialog_location_failed_content), locationName);
		}
        String btnTxt = context.getString(R.string.dialog_open_location_service_confirm_txt);

		// Built with createWrapConfirmDialog, so it has no cancel button and a visible close icon;
		// the title is added afterwards.
		SimpleDialog dialog = createWrapConfirmDialog(context, locationName, btnTxt);

		dialog.setSimpleTitleBig(context.getString(R.string.repair_location_no_match_title));
		dialog.getSimpleDes().setTextSize(13f);//小号字体
		dialog.getSimpleDes().getPaint().setFakeBoldText(false); //取消粗体
		dialog.getSimpleConfirmButton().setTextColor(
				ContextCompat.getColorStateList(context, R.color.textcolor_sel_simple_dialog_btn_read));
		dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter(){
            @Override
			public void onConfirm(SimpleDialog dialog) {
				super.onConfirm(dialog);
				// Tries the location-source settings screen first and falls back to the general
				// settings screen. FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is
				// not an Activity.
				Intent intent = new Intent();
				intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Resolving before starting avoids ActivityNotFoundException on devices that lack
				// the screen; if neither screen resolves, nothing starts but the callback still
				// runs.
				if(isResolveActivity(intent))
					context.startActivity(intent);
				else{
					intent.setAction(android.provider.Settings.ACTION_SETTINGS);
					if(isResolveActivity(intent))
						context.startActivity(intent);
				}
				if (callBack != null) {
					// The callback always receives null.
					callBack.callBack(null);
				}
			}
			
			private boolean isResolveActivity(Intent intent){
				return context.getPackageManager().resolveActivity(intent, 0) != null;
			}
		});

		return dialog;
    }

}
