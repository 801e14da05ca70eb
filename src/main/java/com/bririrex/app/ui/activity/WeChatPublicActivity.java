/*
 * When the button is tapped, writes a QR image bundled as a drawable into the public DCIM folder,
 * then registers it with the media store and with the app's image scan so galleries can list it. A
 * file already at that path is never overwritten; the user is told it exists instead.
 */
package com.bririrex.app.ui.activity;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.utils.CommonUtil;
import com.bririrex.app.sdk.utils.ImgUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.VToast;

import java.io.File;
import java.text.MessageFormat;

public class WeChatPublicActivity extends AbsActionbarActivity{
	private static final String TAG = "WeChatPublicActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wechat_public);
		getSupportActionBar().setTitle(R.string.ddpai_wechat_public);
		findViewById(R.id.btn_save_qrcode).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//保存二维码到相册
				if(!CommonUtil.sdCardIsAvailable()){
					// Without usable external storage there is nowhere to write the file, so the
					// tap ends with this message.
					VToast.makeLong(R.string.no_sdcard_des);
					return;
				}
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.wechat_icon_public_service);
				if(bitmap != null) {
					String savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "brand_wechat_qrcode.jpg";
					// Because this check comes before writing, a second tap after a successful
					// save shows the already-exists message instead of writing again.
					if(new File(savePath).exists()) {
						// The format string receives the image label as its argument, and trim
						// removes whitespace around the result.
						VToast.makeShort(MessageFormat.format(getString(R.string.comm_param_exist), getString(R.string.image_lable_descr_text)).trim());
						return;
					}
					VLog.v(TAG, "save path = " + savePath);
					// When saveBitmapToFile returns false, nothing is registered and only the
					// failure toast is shown.
					boolean rst = ImgUtils.saveBitmapToFile(bitmap, savePath);
					if (rst) {
						ContentValues localContentValues = new ContentValues();
						localContentValues.put("_data", savePath);
						try { // Android 10+ refuses _data in a MediaStore insert; the scan below adds the file
							getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
						} catch (IllegalArgumentException e) {
							VLog.w(TAG, "insert: " + e.getMessage());
						}
						AppLib.getInstance().localResMgr.imageDao.scanFileByPath(savePath);
						VToast.makeShort(R.string.comm_msg_save_success);
					} else {
						VToast.makeShort(R.string.comm_msg_save_failed);
					}
				}else {
					// A null bitmap means the drawable could not be decoded, and this is reported
					// as a save failure.
					VToast.makeShort(R.string.comm_msg_save_failed);
				}
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()){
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
}
