/*
 * Collects an email address and a password, checks both locally, and sends a password reset
 * request on a background task. Text watchers keep the confirm button enabled only while both
 * trimmed fields are non-empty. The same watchers show or hide the clear and show-password
 * buttons. Losing focus on a field clears any error and re-validates that field, and both fields
 * share one error label. Confirming re-validates both, shows a waiting dialog, and runs
 * ResetPasswordTask. The task maps the returned integer to a toast and finishes the activity on
 * success.
 */
package com.bririrex.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.bz.usermgr.service.AccountService;
import com.bririrex.app.sdk.framework.language.LanguageMgr;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.widget.WAysnTask;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;

public class ResetPasswordWithEmailFragment extends AbsTabFragment implements View.OnClickListener {

    private static final String TAG = "ResetPasswordFragment";
    private View mRootView;
    private TextView mTvStep1InputError;
    private EditText mEtPhoneNumber;
    private ImageView mBtnClearPhoneNumber;
    private EditText mEtPassword;
    private ImageView mBtnClearPassword;
    private ImageView mBtnPasswordVisible;
    private View mPhoneNumberLine;
    private View mPasswordLine;
    private TextView mBtnConfirm;

    private WaitingDialog mWaitingDialog;
    /**
     * These flags record which field last showed an error, so clearError only resets the fields
     * that are marked.
     */
    private boolean mIsPhoneNumberError;
    private boolean mIsPasswordError;

    /**
     * Holds the fragment through WAysnTask and reads it back with getT(). Each UI callback checks
     * for null first, so a fragment that is gone by the time the task finishes is not touched.
     */
    private static final class ResetPasswordTask extends WAysnTask<ResetPasswordWithEmailFragment> {
        private final User user;

        ResetPasswordTask(ResetPasswordWithEmailFragment fragment, User user) {
            super(fragment);
            this.user = user;
        }

        @Override
        protected void onTaskResult(Object result) {
            // A null here means the fragment is no longer available, so the result is dropped
            // without touching the UI.
            ResetPasswordWithEmailFragment fragment = getT();
            if (fragment == null) {
                return;
            }
            fragment.dismissConfirmDialog();
            // Only Integer results are handled. Code 0 means the request was accepted, so the
            // activity is closed; 65540 gets a specific toast; any other code is logged and gets a
            // generic failure toast.
            if (result instanceof Integer) {
                switch ((Integer) result) {
                    case 0:
                        VToast.makeShort(R.string.account_logon_email_pwd_to_active);
                        fragment.activity.finish();
                        break;
                    case 65540:
                        VToast.makeLong(R.string.login_account_non_exist_by_email);
                        break;
                    default:
                        VLog.v(TAG, "reset pwd falid, result=" + result);
                        VToast.makeLong(R.string.account_reset_pwd_falied);
                        break;
                }
            }
        }

        @Override
        protected Integer doInBackground(Object... objects) {
            AccountService userMgr = AppLib.getInstance().userMgr;
            // Sends the trimmed email and password together with the app's current language
            // string.
            return userMgr.resetEmailPwd(user.email, user.plainPassword,LanguageMgr.getAppLanStr());
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // resetPassword has already called showConfirmDialog; the null check inside that
            // method keeps this second call from opening another dialog.
            if (getT() != null) {
                getT().showConfirmDialog();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_reset_password_with_email, container, false);
        mTvStep1InputError = mRootView.findViewById(R.id.tv_step1_input_error);
        mEtPhoneNumber = mRootView.findViewById(R.id.et_login_phone_number);
        mBtnClearPhoneNumber = mRootView.findViewById(R.id.btn_clear_phone_number);
        mPhoneNumberLine = mRootView.findViewById(R.id.phone_number_line);
        mPasswordLine = mRootView.findViewById(R.id.password_line);
        mEtPassword = mRootView.findViewById(R.id.et_login_password);
        mBtnClearPassword = mRootView.findViewById(R.id.btn_clear_password);
        mBtnPasswordVisible = mRootView.findViewById(R.id.btn_password_visible);
        mBtnConfirm = mRootView.findViewById(R.id.btn_confirm);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound in onCreateView, so listeners are attached only after the view exists.
        initViews();
        initListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard, closes any waiting dialog and detaches the watchers so the destroyed
        // view no longer triggers them.
        hideSoftInput();
        dismissConfirmDialog();
        mEtPhoneNumber.removeTextChangedListener(mPhoneNumberTextWatcher);
        mEtPassword.removeTextChangedListener(mPasswordTextWatcher);
    }

