/*
 * Builds the advanced page in code: a vertical layout with one checkbox for whether VLog may write
 * its log. The value stored under KEY_KEEP_LOG wins; with none stored, VLog's current state is
 * shown.
 */
package com.bririrex.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.utils.VLog;
import com.fennera.youmera.R;

/**
 * The advanced page of the app settings: whether the app keeps its log, which a feedback can then
 * carry. The choice is stored and applied at once.
 */
public class SettingAppAdvancedFragment extends AbsFragment {

    /**
     * Public, so the stored choice can be read under this key elsewhere; renaming it leaves values
     * saved earlier unread.
     */
    public static final String KEY_KEEP_LOG = "app_keep_log_tagboolean";

    @Override
    public String getTitle() {
        return getStrings(R.string.setting_advanced_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        CheckBox keepLog = new CheckBox(inflater.getContext());
        keepLog.setText(R.string.setting_keep_app_log);
        keepLog.setChecked((boolean) VParams.getParam(KEY_KEEP_LOG, VLog.isAllowWrite()));
        keepLog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored first, then applied to VLog, so logging switches at once and the page
                // shows the same state when opened again.
                VParams.putParam(KEY_KEEP_LOG, isChecked);
                VLog.setAllowWrite(isChecked);
            }
        });
        root.addView(keepLog);
        return root;
    }
}
