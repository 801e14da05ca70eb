/*
 * Shows one cloud album image full screen, loaded by Glide from the remote path, with delete,
 * download and share actions. Intent extras pick the mode: the download flag shows share instead
 * of download, and images from collections cannot be deleted. Delete asks for confirmation, then
 * removes the record through CloudAlbumDao on an AsyncTask and broadcasts the id. Download fetches
 * the image through a Volley ImageLoader, writes it to a device-specific local path, registers it
 * in the local image database and swaps the download button for share. localUrl is replaced with
 * the saved path, so sharing after a download opens ImageFilterActivity on the new file.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.albummgr.mode.VAlbum;
import com.bririrex.app.sdk.bz.albummgr.mode.VImage;
import com.bririrex.app.sdk.bz.cloudalbum.db.CloudAlbumDao;
import com.bririrex.app.sdk.bz.statistic.model.StatisticConstant;
import com.bririrex.app.sdk.bz.statistic.model.StatisticCountInfo;
import com.bririrex.app.sdk.utils.FileUtils;
import com.bririrex.app.sdk.utils.ImgUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.CloudAlbumutils;
import com.bririrex.app.ui.util.VCacheUtil;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.dialog.SimpleDialog;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;
import com.bririrex.app.ui.widget.photoview.PhotoView;

import java.io.File;
import java.text.MessageFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public class CloudAlbumImagePreviewActivity extends AbsActionbarActivity implements View.OnClickListener {
    // Common
    private final String TAG = "CloudAlbumImagePreviewActivity";
    // Intent extra
    public static final String REMOTE_PIC_ID = "REMOTE_PIC_ID";
    public static final String REMOTE_PIC_PATH = "REMOTE_PIC_PATH";
    /**
     * When true, initData shows the share button in place of the download button.
     */
    public static final String REMOTE_PIC_DOWNLOAD_FLAG = "REMOTE_PIC_DOWNLOAD_FLAG";
    public static final String IS_FROM_COLLECTIONS = "FROM_COLLECTIONS";
    public static final String LOCAL_PIC_URL = "LOCAL_PIC_URL";
    public static final String ISFROM_URGENT_FILE = "is_from_urgent";
    public static final String PIC_DATE = "PIC_DATE";
    public static final String IS_FRONT_IMG = "is_front_res";
    public static final String DEVICE_BSSID = "device_bssid";

    // View
    private PhotoView                            photoView;
    private ImageView                            delImageView;
    private LinearLayout                         backLayout;
    private ImageView                            downloadImage;
    private TextView                             shareTextView;
    private TextView                             titleTv;

    // Data
    private long id;
    /**
     * Starts as the LOCAL_PIC_URL extra and is overwritten with the saved path by
     * SaveImageListener; toShare hands it to ImageFilterActivity.
     */
    private String localUrl;
    private String remotePicPath;
    private String bssid;
    private boolean isDownload;
    private boolean isFromCollections;
    private boolean isFromUrgentFile;
    private boolean isFrontImg;
    /**
     * Formatted by TimeUtils.formatDateDesc into the title; it is 0 when the extra is absent.
     */
    private long date;

    private WaitingDialog                        waitingDialog;
    private TextView                             titleTextView;

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_image);
        getSupportActionBar().hide();
        initView();
        initListener();
        initData();
    }

    /**
     * Sends the single id as {"ids":[id]}; for example, id 42 becomes {"ids":[42]}. The delete
     * runs in doInBackground and the result is reported in onPostExecute.
     */
    private void doDeleteItems() {
        final JSONObject params = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(id);
        try {
            params.put("ids", jsonArray);
        } catch (Exception e) {
            // On a JSON failure the error is only logged, and an empty params object is still sent
            // to the DAO.
            VLog.v(TAG, e.getMessage());
        }

        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Boolean>() {
            @Override
            protected Boolean doInBackground(Object[] params1) {
                CloudAlbumDao ftpFileMgrDao = new CloudAlbumDao();
                boolean deleteCloudAlbum = ftpFileMgrDao.deleteCloudAlbum(params.toString());
                return deleteCloudAlbum;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (result) {
                    VToast.makeLong(getString(R.string.item_del_success_msg));
                    // 删除成功后，通知ui删除
                    AppLib.getInstance().localResMgr.notifyMessage(2293763, Long.valueOf(id));
                } else {
                    VToast.makeLong(getString(R.string.item_del_fail_msg));
                }
            }
        });
        // Runs as soon as the task is queued, so the screen closes before onPostExecute shows its
        // toast.
        finish();
    }

    private void initData() {
        // Each of the two Glide listener callbacks dismisses this dialog, on success or failure.
        waitingDialog.show(60);
        remotePicPath = getIntent().getStringExtra(REMOTE_PIC_PATH);
        id = getIntent().getLongExtra(REMOTE_PIC_ID, -1);
        isDownload = getIntent().getBooleanExtra(REMOTE_PIC_DOWNLOAD_FLAG, false);
        isFromCollections = getIntent().getBooleanExtra(IS_FROM_COLLECTIONS, false);
        localUrl = getIntent().getStringExtra(LOCAL_PIC_URL);
        isFromUrgentFile = getIntent().getBooleanExtra(ISFROM_URGENT_FILE, false);
        date = getIntent().getLongExtra(PIC_DATE, 0);
        isFrontImg = getIntent().getBooleanExtra(IS_FRONT_IMG, false);
        bssid = getIntent().getStringExtra(DEVICE_BSSID);
        if (isFromCollections){
            delImageView.setVisibility(View.GONE);
        }else{
            delImageView.setVisibility(View.VISIBLE);
        }
        if (isDownload) {
            shareTextView.setVisibility(View.VISIBLE);
            downloadImage.setVisibility(View.GONE);
        } else {
            shareTextView.setVisibility(View.GONE);
            downloadImage.setVisibility(View.VISIBLE);
        }
        if (isFrontImg) {
            // Picks the front or rear title string and inserts the formatted date.
            titleTv.setText(String.format(getString(R.string.title_cloud_album_front_res),TimeUtils.formatDateDesc(date)));
        } else {
            titleTv.setText(String.format(getString(R.string.title_cloud_album_rear_res),TimeUtils.formatDateDesc(date)));
        }

        // Both listener callbacks return false, so Glide still applies the result or its error
        // handling to the PhotoView itself. DiskCacheStrategy.RESULT caches the decoded,
        // transformed bitmap.
        Glide.with(this).load(remotePicPath)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                        VLog.e(TAG, "initData Glide onException", e);
                        waitingDialog.dismiss();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        waitingDialog.dismiss();
                        return false;
                    }
                }).into(photoView);


    }

    private void initView() {
        backLayout = (LinearLayout) findViewById(R.id.title_back);
        titleTv = (TextView) findViewById(R.id.tv_title);
        delImageView = (ImageView) findViewById(R.id.btn_delete);
        photoView = (PhotoView) findViewById(R.id.iv_download_image);
        downloadImage = (ImageView) findViewById(R.id.btn_download_image);
        shareTextView = (TextView) findViewById(R.id.btn_share_image);
        titleTextView = (TextView) findViewById(R.id.tv_title);
        waitingDialog = WaitingDialog.createGeneralDialog(this,getString(R.string.comm_loading));

    }

    private void initListener() {
        backLayout.setOnClickListener(this);
        delImageView.setOnClickListener(this);
        downloadImage.setOnClickListener(this);
        shareTextView.setOnClickListener(this);
    }

    private void toDelete() {
        SimpleDialog dialog = new SimpleDialog(this);
        dialog.setSimpleDes(R.string.album_con_confirm_delete_file);
        // Back dismisses the dialog; only onConfirm leads to doDeleteItems.
        dialog.isBackCancel = true;
        dialog.setSimpleDialogClickListener(new SimpleDialog.OnSimpleDialogClickListenerAdapter() {

            @Override
            public void onConfirm(SimpleDialog dlg) {
                super.onConfirm(dlg);
                doDeleteItems();
            }

        });
        dialog.show();
    }

    private void toDownload() {
        if (id == -1){
            return;
        }
        // Reuses the loading dialog with the download label; the listener's callbacks dismiss it.
        waitingDialog.updateText(getString(R.string.title_download));
        waitingDialog.show(60);
        VCacheUtil.cacheImageLoader.get(remotePicPath,new SaveImageListener(bssid,remotePicPath,isFrontImg), true);
    }

    private void toShare() {
        AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_PHOTO_SHARE));
        AppLib.getInstance().statisticMgr.addStatisticEvent(new StatisticCountInfo(StatisticConstant.STATISTIC_COUNT_INFO.MAIN_FUNCTION_SHARE_PHOTO_GO_SHARE));
        Intent intent = new Intent(CloudAlbumImagePreviewActivity.this,ImageFilterActivity.class);
        intent.putExtra("key_filter_image_path",localUrl);
        intent.putExtra("key_is_share", true);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_delete:
            toDelete();
            break;
        case R.id.btn_download_image:
            toDownload();
            break;
        case R.id.btn_share_image:
            toShare();
            break;
        case R.id.title_back:
            finish();
            break;
        default:
            break;
        }
    }

    /**
     * The target local path is fixed at construction from bssid, the remote path and the negated
     * front flag, so it does not change if those fields change later.
     */
    class SaveImageListener implements ImageLoader.ImageListener {
        String localPath;
        String bssid;
        boolean isFrontImg;


        public SaveImageListener(String bssid ,String remotePicPath, boolean isFrontImg) {
            this.bssid = bssid;
            this.isFrontImg = isFrontImg;
            this.localPath = CloudAlbumutils.getImagePath(bssid ,remotePicPath ,!isFrontImg);

        }

        /**
         * Splits the file name on underscores and returns true if any piece is 13 or 14 characters
         * long; for example, "a_1234567890123_b" has a 13-character middle piece and returns true.
         * The last piece still includes the extension.
         */
        private boolean isContainTimestamp(String path) {
            // 判断文件名中是否含有时间戳
            String fileName = FileUtils.getUrlFileName(path);
            String[] temps = fileName.split("_");
            for (String item : temps) {
                if (item.length() == 13 || item.length() == 14) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            VLog.e(TAG, "SaveImageListener onErrorResponse", error);
            // Names the file from localPath in the error toast, then closes the dialog.
            VToast.makeShort(MessageFormat.format(getString(R.string.download_msg_fiel_down_error),
                    FileUtils.getFileName(localPath)));
            waitingDialog.dismiss();
        }

        @Override
        public void onResponse(ImageLoader.ImageContainer result, boolean flag) {
            File localFile = new File(localPath);
            // An existing file is never overwritten: the user is told, and nothing is recorded.
            if (localFile.exists()) {
                VToast.makeShort(MessageFormat.format(AppLib.getInstance().appContext.getString(R.string.comm_param_exist), localPath));
                waitingDialog.dismiss();
                return;
            }
            localUrl = localPath;
            // First tries copying Volley's cached disk file. If that fails, it re-encodes the
            // bitmap, using RGB_565 when its config is null. The copy is saved and then recycled,
            // and the cached original is left untouched.
            if (FileUtils.copyFile(result.getDiskPath(), localPath) == false) {
                Bitmap bitmap = result.getBitmap();
                if (bitmap != null) {
                    Bitmap.Config c = bitmap.getConfig();
                    if (c == null) {
                        c = Bitmap.Config.RGB_565;
                    }
                    bitmap = bitmap.copy(c, false);
                    ImgUtils.saveBitmapToFile(bitmap, localPath);
                    bitmap.recycle();
                }
            }
            // 写入数据到数据库
            isDownload = true;
            File nativeFile = new File(localPath);
            if (nativeFile.exists()) {
                VImage image = new VImage(localFile);
                image.isDownFinish = true;
                image.fileSize = localFile.length();
                image.albumsId = VAlbum.getOtherId();
                // Urgent files get type 0 and all others type 1, in the shared other album.
                if (isFromUrgentFile)
                    image.type = 0;
                else
                    image.type = 1;
                image.isAssociateFile = true;
                AppLib.getInstance().localResMgr.imageDao.insert(image);
                // 间接扫描单个文件
                AppLib.getInstance().localResMgr.imageDao.scanFileByPath(new String[] { image.localUrl });
                AppLib.getInstance().localResMgr.notifyMessage(196611, null);
                AppLib.getInstance().localResMgr.notifyMessage(2293761, null);

                VToast.makeShort(MessageFormat.format(AppLib.getInstance().appContext.getString(R.string.comm_param_save), localPath));

                shareTextView.setVisibility(View.VISIBLE);
                downloadImage.setVisibility(View.GONE);
            }
            // Reached on every path except the early return for an existing file, which dismisses
            // the dialog itself.
            waitingDialog.dismiss();
        }
    }
}
