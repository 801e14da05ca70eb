/*
 * Hosts one fragment chosen by an int launch type read from the intent. Type 1 shows
 * AdasCameraValidateFragment and type 2 shows DeviceStorageMoveFileFragment, each built from the
 * intent's extras. navigationByLaunchType is the entry point; it copies a Bundle into the intent
 * together with the type. Any other type logs an error and finishes the activity. The player hooks
 * inherited from AbsLightPlayerActivity are disabled or left empty.
 */
package com.bririrex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.player.AbsMediaPlayerLib;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.fragment.AbsFragment;
import com.bririrex.app.ui.fragment.AdasCameraValidateFragment;
import com.bririrex.app.ui.fragment.DeviceStorageMoveFileFragment;
import com.bririrex.app.ui.player.AbsLightPlayerController;

public class CommonFragmentActivity extends AbsLightPlayerActivity {

    public static final int TYPE_ADAS_CAMERA_VALIDATE = 1;
    public static final int TYPE_DEVICE_STORAGE_MOVE_FILE = 2;
    private static final String TAG = "CommonFragmentActivity";
    private int launchType;
    /**
     * The given bundle becomes the intent extras, and initFragment later hands it to the
     * fragment's getInstance.
     */
    public static void navigationByLaunchType(Context context, Bundle arg, int launchType) {
        Intent intent = new Intent(context, CommonFragmentActivity.class);
        intent.putExtras(arg);
        intent.putExtra("launch_type", launchType);
        context.startActivity(intent);
    }

    @Override
    public void backAction() {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_contain);
        intIntent();
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores it, so adding again would duplicate it.
        if (savedInstanceState == null) {
            initFragment();
        }
    }

    private void intIntent() {
        // A missing extra defaults to 0, which matches no type, so initFragment finishes the
        // activity.
        launchType = getIntent().getIntExtra("launch_type",0);
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        AbsFragment fragment = null;
        switch (launchType){
            case TYPE_ADAS_CAMERA_VALIDATE:
                fragment = AdasCameraValidateFragment.getInstance(getIntent().getExtras());
                break;
            case TYPE_DEVICE_STORAGE_MOVE_FILE:
                fragment = DeviceStorageMoveFileFragment.getInstance(getIntent().getExtras());
                break;
            default:
                VLog.e(TAG,"launchType 无效");
        }
        if(fragment == null){
            finish();
            return;
        }
        transaction.add(R.id.fl_contain, fragment);
        // commitAllowingStateLoss still commits after state has been saved, at the cost of the
        // transaction possibly not being restored.
        transaction.commitAllowingStateLoss();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, but the return value still comes from the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected boolean isPlayerEnabled() {
        return false;
    }

    @Override
    protected AbsLightPlayerController createPlayerController() {
        return null;
    }

    @Override
    protected AbsMediaPlayerLib createMediaPlayer() {
        return null;
    }

    @Override
    protected void onPlayerMessage(String title) {

    }

    @Override
    protected void onPlayerInit() {

    }

    @Override
    protected void onPlayerStopped() {

    }

    @Override
    protected void onMediaReady() {

    }
}