    private void initListener() {
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the root area hides the keyboard when a view has focus. Returning false
                // lets the touch continue to other handlers.
                if (getActivity().getCurrentFocus() != null) {
                    hideSoftInput();
                }
                return false;
            }
        });
        mBtnClearPhoneNumber.setOnClickListener(this);
        mBtnClearPassword.setOnClickListener(this);
        mBtnPasswordVisible.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mEtPhoneNumber.addTextChangedListener(mPhoneNumberTextWatcher);
        mEtPhoneNumber.setOnFocusChangeListener(mPhoneNumberFocusListener);
        mEtPassword.addTextChangedListener(mPasswordTextWatcher);
        mEtPassword.setOnFocusChangeListener(mPasswordFocusListener);
        // The confirm button starts both unclickable and disabled; updateButtonEnable relies on
        // these two states matching to detect a change.
        mBtnConfirm.setClickable(false);
        mBtnConfirm.setEnabled(false);
    }

    private void initViews() {
        // The tag holds the current visibility as a Boolean; onClick casts it to boolean, so it
        // must be set before the first tap.
        mBtnPasswordVisible.setTag(false);
    }

    @Override
    public String getTitle() {
        return getStrings(R.string.login_reset_password_title);
    }

    @Override
    protected boolean isBackEnabled() {
        return false;
    }

    @Override
    public void tabFragmentAppear(boolean appear) {

    }

    private void hideSoftInput() {
        if (getActivity() == null) {
            return;
        }
        // Both fields' window tokens are used, so the keyboard is hidden whichever of them opened
        // it.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtPhoneNumber.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mEtPassword.getWindowToken(), 0);
    }

    /**
     * Marks or clears the password error. A single error label is shared with the email field, so
     * clearing either error hides that label.
     */
    private void setPasswordError(boolean isError) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (isError) {
            mIsPasswordError = true;
            mPasswordLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_e60a14));
            mTvStep1InputError.setText(getString(R.string.login_password_error));
            mTvStep1InputError.setVisibility(View.VISIBLE);
        } else {
            mIsPasswordError = false;
            mPasswordLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_e2e2e2));
            mTvStep1InputError.setVisibility(View.INVISIBLE);
        }
    }

    private void setPhoneNumberError(boolean isError) {
        setPhoneNumberError(isError, getStrings(R.string.email_error));
    }

    /**
     * Email field error state. The overload without a message uses R.string.email_error;
     * emailNumberValid passes R.string.account_email_error.
     */
    private void setPhoneNumberError(boolean isError, String emsg) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (isError) {
            mIsPhoneNumberError = true;
            mPhoneNumberLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_e60a14));
            mTvStep1InputError.setText(emsg);
            mTvStep1InputError.setVisibility(View.VISIBLE);
        } else {
            mIsPhoneNumberError = false;
            mPhoneNumberLine.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_e2e2e2));
            mTvStep1InputError.setVisibility(View.INVISIBLE);
        }
    }

    private void clearError() {
        if (mIsPhoneNumberError) {
            setPhoneNumberError(false);
        }
        if (mIsPasswordError) {
            setPasswordError(false);
        }
    }

    /**
     * Restyles the button only when the state actually changes. Enabling needs both flags off, and
     * disabling needs both flags on, so repeated calls from every keystroke do nothing.
     */
    private void updateButtonEnable(boolean isEnable) {
        if (isEnable) {
            if (!mBtnConfirm.isClickable() && !mBtnConfirm.isEnabled()) {
                mBtnConfirm.setTextColor(getResources().getColorStateList(R.color.textcolor_sel_comm_btn));
                mBtnConfirm.setBackgroundResource(R.drawable.login_button_selector);
                mBtnConfirm.setClickable(true);
                mBtnConfirm.setEnabled(true);
            }
        } else {
            if (mBtnConfirm.isClickable() && mBtnConfirm.isEnabled()) {
                mBtnConfirm.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_afafaf));
                mBtnConfirm.setBackgroundResource(R.drawable.login_button_unable);
                mBtnConfirm.setClickable(false);
                mBtnConfirm.setEnabled(false);
            }
        }
    }

    /**
     * Whitespace-only input counts as empty because both values are trimmed.
     */
    private boolean isInputNoEmpty() {
        String phoneNumber = mEtPhoneNumber.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        return phoneNumber.length() != 0 && password.length() != 0;
    }

    /**
     * Takes the current state and flips it: passing false shows the plain text and stores true in
     * the tag. The cursor is then moved to the end of the text.
     */
    private void setPasswordVisible(boolean isVisible, EditText editText, ImageView checkView) {
        isVisible = !isVisible;
        editText.setTransformationMethod(isVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        checkView.setBackgroundResource(isVisible ? R.drawable.ic_password_visible : R.drawable.ic_password_invisible);
        checkView.setTag(isVisible);
        editText.setSelection(editText.getText().length());
    }

    private final TextWatcher mPhoneNumberTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Called on every edit, so the confirm button follows the non-empty state of both
            // fields.
            updateButtonEnable(isInputNoEmpty());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button is shown only while the field has text.
            if (s.length() > 0) {
                if (mBtnClearPhoneNumber.getVisibility() != View.VISIBLE) {
                    mBtnClearPhoneNumber.setVisibility(View.VISIBLE);
                }
            } else {
                if (mBtnClearPhoneNumber.getVisibility() != View.GONE) {
                    mBtnClearPhoneNumber.setVisibility(View.GONE);
                }
            }
        }
    };

    private final TextWatcher mPasswordTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateButtonEnable(isInputNoEmpty());
            // Editing the password removes a password error at once; the email error waits for the
            // focus listener.
            if (mIsPasswordError) {
                setPasswordError(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear and show-password buttons appear and disappear together with the password
            // text.
            if (s.length() > 0) {
                if (mBtnClearPassword.getVisibility() != View.VISIBLE) {
                    mBtnClearPassword.setVisibility(View.VISIBLE);
                }
                if (mBtnPasswordVisible.getVisibility() != View.VISIBLE) {
                    mBtnPasswordVisible.setVisibility(View.VISIBLE);
                }
            } else {
                if (mBtnClearPassword.getVisibility() != View.GONE) {
                    mBtnClearPassword.setVisibility(View.GONE);
                }
                if (mBtnPasswordVisible.getVisibility() != View.GONE) {
                    mBtnPasswordVisible.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_clear_phone_number:
                // Setting empty text triggers the watcher, which disables confirm and hides this
                // clear button.
                mEtPhoneNumber.setText("");
                break;
            case R.id.btn_clear_password:
                mEtPassword.setText("");
                break;
            case R.id.btn_confirm:
                resetPassword();
                break;
            case R.id.btn_password_visible:
                // Reads the Boolean stored by initViews or by the last toggle.
                boolean isVisible = (boolean) mBtnPasswordVisible.getTag();
                setPasswordVisible(isVisible, mEtPassword, mBtnPasswordVisible);
                break;
            default:
                break;
        }
    }

    /**
     * Runs both checks again, because focus-loss validation may not have run. The && stops at the
     * email check, so a bad password is reported only once the email is valid.
     */
    private void resetPassword() {
        boolean check = emailNumberValid() && passwordValid();
        if(!check){
            return;
        }
        // The dialog is shown before the task starts; the task's onPreExecute then finds it
        // already present.
        showConfirmDialog();
        String phoneNumber = mEtPhoneNumber.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        User user = new User();
        user.email = phoneNumber;
        user.plainPassword = password;
        SystemUtils.asyncTaskExec(new ResetPasswordTask(this, user));
    }

    private void showConfirmDialog() {
        // Creates a dialog only when none is held, so repeated calls while it is up do nothing.
        if (mWaitingDialog == null) {
            mWaitingDialog = WaitingDialog.createGeneralDialog(getActivity(), getStrings(R.string.comm_waiting));
            mWaitingDialog.show(60);
        }
    }

    private void dismissConfirmDialog() {
        // The field is reset only when the dialog is showing; a dialog that is not showing stays
        // referenced.
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
            mWaitingDialog = null;
        }
    }

    /**
     * On focus loss, any error is cleared first so that only this field's current result is shown.
     */
    private final View.OnFocusChangeListener mPhoneNumberFocusListener = (v, hasFocus) -> {
        if (!hasFocus) {
            clearError();
            emailNumberValid();
        }
    };

    private final View.OnFocusChangeListener mPasswordFocusListener = (v, hasFocus) -> {
        if (!hasFocus) {
            clearError();
            passwordValid();
        }
    };

    /**
     * Any string that passes StringUtils.simpleCheckEmail is accepted. On failure the field is
     * flagged and the account_email_error text is shown.
     */
    private boolean emailNumberValid() {
        String phoneNumber = mEtPhoneNumber.getText().toString().trim();
        mIsPhoneNumberError = true;
        if (StringUtils.simpleCheckEmail(phoneNumber)) {
            mIsPhoneNumberError = false;
            return true;
        }
        setPhoneNumberError(true, getString(R.string.account_email_error));
        return false;
    }

    /**
     * Valid passwords are 6 to 16 characters after trimming. For example, "abc12" (5) fails, a
     * 16-character value passes and a 17-character value fails.
     */
    private boolean passwordValid() {
        String password = mEtPassword.getText().toString().trim();
        mIsPasswordError = true;
        if (StringUtils.isEmpty(password)
                || password.length() < 6
                || password.length() > 16) {
            setPasswordError(true);
            return false;
        }
        mIsPasswordError = false;
        return true;
    }
}
