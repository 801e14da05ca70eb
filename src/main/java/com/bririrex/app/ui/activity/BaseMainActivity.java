/*
 * Hosts two tab pages in one container and switches between them by showing and hiding, so each
 * page is created once and keeps its state afterwards. onCreate wires the two tab views to showTab
 * and, on a fresh start only, acts on the launch extras. Back returns from the mine tab to the
 * camera tab, or sends the whole task to the background. restartActivity copies a map of values
 * into an intent that replaces the current task.
 */
package com.bririrex.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.ui.fragment.AbsTabFragment;
import com.bririrex.app.ui.fragment.MineFragment;
import com.bririrex.app.ui.fragment.YoumeraDeviceFragment;
import com.fennera.youmera.R;

import java.io.Serializable;
import java.util.Map;

/**
 * The main screen: the camera list (YoumeraDeviceFragment) and the "mine" page (account,
 * messages, album, settings, about) as two tabs. restartActivity brings it up on a fresh task
 * with the caller's extras ("push_extras" opens the pushed target on top, "is_need_check_update"
 * asks the update server again).
 */
public class BaseMainActivity extends AbsDftActivity implements View.OnClickListener {

    /**
     * These strings are both the fragment tags in the FragmentManager and the tab names passed to
     * showTab, so a page restored after recreation is found by its tag and reused instead of being
     * added twice.
     */
    private static final String TAG_DEVICE = "tab_device";
    private static final String TAG_MINE = "tab_mine";
    private View tabDevice;
    private View tabMine;

    public static void restartActivity(Context context) {
        restartActivity(context, null);
    }

    public static void restartActivity(Context context, Map<String, Object> extras) {
        Intent intent = new Intent(context, BaseMainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity of the task, leaving this
        // screen alone on it; NEW_TASK also lets a context that is not an activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (extras != null) {
            // Boolean, Integer and String are also Serializable, so the earlier branches pick
            // their typed putExtra overloads first; a Long, for example, goes in through the
            // Serializable branch. Null values and any other type are dropped without notice.
            for (Map.Entry<String, Object> e : extras.entrySet()) {
                Object v = e.getValue();
                if (v instanceof Boolean) {
                    intent.putExtra(e.getKey(), (Boolean) v);
                } else if (v instanceof Integer) {
                    intent.putExtra(e.getKey(), (Integer) v);
                } else if (v instanceof String) {
                    intent.putExtra(e.getKey(), (String) v);
                } else if (v instanceof Parcelable) {
                    intent.putExtra(e.getKey(), (Parcelable) v);
                } else if (v instanceof Serializable) {
                    intent.putExtra(e.getKey(), (Serializable) v);
                }
            }
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_main);
        tabDevice = findViewById(R.id.tv_main_tab_device);
        tabMine = findViewById(R.id.tv_main_tab_mine);
        ((TextView) tabDevice).setText(R.string.main_tab_device);
        ((TextView) tabMine).setText(R.string.main_tab_mine);
        tabDevice.setOnClickListener(this);
        tabMine.setOnClickListener(this);
        // savedInstanceState is null only on the first creation. After a recreation the
        // FragmentManager restores the pages itself, and the update check and pushed screen are
        // not run a second time.
        if (savedInstanceState == null) {
            showTab(TAG_DEVICE);
            if (getIntent().getBooleanExtra("is_need_check_update", false)) {
                AppLib.getInstance().updateMgr.forceRefreshUpdateInfo();
            }
            // The extra holds a whole Intent, which is started on top of this screen, so Back from
            // it comes here.
            Intent push = getIntent().getParcelableExtra("push_extras");
            if (push != null) {
                startActivity(push);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Any click that is not on tabMine selects the camera tab.
        showTab(v == tabMine ? TAG_MINE : TAG_DEVICE);
    }

    /** Shows one tab's page, creating it the first time, and hides the other. */
    private void showTab(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        // Both tags are visited: the chosen one is added or shown and the other is hidden. For
        // example, the first showTab(TAG_MINE) adds a MineFragment and hides the existing device
        // page.
        for (String t : new String[]{TAG_DEVICE, TAG_MINE}) {
            Fragment f = fm.findFragmentByTag(t);
            if (t.equals(tag)) {
                if (f == null) {
                    f = TAG_DEVICE.equals(t) ? new YoumeraDeviceFragment() : new MineFragment();
                    ft.add(R.id.fl_main_container, f, t);
                } else {
                    ft.show(f);
                }
                // A page added in this transaction is not resumed yet, so only a page shown again
                // is told. Hide and show do not run the fragment's onResume, which is why
                // tabFragmentAppear is called here.
                if (f instanceof AbsTabFragment && f.isResumed()) {
                    ((AbsTabFragment) f).tabFragmentAppear(true);
                }
            } else if (f != null) {
                ft.hide(f);
            }
        }
        // The switch goes through even after the state has been saved, at the cost of the switch
        // being lost on recreation.
        ft.commitAllowingStateLoss();
        // The selected flags style the tabs, and onBackPressed reads them to know which tab is
        // open.
        tabDevice.setSelected(TAG_DEVICE.equals(tag));
        tabMine.setSelected(TAG_MINE.equals(tag));
    }

    @Override
    public void onBackPressed() {
        // Back leaves the app from the camera tab, and returns to it from the mine tab.
        if (tabMine.isSelected()) {
            showTab(TAG_DEVICE);
        } else {
            moveTaskToBack(true);
        }
    }
}
