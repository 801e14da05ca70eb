/*
 * Fills the activity with an AlbumMapModeView, shown over a transparent window background, and
 * forwards each lifecycle event, low memory and saved state to it.
 */
package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import com.fennera.youmera.R;
import com.bririrex.app.ui.handlerview.AlbumMapModeView;

public class AlbumMapModeActivity extends InternetNeedActivity {
    private ActionBar actionBar;
    private AlbumMapModeView mapHanlerView;

    private void initActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.album_btn_custom_map));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view receives the saved state here, and onSaveInstanceState forwards outState to it,
        // so it can restore itself.
        mapHanlerView = new AlbumMapModeView(this, savedInstanceState);
        setContentView(mapHanlerView);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initActionBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapHanlerView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapHanlerView.onLowMemory();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (android.R.id.home == itemId) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapHanlerView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapHanlerView.onResume();
        // After resuming, the view also redraws its content.
        mapHanlerView.refreshUI();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapHanlerView.onSaveInstanceState(outState);
    }

    @Override
    protected boolean isInternetRequired() {
        return false;
    }

    @Override
    protected void onInternetResult(boolean isAvailable) {

    }
}
