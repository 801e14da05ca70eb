/*
 * Signs a user in with a phone number, or an email address when GlobalConfig.isGooglePublish is
 * set, plus a password, or through Weibo or WeChat. onCreate binds the views, attaches the
 * watchers and listeners, and prefills the fields from the stored user. The watchers then keep the
 * login button and the error line in step with the input. login() validates the fields, builds a
 * User and runs LoginTask off the UI thread; the result code it returns chooses between finishing
 * the activity, an error line and a toast. For Weibo, the SDK authorization reaches AuthListener,
 * WeiBoAuthTask fetches the profile, and loginSelfServer hands it to logonThirdServer. The
 * activity is registered with userMgr for message 655361 from initListener until onDestroy;
 * msgArrival finishes the screen on that message unless mIsJumpIntro is set.
 */
package com.bririrex.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.fennera.youmera.R;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.bririrex.app.VApplication;
import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.sharedata.VSDK;
import com.bririrex.app.sdk.bz.usermgr.model.account.ThridAuthInfo;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.framework.language.LanguageSupportChecker;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.ServerUiUtils;
import com.bririrex.app.ui.util.VCacheUtil;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.WechatUtil;
import com.bririrex.app.ui.util.widget.WAysnTask;
import com.bririrex.app.ui.widget.PhoneCodeEditText;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;
import com.bririrex.app.ui.widget.emojicon.EmojiconHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every clickable view is routed through the single onClick below by its view id.
 * isInternetRequired returns false, so the base activity does not insist on a network connection.
 */
public class LoginActivity extends InternetNeedActivity implements View.OnClickListener {
    /**
     * initData reads this extra into mLoginCallbackKey. The key is passed to
     * ServerUiUtils.onLogonDo when message 655361 arrives, or to onLogonCancel in onDestroy.
     */
    public static final String EXTRAS_LOGIN_CALL_BACK_KEY = "extras_login_call_back_key";
    /**
     * login() joins the country code and the number with this separator, and initData splits on it
     * to refill only the number. For example, "86-12345678901" splits into ["86", "12345678901"],
     * and the second piece goes into the phone field.
     */
    private static final String PHONE_CODE_NUM_LINK = "-";
    private static final String TAG = "LoginActivity";
    private TextView mBtnLogin;
    private TextView mBtnRegister;
    private TextView mBtnForgetPassword;
    private PhoneCodeEditText mEtPhoneCode;
    private EditText mEtPhoneNumber;
    private ImageView mBtnClearPhoneNumber;
    private View mPhoneNumberLine;
    private EditText mEtPassword;
    private ImageView mBtnClearPassword;
    private ImageView mBtnPasswordVisible;
    /**
     * Starts false, so the password is masked until the visibility button toggles this flag in
     * onClick.
     */
    private boolean mIsPasswordVisible;
    private View mPasswordLine;
    private TextView mTvInputError;
    /**
     * These two flags record whether an error is currently shown. The watchers and clearError use
     * them to reset the shared error line and underline only when something is actually flagged.
     */
    private boolean mIsPhoneNumberError;
    private boolean mIsPasswordError;
    /**
     * Taken from the "isJumpIntro" intent extra. When it is true, msgArrival, onRestart and
     * onResume do not finish the screen, and LoginTask restarts the main activity itself.
     */
    private boolean mIsJumpIntro;
    private WaitingDialog mWaitingDialog;
    private ViewGroup mThirdAutoLayout;
    private ImageView mBtnLoginWeChat;
    private ImageView mBtnLoginWeiBo;
    private CheckBox cbPrivacyPolicy;
    /**
     * These three values are loaded from string resources in initData. WeiBoAuthTask also sends
     * the app key as the "source" query parameter.
     */
    private String SINA_WEIBO_APP_KEY;
    private String SINA_WEIBO_REDIRECT_URL;
    private String SINA_WEIBO_SCOPE;
    /**
     * Created only when the Weibo button is clicked. onActivityResult forwards results to it only
     * after it exists.
     */
    private IWBAPI wbApi;

    private WechatUtil mWeChatUtils;
    private String mLoginCallbackKey;

    @Override
    protected boolean isInternetRequired() {
        return false;
    }

    @Override
    protected void onInternetResult(boolean vNetValid) {
    }

