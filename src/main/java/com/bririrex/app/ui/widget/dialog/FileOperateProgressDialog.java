/*
 * Shows file-operation progress in a dialog built from one inflated layout, whose title, progress
 * bar, description and close button the setters update. The constructor sets the width from the
 * orientation. A close click dismisses the dialog and then runs the close callback. dismissTimeOut
 * schedules a one-shot DismissTimer that dismisses after mDismissTimeOut seconds and then runs its
 * own callback. createTimer, destroyTimer and the firing task all lock the dialog, so mTimer holds
 * only the most recently scheduled timer.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.utils.VCallBack;
import com.bririrex.app.sdk.utils.VTimer;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.DrawableUtils;
import com.bririrex.app.ui.util.VViewInflate;

import java.util.TimerTask;

/**
 * 文件操作进度对话框
 * 
 */
 public class FileOperateProgressDialog extends VDialog {
    
    private View mRootView;
    private TextView mProgressTitle;
    private ProgressBar mProgressBar;
    private TextView mProgressDes;
    private ImageView mBtnClose;
    private VCallBack mCallback;
    /**
     * Mirrors the progress bar's maximum; only setMax changes it.
     */
    private int mMax = 100;
    private DismissTimer mTimer;
    /**
     * Passed to VDialog.show(int) by showTimeOut; defaults to 90.
     */
    private int mShowTimeOut = 90;
    /**
     * Seconds before dismissTimeOut closes the dialog; DismissTimer multiplies it by 1000.
     */
    private int mDismissTimeOut = 1;
    protected Context context;
    /**
     * Cached so getProgress can answer without reading the bar.
     */
    private int mProgress;
    
	public FileOperateProgressDialog(Context context){
		this(context, false);
	}
	
	public FileOperateProgressDialog(Context context, boolean bgGray){
		super(context, "File_Operate_Progress_Dialog");
		this.context = context;
		mRootView = VViewInflate.inflate(R.layout.dialog_progress_operate_layout, null);
		// With bgGray set, the root background is swapped for the gray drawable; otherwise the
		// layout's own background stays.
		if (bgGray) {
            mRootView.findViewById(R.id.root).setBackgroundResource(R.drawable.wait_progress_gray_bg);
		}
		mBtnClose = (ImageView)mRootView.findViewById(R.id.btn_close_dialog);
        mProgressTitle = (TextView)mRootView.findViewById(R.id.progress_title);
        mProgressBar = (ProgressBar)mRootView.findViewById(R.id.progressBar);
        mProgressDes = (TextView)mRootView.findViewById(R.id.progress_desc);
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Dismisses before running the callback, so the callback sees a closed dialog.
                dismiss();
                if (mCallback != null) {
                    mCallback.callBack(null);
                }
            }
        });
        DisplayMetrics metrics = DisplayUtils.getDisplaySize(context);
        int viewWidth = 0;
        // Landscape takes half the display width and portrait 70%: a 1080-wide portrait display
        // gives 756, a 1920-wide landscape one gives 960.
        if (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE){
        	viewWidth = (int) (metrics.widthPixels * 0.5f);
		}else {
			viewWidth = (int) (metrics.widthPixels * 0.7);
		}
        setViewLayoutParams(viewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
	}
	
	/**
	 * Cancels any earlier timer before storing the new one, under the same lock the firing task
	 * uses, so mTimer refers to the latest timer.
	 */
	private synchronized void createTimer(int time,VCallBack callBack) {
        destroyTimer();
        mTimer = new DismissTimer("dismiss_timer",callBack);
        mTimer.schedule(time);
    }
	
	private synchronized void destroyTimer() {
    	if(mTimer!=null) {
    		mTimer.cancel();
    		mTimer=null;
    	}
    }
    
	/**
	 * Hides the close button, replaces the title text with an empty string beside a finish icon,
	 * and shows des as the description.
	 */
	public void changeViewsWhenFinish(@NonNull String des) {
		mBtnClose.setVisibility(View.GONE);
        DrawableUtils.updateLeftDrawable(context, mProgressTitle, R.drawable.ic_dialog_finish);
		mProgressTitle.setText("");
		mProgressDes.setText(des);
    }

    public void changeViewsWhenFinish(@StringRes int res){
        changeViewsWhenFinish(context.getString(res));
    }

    public void dismissTimeOut() {
        dismissTimeOut(null);
    }
    
    /**
     * Each call restarts the countdown, because createTimer cancels any pending timer first.
     */
    public void dismissTimeOut(VCallBack callBack) {
        createTimer(mDismissTimeOut,callBack);
    }
    
    public int getMax() {
        return mMax;
    }
    
    public int getProgress() {
        return mProgress;
    }

    public void setCloseCallback(VCallBack callback){
        this.mCallback = callback;
    }
    
    public void setCloseVisible(boolean visible){
        mBtnClose.setVisibility(visible?View.VISIBLE:View.GONE);
    }
    
    public void setDismissTimeOut(int time) {
        this.mDismissTimeOut = time;
    }
    
    public void setMax(int max) {
        this.mMax = max;
        // The field and the bar are updated together so getMax matches the bar.
        mProgressBar.setMax(mMax);
    }
    
    public void setProgress(int progress) {
        this.mProgress = progress;
        mProgressBar.setProgress(mProgress);
    }
    
    public void setProgress(int progress, String str) {
        this.mProgress = progress;
        mProgressBar.setProgress(mProgress);
        mProgressTitle.setText(str);
    }

    public void setProgressDes(@StringRes int res) {
		setProgressDes(context.getString(res));
    }

    public void setProgressDes(@NonNull String des){
        mProgressDes.setText(des);
    }

    public void setProgressDesGravity(int gravity){
        mProgressDes.setGravity(gravity);
    }

    public void setProgressDesVisible(boolean visible) {
        mProgressDes.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    public void setProgressTitle(@StringRes int res){
        setProgressTitle(context.getString(res));
    }

    public void setProgressTitle(@NonNull String title) {
        mProgressTitle.setText(title);
    }
    
    public void setProgressTitleVisible(boolean visible) {
        mProgressTitle.setVisibility(visible?View.VISIBLE:View.GONE);
    }
    
    public void setProgressVisible(boolean visible){
        mProgressBar.setVisibility(visible?View.VISIBLE:View.GONE);
    }
    
    public void setShowTimeOut(int timeout) {
        this.mShowTimeOut = timeout;
    }
    
    public void setViewLayoutParams(int width, int height) {
        // Replaces the content view with the root view at the given size; the constructor calls
        // this, and later calls resize the dialog.
        setContentView(mRootView, new ViewGroup.LayoutParams(width,  height));
    }
    
    @Override
    public void show() {
        super.show();
    }

    public void showTimeOut() {
        // Uses the value from setShowTimeOut, or the default 90.
        super.show(mShowTimeOut);
    }
    /**
     * 计时器，dialog超时后自动消失
     * 
     */
    private final class DismissTimer extends VTimer {
        private VCallBack callBack;

        DismissTimer(String name, VCallBack callBack) {
            super(name);
            this.callBack = callBack;
        }

        private void schedule(int secondes) {
            // The delay is converted from seconds to milliseconds, so the default of 1 gives 1000
            // ms.
            schedule(new TimerTask() {
                @Override
                public void run() {
                    // Clears mTimer before dismissing, so a later createTimer does not cancel a
                    // task that has already fired. A newer timer stored meanwhile is kept.
                    synchronized (FileOperateProgressDialog.this) {
                        if (mTimer == DismissTimer.this) {
                            mTimer = null;
                        }
                    }
                    DismissTimer.this.cancel();
                    dismiss();
                    if (callBack != null) {
                        callBack.callBack(null);
                    }
                }
            }, secondes * 1000);
        }

    }
}
