/*
 * Lets the user edit their nickname. setParameters supplies the User, onCreateView fills a
 * single-line emoji-aware field with the current nickname, and the save menu item validates and
 * saves it. Saving writes the new name into the User at once and sends it through
 * userMgr.updateUser on a background task. On code 0 the page updates the local DAO, notifies
 * listeners and closes; any other code restores the old name and shows a failure toast.
 */
package com.bririrex.app.ui.fragment;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.ui.activity.AbsActionbarActivity;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.app.ui.widget.emojicon.EmojiconsLengthFilter;

/**
 * 功能 用户修改昵称页面
 */
public class UserNickNameFragment extends AbsFragment {
    
    /**
     * 50 caps the raw text through Android's LengthFilter; 25 is the limit passed to
     * EmojiconsLengthFilter.
     */
    private static final int      max_length = 50;
    private static final int      character_length  = 25;
    private User                  user;

    private EmojiconEditText      editText;

    @Override
    public String getTitle() {
        return getStrings(R.string.user_title_set_nick_name);
    }

    @Override
    public boolean onBack() {
        // Hides the keyboard before leaving; this is skipped if the input manager or the field is
        // missing.
        if (inputMethodManager != null && editText != null)
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        return super.onBack();
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    public void setParameters(Object params) {
        this.user = (User) params;
    }

    @Override
    public void onCreateOptionsMenu(Menu reMenu, MenuInflater inflater) {
        // The save item is shown as black text with its icon removed.
        inflater.inflate(R.menu.menu_save, reMenu);
        MenuItem save_menu = reMenu.findItem(R.id.action_save_btn);
        save_menu.setIcon(null);
        SpannableString s = new SpannableString(save_menu.getTitle());
        s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, s.length(), 0);
        save_menu.setTitle(s);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other items go to the superclass. The save item is always consumed, even when validation
        // fails.
        if (item.getItemId() != R.id.action_save_btn) {
            return super.onOptionsItemSelected(item);
        }
        if (isDataOk()) {
            doSave();
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup parent,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        View view = inflater.inflate(R.layout.account_fragment_nick_name_layout, null);
        editText = (EmojiconEditText)view.findViewById(R.id.nick_name_edit);
        editText.setSingleLine();
        // setParameters must have set user before this runs, since its nickName is read here.
        editText.setString(user.nickName);
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(max_length),
                new EmojiconsLengthFilter(activity, false, character_length) });
        return view;
    }

    /**
     * 保存修改
     */
    private void doSave() {
        // The old name is kept so a failed update can restore it. The new name is written into
        // user before the request because updateUser sends that object.
        final String previousNickName = user.nickName;
        user.nickName = editText.getString();

        SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, Integer>() {
            @Override
            protected Integer doInBackground(Object... objects) {
                int code = AppLib.getInstance().userMgr.updateUser(user);
                return code;
            }

            @Override
            protected void onPostExecute(Integer code) {
                // If the activity is gone, finishing or not shown, the result is ignored and none
                // of the steps below run.
                if (getActivity() == null || getActivity().isFinishing()
                        || !((AbsActionbarActivity) getActivity()).isActivityShow())
                    return;
                // On code 0 the local DAO is updated, message 655364 is sent with the user, and
                // the page closes.
                if (code == 0) {
                    AppLib.getInstance().userMgr.userDao.update(user);
                    AppLib.getInstance().userMgr.notifyMessage(655364, user);
                    finish();
                } else {
                    user.nickName = previousNickName;
                    VToast.makeShort(R.string.comm_msg_save_failed);
                }
            }
        });
    }

    private boolean isDataOk() {
        Editable word = editText.getText();
        // A blank or whitespace-only entry such as "   " trims to empty, so the field shows an
        // error and the save is blocked. Valid input also hides the keyboard.
        if (word == null || StringUtils.isEmpty(word.toString().trim())) {
            editText.setError(getStrings(R.string.comm_msg_input_cannot_blank));
            return false;
        }
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        return true;
    }
}