    @Override
    public boolean msgArrival(final int msgCode, final Object obj) {
        // Only code 655361 is registered in initListener, so it is the only case handled here.
        // Whatever the case, the message is always passed on to super.
        switch (msgCode) {
            // logon success
            case 655361:
                // When mIsJumpIntro is set, LoginTask's onPostExecute does the restart and finish
                // itself, so the message is ignored here.
                if (!mIsJumpIntro) {
                    // runOnUiThread makes sure the callback and finish() run on the UI thread,
                    // whichever thread delivered the message.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ServerUiUtils.onLogonDo(mLoginCallbackKey);
                            // The key is cleared once it has been used, so the onLogonCancel call
                            // in onDestroy receives null instead of the same key.
                            mLoginCallbackKey = null;
                            if (GlobalConfig.isYoumeraCustom()) {
                                // Message 987139 is sent only when GlobalConfig.isYoumeraCustom()
                                // is true.
                                AppLib.getInstance().userMgr.notifyMessage(987139, null);
                            }
                            finish();
                        }
                    });
                }
                break;
        }
        return super.msgArrival(msgCode, obj);
    }

    private TextWatcher mPhoneNumberTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int count) {
            // The login button is re-evaluated on every keystroke, before the email check can
            // return early.
            updateButtonEnable(isInputNoEmpty());
            if (isUserEmail()) {
                return;
            }
            // Only an entry of exactly 11 characters is checked while typing. With 10 characters
            // nothing is flagged yet; shorter input is rejected later by phoneNumberValid when the
            // field loses focus. An 11-character entry that fails checkIsPhoneNumber shows the
            // error.
            if (s.length() == 11 && !StringUtils.checkIsPhoneNumber(s.toString())) {
                setPhoneNumberError(true);
            } else {
                // Any other text clears an error that is already shown, for example after one
                // character is deleted from an invalid 11-character entry.
                if (mIsPhoneNumberError) {
                    setPhoneNumberError(false);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button is shown only while the field holds text; the visibility checks
            // avoid setting the same state again.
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

    private View.OnFocusChangeListener mPhoneNumberFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // When the field loses focus, both fields' errors are cleared first and only the phone
            // field is re-validated, so any error left on screen belongs to this field.
            if (!hasFocus) {
                // clear error state
                clearError();
                phoneNumberValid();
            }
        }
    };
    private TextWatcher mPasswordTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int arg1, int arg2, int count) {
            // Any edit to the password removes a password error that is already shown; validity is
            // checked again only when focus leaves the field.
            updateButtonEnable(isInputNoEmpty());
            if (mIsPasswordError) {
                setPasswordError(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear button and the visibility toggle appear and disappear together, depending
            // on whether the password is empty.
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
    private View.OnFocusChangeListener mPasswordFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Mirrors the phone field: clear every error, then validate only the password when it
            // loses focus.
            if (!hasFocus) {
                // clear error state
                clearError();
                passwordValid();
            }
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before initListener and initData, because both use the fields it
        // binds. Since initListener comes before initData, the text that initData fills in fires
        // the watchers and updates the buttons.
        setContentView(R.layout.activity_login);
        initViews();
        initListener();
        initData();
    }

    private void initViews() {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // The action bar is kept but its title is blanked.
            actionBar.setTitle("");
        }

        mTvInputError = (TextView) findViewById(R.id.tv_input_error);
        mEtPhoneCode = (PhoneCodeEditText) findViewById(R.id.et_phone_code);
        mEtPhoneNumber = (EditText) findViewById(R.id.et_login_phone_number);
        mBtnClearPhoneNumber = (ImageView) findViewById(R.id.btn_clear_phone_number);
        mPhoneNumberLine = findViewById(R.id.phone_number_line);
        mEtPassword = (EditText) findViewById(R.id.et_login_password);
        mBtnClearPassword = (ImageView) findViewById(R.id.btn_clear_password);
        mBtnPasswordVisible = (ImageView) findViewById(R.id.btn_password_visible);
        mPasswordLine = findViewById(R.id.password_line);
        mBtnRegister = (TextView) findViewById(R.id.btn_login_register);
        mBtnForgetPassword = (TextView) findViewById(R.id.btn_forget_password);
        mBtnLogin = (TextView) findViewById(R.id.btn_login);
        mThirdAutoLayout = (ViewGroup) findViewById(R.id.third_auth_layout);
        mBtnLoginWeiBo = (ImageView) findViewById(R.id.btn_login_weibo);
        mBtnLoginWeChat = (ImageView) findViewById(R.id.btn_login_wechat);
        cbPrivacyPolicy = findViewById(R.id.cb_privacy_policy_login);

        // The input type and length filter are set here, before initData fills any stored login
        // name into the field.
        this.switchEtPhoneOrEmail();
        showPrivacy();
    }

    private void initData() {
        // The button starts disabled. updateButtonEnable only switches it when clickable and
        // enabled agree, so this initial state lets the first enable call take effect.
        mBtnLogin.setTextColor(ContextCompat.getColor(this, R.color.color_afafaf));
        mBtnLogin.setBackgroundResource(R.drawable.login_button_unable);
        mBtnLogin.setClickable(false);
        mBtnLogin.setEnabled(false);

        mIsJumpIntro = getIntent().getBooleanExtra("isJumpIntro", false);
        mLoginCallbackKey = getIntent().getStringExtra(EXTRAS_LOGIN_CALL_BACK_KEY);
        // The Weibo and WeChat buttons are hidden when LanguageSupportChecker reports that
        // third-party sign-in is not supported.
        if (!LanguageSupportChecker.isSupportThirdAuth(null)) {
            mThirdAutoLayout.setVisibility(View.GONE);
        }

        this.SINA_WEIBO_APP_KEY = this.getString(R.string.vyou_sina_weibo_app_key);
        this.SINA_WEIBO_REDIRECT_URL = this.getString(R.string.vyou_sina_weibo_redirect_url);
        this.SINA_WEIBO_SCOPE = this.getString(R.string.vyou_sina_weibo_scope);

        mWeChatUtils = new WechatUtil();


        // 自动填充登录信息
        User user = AppLib.getInstance().userMgr.getUser();
        // Fields are prefilled only when userMgr already holds a user.
        if (user != null) {
            // Login names with any of these five prefixes are not copied into the fields; focus
            // goes to the empty phone field instead.
            if (!StringUtils.isEmpty(user.loginName) && !user.loginName.startsWith("wechat-")
                    && !user.loginName.startsWith("weibo-")
                    && !user.loginName.startsWith("twitter-")
                    && !user.loginName.startsWith("instagram-")
                    && !user.loginName.startsWith("facebook-")) {
                // If the name contains the separator and splits into fewer than two pieces,
                // nothing is filled. For example, "86-" splits into ["86"], because split drops
                // trailing empty strings.
                if (user.loginName.contains(PHONE_CODE_NUM_LINK)) {
                    String[] strings = user.loginName.split(PHONE_CODE_NUM_LINK);
                    if (strings.length >= 2) {
                        fillAccountInfo(strings[1], user.plainPassword);
                    }
                } else {
                    fillAccountInfo(user.loginName, user.plainPassword);
                }
            } else {
                mEtPhoneNumber.requestFocus();
            }
            // With a stored user, the button is enabled whether or not the fields ended up filled.
            updateButtonEnable(true);
        }
    }

    private void initListener() {
        mEtPhoneCode.setOnClickListener(this);
        mBtnClearPhoneNumber.setOnClickListener(this);
        mBtnClearPassword.setOnClickListener(this);
        mBtnPasswordVisible.setOnClickListener(this);
        mBtnRegister.setOnClickListener(this);
        mBtnForgetPassword.setOnClickListener(this);
        mBtnLogin.setOnClickListener(this);
        mBtnLoginWeiBo.setOnClickListener(this);
        mBtnLoginWeChat.setOnClickListener(this);
        findViewById(R.id.tv_login_terms).setOnClickListener(this);
        findViewById(R.id.tv_login_terms_abroad).setOnClickListener(this);

        mEtPhoneNumber.addTextChangedListener(mPhoneNumberTextWatcher);
        mEtPhoneNumber.setOnFocusChangeListener(mPhoneNumberFocusListener);
        mEtPassword.addTextChangedListener(mPasswordTextWatcher);
        mEtPassword.setOnFocusChangeListener(mPasswordFocusListener);

        // Paired with unRegister in onDestroy, so msgArrival receives code 655361 for as long as
        // the activity exists.
        AppLib.getInstance().userMgr.register(655361, this);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // A caller that started this screen for a result sees RESULT_CANCELED when the user
            // leaves with the home button.
            this.setResult(RESULT_CANCELED);
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Trimming means that input made only of spaces counts as empty, so the button stays disabled.
     */
    private boolean isInputNoEmpty() {
        String phone = mEtPhoneNumber.getText().toString().trim();
        String password = mEtPassword.getText().toString().trim();
        return phone.length() != 0 && password.length() != 0;
    }

    /**
     * The button changes only when its clickable and enabled flags both disagree with the
     * requested state, so repeated calls from the watchers do nothing.
     */
    private void updateButtonEnable(boolean enable) {
        if (enable) {
            if (!mBtnLogin.isClickable() && !mBtnLogin.isEnabled()) {
                mBtnLogin.setTextColor(getResources().getColorStateList(R.color.textcolor_sel_comm_btn));
                mBtnLogin.setBackgroundResource(R.drawable.login_button_selector);
                mBtnLogin.setClickable(true);
                mBtnLogin.setEnabled(true);
            }
        } else {
            if (mBtnLogin.isClickable() && mBtnLogin.isEnabled()) {
                mBtnLogin.setTextColor(ContextCompat.getColor(this, R.color.color_afafaf));
                mBtnLogin.setBackgroundResource(R.drawable.login_button_unable);
                mBtnLogin.setClickable(false);
                mBtnLogin.setEnabled(false);
            }
        }
    }

    /**
     * The password is filled only when it is non-empty, with the cursor moved to its end;
     * otherwise focus moves to the password field. If setSelection throws, the field loses focus
     * instead of the activity crashing.
     */
    private void fillAccountInfo(String phoneNumber, String password) {
        mEtPhoneNumber.setText(phoneNumber);
        if (!StringUtils.isEmpty(password)) {
            mEtPassword.setText(password);
            try {
                mEtPassword.setSelection(password.length());
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                mEtPassword.clearFocus();
            }
        } else {
            mEtPassword.requestFocus();
        }
    }

    private void forgetPassword() {
        hideSoftInput();
        Intent intent = new Intent(this, ResetPasswordActivity.class);
        startActivity(intent);
    }

    /**
     * The current code is passed to the picker, and request code 0 marks its result for
     * onActivityResult.
     */
    private void choosePhoneCode() {
        hideSoftInput();
        Intent intent = new Intent(this, ChoosePhoneCodeActivity.class);
        intent.putExtra("key_phone_code", mEtPhoneCode.getCodeStr(false));
        startActivityForResult(intent, 0);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked code is shown with a leading "+", and an empty code clears the field.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String phoneCode = data.getStringExtra("key_phone_code");
                    mEtPhoneCode.setText(StringUtils.isEmpty(phoneCode) ? "" : "+" + phoneCode);
                }
            }
        }

        // Every result is forwarded to the Weibo SDK once wbApi exists, because its client
        // authorization reports back through onActivityResult.
        if (this.wbApi != null) {
            this.wbApi.authorizeCallback(this, requestCode, resultCode, data);
        }
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_phone_code:
                choosePhoneCode();
                break;
            case R.id.btn_clear_phone_number:
                mEtPhoneNumber.setText("");
                break;
            case R.id.btn_clear_password:
                mEtPassword.setText("");
                break;
            case R.id.btn_password_visible:
                // The masked type combines text with the password variation, and the visible type
                // is plain text. Changing the input type can move the cursor, so it is put back at
                // the end.
                mIsPasswordVisible = !mIsPasswordVisible;
                int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                if (mIsPasswordVisible) {
                    inputType = InputType.TYPE_CLASS_TEXT;
                }
                mEtPassword.setInputType(inputType);
                mBtnPasswordVisible.setBackgroundResource(mIsPasswordVisible ?
                        R.drawable.ic_password_visible : R.drawable.ic_password_invisible);
                mEtPassword.setSelection(mEtPassword.getText().length());
                break;
            case R.id.btn_login_register:
                register();
                break;
            case R.id.btn_forget_password:
                forgetPassword();
                break;
            case R.id.btn_login:
                // The privacy checkbox is required only when it is on screen; when it is hidden,
                // login goes ahead directly.
                if (cbPrivacyPolicy.isShown()) {
                    if (cbPrivacyPolicy.isChecked()) {
                        login();
                    } else {
                        VToast.makeLong(R.string.please_read_and_agree_privacy_policy);
                    }
                } else {
                    login();
                }
                break;
            case R.id.btn_login_weibo:
                weiBoLogin();
                break;
            case R.id.btn_login_wechat:
                weChatLogin();
                break;
            case R.id.tv_login_terms:
            case R.id.tv_login_terms_abroad:
                terms();
                break;
        }
    }

    private void weiBoLogin() {
        this.hideSoftInput();
        // Each click creates and registers a new IWBAPI with an AuthInfo built from the resource
        // strings. The result reaches AuthListener.
        this.wbApi = WBAPIFactory.createWBAPI(this);
        AuthInfo authInfo = new AuthInfo(this, this.SINA_WEIBO_APP_KEY, this.SINA_WEIBO_REDIRECT_URL, this.SINA_WEIBO_SCOPE);
        this.wbApi.registerApp(this, authInfo);
        wbApi.authorizeClient(this, new AuthListener());
    }

    private void weChatLogin() {
        hideSoftInput();
        // The code request is sent only if WeChat is installed; otherwise a toast explains why
        // nothing happens.
        if (mWeChatUtils.isWxInstalled()) {
            mWeChatUtils.questCode(WechatUtil.REQUEST_CODE_LOGON);
        } else {
            VToast.makeLong(R.string.third_auth_wx_no_install);
        }
    }

    private void terms() {
        hideSoftInput();
        Intent intent = new Intent(this, WebActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing WebActivity in the task
        // instead of stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("web_url", getString(R.string.privacy_policy_url));
        intent.putExtra("title", getString(R.string.login_terms));
        startActivity(intent);
    }

    /**
     * Only flags that are set are reset.
     */
    private void clearError() {
        if (mIsPhoneNumberError) {
            setPhoneNumberError(false);
        }
        if (mIsPasswordError) {
            setPasswordError(false);
        }
    }

    /**
     * Despite its name, errorResId holds the message text, which is passed directly to setText.
     * Both fields share mTvInputError, so the latest call decides what it shows. Hiding uses
     * INVISIBLE, so the line keeps its layout space.
     */
    private void setPhoneNumberError(boolean flag, String errorResId) {
        if (flag) {
            mIsPhoneNumberError = true;
            mPhoneNumberLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_e60a14));
            mTvInputError.setText(errorResId);
            mTvInputError.setVisibility(View.VISIBLE);
        } else {
            mIsPhoneNumberError = false;
            mPhoneNumberLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_e2e2e2));
            mTvInputError.setVisibility(View.INVISIBLE);
        }
    }

    private void setPasswordError(boolean flag, String errorResId) {
        if (flag) {
            mIsPasswordError = true;
            mPasswordLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_e60a14));
            mTvInputError.setText(errorResId);
            mTvInputError.setVisibility(View.VISIBLE);
        } else {
            mIsPasswordError = false;
            mPasswordLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_e2e2e2));
            mTvInputError.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Email mode depends only on the GlobalConfig.isGooglePublish flag.
     */
    private boolean isUserEmail() {
        return GlobalConfig.isGooglePublish;
    }

    private void setPasswordError(boolean flag) {
        this.setPasswordError(flag, getString(R.string.login_password_error));
    }

    private void setPhoneNumberError(boolean flag) {
        // The message follows the mode: the email error in email mode, otherwise the phone error.
        this.setPhoneNumberError(flag, getString(isUserEmail() ? R.string.email_error : R.string.login_phone_number_error));
    }

    /**
     * In email mode the text must be non-empty and pass simpleCheckEmail. In phone mode it needs
     * at least 11 characters, and an entry of exactly 11 must also pass checkIsPhoneNumber; the
     * length filter stops longer input. For example, "1380013" fails because it has 7 characters.
     * On success only the flag is reset, and the UI is not touched.
     */
    private boolean phoneNumberValid() {
        String phoneNumber = mEtPhoneNumber.getText().toString().trim();
        if (isUserEmail()) {
            if (StringUtils.isEmpty(phoneNumber) || !StringUtils.simpleCheckEmail(phoneNumber)) {
                setPhoneNumberError(true);
                return false;
            }
        } else {
            if (StringUtils.isEmpty(phoneNumber) || phoneNumber.length() < 11) {
                setPhoneNumberError(true);
                return false;
            } else if (phoneNumber.length() == 11 && !StringUtils.checkIsPhoneNumber(phoneNumber)) {
                setPhoneNumberError(true);
                return false;
            }
        }

        mIsPhoneNumberError = false;
        return true;
    }

    /**
     * The trimmed password needs at least 6 characters; for example, "abc12" fails and the
     * password error is shown.
     */
    private boolean passwordValid() {
        String password = mEtPassword.getText().toString().trim();
        mIsPasswordError = true;
        if (StringUtils.isEmpty(password) || password.length() < 6) {
            setPasswordError(true);
            return false;
        }
        mIsPasswordError = false;
        return true;
    }

    private boolean isValid() {
        // The && short-circuits, so the password is not checked and shows no error when the phone
        // check fails.
        return phoneNumberValid() && passwordValid();
    }

    private void register() {
        hideSoftInput();
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    private void login() {
        this.hideSoftInput();
        if (!isValid()) {
            return;
        }
        User user = new User();
        // In email mode the login name is the entered text alone. In phone mode, an empty code
        // field gives the number alone; otherwise it is getCodeStr(true), the separator, then the
        // trimmed number.
        user.loginName = isUserEmail() ? "" : StringUtils.isEmpty(mEtPhoneCode.getText().toString()) ? "" : (mEtPhoneCode.getCodeStr(true) + PHONE_CODE_NUM_LINK);
        user.loginName = user.loginName + mEtPhoneNumber.getText().toString().trim();
        // The password is trimmed, so leading and trailing spaces are not sent.
        user.plainPassword = mEtPassword.getText().toString().trim();
        SystemUtils.asyncTaskExec(new LoginTask(this, user));
    }

    /**
     * Being static, the task holds no implicit reference to the activity; it reaches it through
     * getT(), which the code checks for null before use.
     */
    private static final class LoginTask extends WAysnTask<LoginActivity> {
        private User user;

        LoginTask(LoginActivity t, User u) {
            super(t);
            user = u;
        }

        @Override protected void onPreExecute() {
            super.onPreExecute();
            LoginActivity activity = this.getT();
            if (activity != null) {
                activity.showLoginDialog();
            }
        }

        @Override protected Integer doInBackground(Object... params) {
            // The previous user is read before the login request, so clearLastUserVCache can
            // compare the old user with the new one.
            User prevu = AppLib.getInstance().userMgr.getUser();
            int ret = AppLib.getInstance().userMgr.requestUpdateSessionAndLogin(user);
            // 清空用户本地缓存
            VCacheUtil.clearLastUserVCache(user, prevu);
            return ret;
        }

        @Override
        protected void onPostExecute(Object obj) {
            // 0 means success. 4 puts an account-does-not-exist error on the phone field, with the
            // email wording when isGooglePublish is set. 3 or 65541 shows the
            // wrong-number-or-password toast, 8 the email-activation toast and 65538 the limit
            // toast; any other code shows the network error.
            if (obj instanceof Integer) {
                Integer ret = (Integer) obj;
                LoginActivity activity = this.getT();
                if (activity == null) {
                    return;
                }
                activity.dismissLoginDialog();
                if (ret == 0) {
                    activity.setResult(Activity.RESULT_OK);
                    VToast.makeLong(R.string.account_logon_ok);
                    // Both branches finish the screen. The jump-intro branch first restarts the
                    // main activity and sends message 987139.
                    if (activity.mIsJumpIntro) {
                        BaseMainActivity.restartActivity(activity);
                        AppLib.getInstance().userMgr.notifyMessage(987139, null);
                        activity.finish();
                    } else {//登录后退出登录页面
                        activity.finish();
                    }
                } else if (4 == ret) {
                    activity.setPhoneNumberError(true, activity.getString(
                            GlobalConfig.isGooglePublish ? R.string.login_account_non_exist_by_email :
                                    R.string.login_account_non_exist));
                } else if (3 == ret
                        || 65541 == ret) {
                    VToast.makeLong(R.string.login_phone_number_or_password_error);
                } else if (ret == 8) {
                    VToast.makeLong(R.string.account_logon_email_to_active);
                } else if (65538 == ret) {
                    VToast.makeLong(R.string.account_logon_limt_error);
                } else {
                   VToast.makeLong(R.string.svr_network_err);
                }
            }
        }

    }


    private void showLoginDialog() {
        // Each call creates a new dialog and stores it in mWaitingDialog, so dismissLoginDialog
        // can close it.
        mWaitingDialog = WaitingDialog.createGeneralDialog(this, getString(R.string.account_logon_wait));
        mWaitingDialog.show(20);
    }

    private void dismissLoginDialog() {
        // The reference is released only after a dialog that is actually showing has been
        // dismissed.
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
            mWaitingDialog = null;
        }
    }

    private void hideSoftInput() {
        // The keyboard is hidden for both fields' window tokens, so it closes whichever field
        // opened it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtPhoneNumber.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mEtPassword.getWindowToken(), 0);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity, outside any view that consumes them, close the keyboard
        // while a view has focus.
        if (getCurrentFocus() != null) {
            hideSoftInput();
        }
        return super.onTouchEvent(event);
    }

    @Override protected void onRestart() {
        super.onRestart();
        User u = AppLib.getInstance().userMgr.getUser();
        // When the user comes back from another screen, such as register or reset password,
        // already logged in, this screen closes unless mIsJumpIntro is set.
        if (u != null && u.isLogon && !mIsJumpIntro) {
            finish();
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // Same rule as onRestart, but this check uses userMgr.isLogon() and also shows the success
        // toast.
        if (AppLib.getInstance().userMgr.isLogon()) {
            if (!mIsJumpIntro) {
                VToast.makeLong(R.string.account_logon_ok);
                finish();
            }
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        hideSoftInput();
        // The dialog is closed and the watchers removed. onLogonCancel receives the callback key,
        // which is null if msgArrival already used it.
        dismissLoginDialog();
        mEtPhoneNumber.removeTextChangedListener(mPhoneNumberTextWatcher);
        mEtPassword.removeTextChangedListener(mPasswordTextWatcher);
        ServerUiUtils.onLogonCancel(mLoginCallbackKey);
        // Matches the register call in initListener.
        AppLib.getInstance().userMgr.unRegister(655361, this);
    }

    private void showPrivacy() {
        // Exactly one of the two terms layouts is visible, chosen by the same flag as email mode.
        if (GlobalConfig.isGooglePublish) {
            findViewById(R.id.layout_login_terms_abroad).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_login_terms).setVisibility(View.GONE);
        } else {
            findViewById(R.id.layout_login_terms_abroad).setVisibility(View.GONE);
            findViewById(R.id.layout_login_terms).setVisibility(View.VISIBLE);
        }
    }

    private void switchEtPhoneOrEmail() {
        if (isUserEmail()) {
            // Email mode removes the length cap and uses the email keyboard; phone mode caps the
            // text at 11 characters and uses the phone keypad.
            mEtPhoneNumber.setFilters(new InputFilter[]{});
            mEtPhoneNumber.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mEtPhoneNumber.setHint(R.string.login_mail_hint);
        } else {
            mEtPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            mEtPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
            mEtPhoneNumber.setHint(R.string.login_phone_number_hint);
        }
    }

    /**
     * An inner, non-static class, so onComplete can pass LoginActivity.this to the task.
     */
    private final class AuthListener implements WbAuthListener {
        @Override
        public void onCancel() {
            VLog.d(TAG, "weiBoLogin " + "onCancel");
        }

        @Override
        public void onComplete(Oauth2AccessToken token) {
            VLog.d(TAG, "weiBoLogin " + "onComplete");
            // A null token is ignored, so no dialog or request is started.
            if (token != null) {
                SystemUtils.asyncTaskExec(new WeiBoAuthTask(LoginActivity.this, token));
            }
        }

        @Override
        public void onError(UiError error) {
            // The SDK's error message is shown as a short toast.
            VToast.makeShort(error.errorMessage);
        }
    }

    private static final class WeiBoAuthTask extends WAysnTask<LoginActivity> {
        private final Oauth2AccessToken token;

        WeiBoAuthTask(LoginActivity t, Oauth2AccessToken token) {
            super(t);
            this.token = token;
        }

        @Override protected void onPreExecute() {
            super.onPreExecute();
            LoginActivity activity = this.getT();
            if (activity != null) {
                activity.showLoginDialog();
            }
        }

        @Override
        protected Integer doInBackground(Object... params) {
            LoginActivity ac = this.getT();
            // If the activity is gone, the task stops before any network call.
            if (ac == null) {
                return 0;
            }
            // The users/show.json path is appended to VSDK.WEIBO_API_BASE; the source,
            // access_token and uid query parameters are added only when the token has a uid.
            String url = VSDK.WEIBO_API_BASE + "/2/users/show.json";
            String uid = this.token.getUid();
            // With an empty uid the request is skipped, but onPostExecute still dismisses the
            // dialog.
            if (!StringUtils.isEmpty(uid)) {
                Map<String, String> m = new HashMap<>();
                m.put("source", ac.SINA_WEIBO_APP_KEY);
                m.put("access_token", this.token.getAccessToken());
                m.put("uid", uid);
                url = HttpRequest.append(url, m);
                HttpRequest request = HttpRequest.get(url);
                int status = request.code();
                // Only a 2xx status with a non-empty body goes on to the server login; any other
                // response ends the task without a message.
                if (status >= 200 && status < 300) {
                    String rsp = request.body();
                    if (!StringUtils.isEmpty(rsp)) {
                        // loginSelfServer, and through it logonThirdServer, runs here on the
                        // background thread.
                        ac.loginSelfServer(rsp);
                    }
                }
            }
            // Every path returns 0, and onPostExecute does not read the result.
            return 0;
        }

        @Override
        protected void onPostExecute(Object obj) {
            LoginActivity activity = this.getT();
            if (activity != null) {
                activity.dismissLoginDialog();
            }
        }

    }

    private void loginSelfServer(String rsp) {
        String nickName, gender, profileImage, userId, location, desc;
        try {
            // optString returns "" for missing keys, and gender defaults to "n". A body that is
            // not valid JSON is logged and abandoned.
            JSONObject obj = new JSONObject(rsp);
            nickName = obj.optString("screen_name");
            gender = obj.optString("gender", "n");
            profileImage = obj.optString("avatar_large");
            userId = obj.optString("id");
            location = obj.optString("location");
            desc = obj.optString("description");
        } catch (JSONException e) {
            VLog.e(TAG, e);
            return;
        }

        ThridAuthInfo info = new ThridAuthInfo();
        info.nickName = nickName;
        // "m" maps to 1 and "f" to 2; anything else, including the default "n", maps to 0.
        switch (gender) {
            case "m":
                info.sex = 1;
                break;
            case "f":
                info.sex = 2;
                break;
            default:
                info.sex = 0;
                break;
        }
        info.headImgUrl = profileImage;
        info.uid = userId;
        info.location = location;
        info.des = desc;
        // authType 2 is passed for this Weibo path.
        logonThirdServer(info, 2);
    }

    /** Logs the third-party user in with the server (authType 1 WeChat, 2 Weibo) and keeps its profile. */
    public static void logonThirdServer(ThridAuthInfo info, int authType) {
        // The request user carries only the auth type, the uid and the emoji-converted nickname.
        User u = new User();
        u.authType = authType;
        u.uid = info.uid;
        u.nickName = EmojiconHandler.phraseEmoji2Str(VApplication.getContext(),
                info.nickName);
        // The previous user is captured before logonServer, so the cache of the earlier account
        // can be cleared afterwards.
        User prevu = AppLib.getInstance().userMgr.getUser();
        // With an empty uid no request is made and no message is shown.
        if (!StringUtils.isEmpty(u.uid)) {
            int ret = AppLib.getInstance().userMgr.logonServer(u);
            if (ret == 0) {
                User newu = AppLib.getInstance().userMgr.getUser();
                VLog.v(TAG, "third logon success.");
                // 清空用户本地缓存
                VCacheUtil.clearLastUserVCache(newu, prevu);
                // If the server user lacks a nickname or a cover, every profile field is filled
                // from the third-party info. It is then saved through updateUserAvatar,
                // userDao.update and updateUser, in that order.
                if (StringUtils.isEmpty(newu.nickName) || StringUtils.isEmpty(newu.coverPath)) {
                    newu.authType = authType;
                    newu.uid = info.uid;
                    newu.nickName = EmojiconHandler.phraseEmoji2Str(VApplication.getContext(),
                            info.nickName);
                    newu.sex = info.sex;
                    newu.coverPath = info.headImgUrl;
                    newu.location = info.location;
                    newu.des = EmojiconHandler.phraseEmoji2Str(VApplication.getContext(),
                            info.des);
                    AppLib.getInstance().userMgr.updateUserAvatar(newu);
                    AppLib.getInstance().userMgr.userDao.update(newu);
                    AppLib.getInstance().userMgr.updateUser(newu);
                } else {
                    // Otherwise only the avatar may change, and only when isAvatarNeedUpdate
                    // agrees.
                    if (isAvatarNeedUpdate(info.headImgUrl, newu.coverPath)) {
                        newu.coverPath = info.headImgUrl;
                        AppLib.getInstance().userMgr.updateUserAvatar(newu, true);
                        AppLib.getInstance().userMgr.updateUser(newu);
                    }
                }
            } else if (65538 == ret) {
                // The same limit toast as LoginTask uses for code 65538.
                VToast.makeLong(R.string.account_logon_limt_error);
            } else {//登录失败
                VLog.v(TAG, "third logon failed.");
                VToast.makeLong(R.string.account_logon_failed);
            }
        }
    }

    private static boolean isAvatarNeedUpdate(String oldAvatar, String currentAvatar) {
        // Returns true only when both values are non-empty and differ ignoring case, with
        // currentAvatar carrying the prefix checked below. For example, two URLs that differ only
        // in letter case return false.
        if (!StringUtils.isEmpty(oldAvatar) && !StringUtils.isEmpty(currentAvatar)) {
            // only a stored Weibo avatar is replaced by the newer one
            if (!oldAvatar.equalsIgnoreCase(currentAvatar) && currentAvatar.startsWith("http://tp2.sinaimg.cn")) {
                return true;
            }
        }
        return false;
    }
}
