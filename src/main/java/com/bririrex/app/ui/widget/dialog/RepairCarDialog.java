/*
 * Shows a device warranty card in a dialog sized from the screen, with a close button and a save
 * button that writes the card area to an image. The constructor inflates the layout, wires both
 * buttons to onClick and then sets the content size, so the views exist before listeners and
 * layout use them. updateView fills the card from a DeviceSnInfo and picks the status line by its
 * status code. Saving first goes through the storage manager's permission request. snapShot then
 * renders clContent to a bitmap in a task run through AsyncUtils and reports the result in a
 * toast.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.bz.repairmgr.model.DeviceSnInfo;
import com.bririrex.app.sdk.utils.AsyncUtils;
import com.bririrex.app.sdk.utils.ImgUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.DrawableUtils;
import com.bririrex.app.ui.util.GlideUtils;
import com.bririrex.app.ui.util.TouchUtils;
import com.bririrex.app.ui.util.VToast;

/**
 * 文件描述：单车保修码
 */
public class RepairCarDialog  extends VDialog implements View.OnClickListener{
    private ImageView icDeviceImage;
    private TextView tvDeviceModel;
    private TextView tvDeviceSnCode;
    private TextView tvValidDate;
    private TextView tvRepairStatus;
    private ImageView ivClose;
    private TextView tvSaveImage;
    private ViewGroup clContent;
    private View viewDialog;

    public RepairCarDialog(Context context) {
        super(context, "Repair_Car_Dialog");
        isBackCancel = true;
        initView(context);
        initListener();
        initViewLayoutParams(context);
    }

    private void initListener() {
        ivClose.setOnClickListener(this);
        tvSaveImage.setOnClickListener(this);
    }

    private void initView(Context context) {
        viewDialog = View.inflate(context, R.layout.dialog_repair_car_layout, null);
        ivClose = viewDialog.findViewById(R.id.iv_close);

        icDeviceImage = viewDialog.findViewById(R.id.iv_device_image);
        tvDeviceModel = viewDialog.findViewById(R.id.tv_device_model);
        tvDeviceSnCode = viewDialog.findViewById(R.id.tv_device_sn_code);
        tvValidDate = viewDialog.findViewById(R.id.tv_valid_date);
        tvRepairStatus = viewDialog.findViewById(R.id.tv_repair_status);
        tvSaveImage = viewDialog.findViewById(R.id.tv_save_image);
        clContent = viewDialog.findViewById(R.id.cl_content);

    }

    /**
     * Takes 85% of widthPixels as width and 55% of heightPixels as height, swapping the two
     * dimensions when the display is wider than tall. The card therefore keeps its shape in either
     * orientation: 1080×2340 and 2340×1080 both give 918×1287.
     */
    private void initViewLayoutParams(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = (int) (dm.widthPixels * 0.85);
        int height = (int) (dm.heightPixels * 0.55);
        if (dm.widthPixels > dm.heightPixels) {
            height = (int) (dm.widthPixels * 0.55);
            width = (int) (dm.heightPixels * 0.85);
        }
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
        setContentView(viewDialog, lp);
    }

    private void snapShot(){
        AsyncUtils.execute(()->{
            // The file is named repair_<millis>.jpg under StorageMgr.TRUNK_PATH_IMAGE, using the
            // current time in milliseconds. The empty string returned on a failed save tells the
            // callback to show the failure message.
            String picPath = StorageMgr.TRUNK_PATH_IMAGE + "repair_" + System.currentTimeMillis() + ".jpg";
            if(ImgUtils.saveBitmapToFile(ImgUtils.loadBitmapFromView(clContent), picPath)){
                return picPath;
            }
            return "";
        }, picPath -> {
            if(!TextUtils.isEmpty(picPath)){
                // A saved file is announced to the gallery before the toast shows its path.
                ImgUtils.scanGalleryPic(getContext(),picPath);
                VToast.makeLong("图片已保存到："+picPath);
            } else {
                VToast.makeLong(R.string.comm_msg_save_failed);
            }

        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_close){
            dismiss();
        } else if(v.getId() == R.id.tv_save_image){
            // Taps for which TouchUtils.debounce(1500) returns true are ignored.
            if(TouchUtils.debounce(1500)){
                return;
            }
            // The context is cast to FragmentActivity, so this dialog must be built with one.
            // snapShot runs as the callback of the permission and directory request.
            AppLib.getInstance().phoneMgr.storeMgr.requestPermissionAndCreateDir((FragmentActivity) context,
                    () -> snapShot());

        }
    }

    /**
     * deviceSnInfo must be non-null; the expiry is formatted as yyyy.MM.dd into the expire label.
     * Status 3 shows the in-period or out-of-period text and colour only when an expiry time is
     * set, and otherwise hides the line. Status 4 adds a 14 dp top margin and shows only a
     * right-hand drawable with empty text. Any other status hides the line.
     */
    public void updateView(DeviceSnInfo deviceSnInfo){
        GlideUtils.loadDeviceImage(getContext(),deviceSnInfo.getProductImg(),
                icDeviceImage);
        tvDeviceModel.setText(deviceSnInfo.getModel());
        tvDeviceSnCode.setText(String.format("SN:%s",deviceSnInfo.getSn()));
        String expireTime =
                TimeUtils.format(deviceSnInfo.getExpireTime(), "yyyy.MM.dd", true);
        tvValidDate.setText(String.format(getContext().getString(R.string.lable_repair_expire_time),expireTime));
        switch (deviceSnInfo.getStatus()){
            case 3:
                if(deviceSnInfo.getExpireTime() > 0){
                    tvRepairStatus.setText(getContext().getString(deviceSnInfo.isRepairTimeInner()?
                            R.string.repair_expire_time_inner :  R.string.repair_expire_time_period));
                    tvRepairStatus.setTextColor(ContextCompat.getColor(getContext(),deviceSnInfo.isRepairTimeInner() ?
                            R.color.color_2F2F2F : R.color.color_DD5555));
                } else {
                    tvRepairStatus.setVisibility(View.GONE);
                }
                break;
            case 4:
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) tvRepairStatus.getLayoutParams();
                layoutParams.topMargin = DisplayUtils.dip2px(getContext(),14);
                tvRepairStatus.setText("");
                DrawableUtils.updateRightDrawable(getContext(), tvRepairStatus, R.drawable.ic_device_illegal);
                break;
            default:
                tvRepairStatus.setVisibility(View.GONE);

        }
    }
}
