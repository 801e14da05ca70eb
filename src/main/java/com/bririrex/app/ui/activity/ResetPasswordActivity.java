package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.bririrex.app.ui.fragment.AbsFragment;
import com.bririrex.app.ui.fragment.ResetPasswordWithEmailFragment;
import com.fennera.youmera.R;

/**
 * "Forgot password" from the log-in screen: hosts ResetPasswordWithEmailFragment, which sends the
 * reset by email and closes this screen when the server accepts it.
 */
public class ResetPasswordActivity extends AbsActionbarActivity {

    private AbsFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fl_contain);
        setContentView(container);
        fragment = (AbsFragment) getSupportFragmentManager().findFragmentById(container.getId());
        if (fragment == null) {
            fragment = new ResetPasswordWithEmailFragment();
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (!fragment.onBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
