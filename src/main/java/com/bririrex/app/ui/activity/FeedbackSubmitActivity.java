/*
 * Lets the user submit feedback: pick one device, tick one or more problem types, write text and
 * choose whether to attach the app log. onCreate runs initView, which finds the views, wires both
 * pager adapters and creates the waiting dialog. It then runs initListener, which creates the view
 * model and observes its LiveData, and initData, which asks it to load devices and types. The
 * adapters call back into selectDevices, selectType and reload. The commit button goes through
 * sendContent, which validates the form before handing it to the view model. The log opt-in is
 * kept as a Boolean in the tag of logCheckBtn.
 */
package com.bririrex.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.fennera.youmera.R;
import com.google.android.material.tabs.TabLayout;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.feedback.model.FeedbackTypeGroup;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.ui.common.SelectItem;
import com.bririrex.app.ui.feedback.adapter.FeedbackCategoryPageAdapter;
import com.bririrex.app.ui.feedback.adapter.FeedbackDevicePageAdapter;
import com.bririrex.app.ui.feedback.viewmodel.FeedbackSubmitViewModel;
import com.bririrex.app.ui.util.DisplayUtils;
import com.bririrex.app.ui.util.KeyboardUtils;
import com.bririrex.app.ui.util.TouchUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.widget.MyViewPager;
import com.bririrex.app.ui.widget.dialog.WaitingDialog;
import com.bririrex.app.ui.widget.github.magicindicator.MagicIndicator;
import com.bririrex.app.ui.widget.github.magicindicator.ViewPagerHelper;
import com.bririrex.app.ui.widget.github.magicindicator.buildins.circlenavigator.ScaleCircleNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈页面
 */
public class FeedbackSubmitActivity extends AbsActionbarActivity implements View.OnClickListener,
        FeedbackCategoryPageAdapter.FeedbackCategoryCallBack, FeedbackDevicePageAdapter.FeedbackDeviceCallBack {
    public static final String      TAG         = "SlideFeedbackActivity";
    /**等待框*/
    private WaitingDialog waitingDialog;
    /**
     * Built anew for each non-zero string id emitted by progressWithMessage, so it stays null
     * until the first such message arrives.
     */
    private WaitingDialog messageDialog;
    private TextWatcher editTextWatcher;

    private TextView tvDeviceCountDesc;
    private ViewPager vpDeviceList;
    private MagicIndicator miDeviceIndicator;
    private TextView tvSelectProblemTypeCount;
    private MyViewPager vpFeedbackCategory;
    private TabLayout tbFeedbackCategory;
    private ImageView logCheckBtn;
    private TextView logCheckText;
    private EditText editArea;
    private TextView commitBtn;

    private FeedbackDevicePageAdapter devicePageAdapter;
    private FeedbackCategoryPageAdapter categoryPageAdapter;
    private FeedbackSubmitViewModel viewModel;

    /**
     * Cached number of ticked problem types, refreshed only in selectType and read by the text
     * watcher, so both paths apply the same rule for enabling the commit button.
     */
    private int selectFeedbackCount = 0;

    private TextWatcher getEditTextWatcher() {
        return new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the raw length, so text made only of spaces still marks the button
                // selected. sendContent then rejects such text when it is submitted.
                FeedbackSubmitActivity.this.commitBtn.setSelected(s.length() > 0 && selectFeedbackCount > 0);
            }
        };
    }

    /**
     * Returns the first checked item's device, or null when no device list has loaded or none is
     * checked. A null device is still passed on to viewModel.sendContent.
     */
    private Device getSelectDevices() {
        List<SelectItem<Device>> devices = viewModel.deviceLiveData().getValue();
        if (devices != null) {
            for (SelectItem<Device> item : devices) {
                if (item.isCheck()) {
                    return item.getData();
                }
            }
        }

        return null;
    }

    /**
     * Walks every group in order and gathers each checked type into one flat list. The list is
     * empty, never null, when no groups have loaded.
     */
    private List<FeedbackTypeGroup.FeedbackType> getSelectTypes() {
        List<FeedbackTypeGroup.FeedbackType> types = new ArrayList<>();
        List<FeedbackTypeGroup> typeGroups = viewModel.feedbackTypeLiveData().getValue();
        if (typeGroups != null) {
            for (FeedbackTypeGroup group : typeGroups) {
                for (FeedbackTypeGroup.FeedbackType item : group.getTypes()) {
                    if (item.isCheck()) {
                        types.add(item);
                    }
                }
            }
        }

        return types;
    }

    /**
     * Depends on viewModel already existing, which is why onCreate calls initListener before this
     * method.
     */
    private void initData() {
        viewModel.loadDeviceData();
        viewModel.loadFeedbackTypeData();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        // The view model is created here rather than in initView, so every observer below and
        // initData must run after this line.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(FeedbackSubmitViewModel.class);
        viewModel.deviceLiveData().observe(this, (list) -> {
            tvDeviceCountDesc.setText(getString(R.string.title_feedback_device, list.size()));
            devicePageAdapter.update(list);

            // A new navigator is built on every emission of the device list, so the indicator
            // always matches the latest page count.
            ScaleCircleNavigator navigator = new ScaleCircleNavigator(this);
            // Dot count is capped at five and hidden for a single page. For example, 1 page gives
            // 0, 3 pages give 3 and 8 pages give 5.
            int count = devicePageAdapter.getCount() > 1
                    ? (devicePageAdapter.getCount() > 5 ? 5 : devicePageAdapter.getCount()) : 0;
            navigator.setCircleCount(count);
            navigator.setStayAtTheLast(true);
            navigator.setNormalCircleColor(Color.LTGRAY);
            navigator.setSelectedCircleColor(Color.BLACK);
            navigator.setMaxRadius(DisplayUtils.dip2px(this, 4.0F));
            navigator.setMinRadius(DisplayUtils.dip2px(this, 3.0F));
            miDeviceIndicator.setNavigator(navigator);
            ViewPagerHelper.bind(miDeviceIndicator, vpDeviceList);
        });
        viewModel.feedbackTypeLiveData().observe(this, (list) -> {
            categoryPageAdapter.update(list);
        });

        viewModel.progress().observe(this, isShow -> {
            // The isShowing check stops show from running again while the dialog is already up
            // during repeated true emissions.
            if (isShow) {
                if (!waitingDialog.isShowing()) {
                    waitingDialog.show();
                }
            } else {
                waitingDialog.dismiss();
            }
        });

        viewModel.progressWithMessage().observe(this, id -> {
            // An id of 0 means hide the message dialog. Any other value is treated as a string
            // resource id.
            if (id == 0) {
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
                return;
            }

            // Any visible dialog is dismissed before a new one replaces it, so only one message
            // dialog is ever referenced.
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
                messageDialog = null;
            }

            messageDialog = WaitingDialog.createGeneralDialog(this, getResources().getString(id));
            messageDialog.show(30);
        });

        viewModel.message().observe(this, message -> {
            VToast.makeShort(message);
        });

        viewModel.getFinishLiveData().observe(this, (it) -> {
            finish();
        });

        // The guard stops a second copy of the watcher from being attached if this method runs
        // again.
        if (editTextWatcher == null) {
            editTextWatcher = getEditTextWatcher();
            editArea.addTextChangedListener(editTextWatcher);
        }

        // While a finger is down, the parent is asked not to intercept touches so the edit area
        // can scroll its own text. ACTION_UP hands control back, and returning false lets the
        // EditText still handle the event.
        editArea.setOnTouchListener((view, ev) -> {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        findViewById(R.id.log_check_layout).setOnClickListener(this);
        commitBtn.setOnClickListener(this);
    }

    @Override
    public void selectType(FeedbackTypeGroup.FeedbackType type) {
        selectFeedbackCount = getSelectTypes().size();
        commitBtn.setSelected(editArea.getEditableText().toString().length() > 0 && selectFeedbackCount > 0);
        tvSelectProblemTypeCount.setText(selectFeedbackCount == 0 ? getString(R.string.tip_feedback_type_not_choose)
                : getString(R.string.tip_feedback_type_choose_count, selectFeedbackCount));
    }

    @Override
    public void reload() {
        viewModel.loadFeedbackTypeData();
    }

    @Override
    public void selectDevices(SelectItem<Device> item) {
        List<SelectItem<Device>> devices = viewModel.deviceLiveData().getValue();
        if (devices != null) {
            for (SelectItem<Device> it : devices) {
                it.setCheck(it.getData().equals(item.getData()));
            }
            devicePageAdapter.update(devices);
        }
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initView looks up views, and initView must build the
        // adapters and waitingDialog before initListener's observers can use them.
        setContentView(R.layout.slide_activity_feedback_layout);
        initView();

        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Removes the watcher and closes any open dialog before the views and window go away.
        if (editTextWatcher != null && editArea != null) {
            editArea.removeTextChangedListener(editTextWatcher);
        }
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
            messageDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initView() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.activity_title_feedback);
        }

        tvDeviceCountDesc = findViewById(R.id.tv_device_count_desc);
        tvSelectProblemTypeCount = findViewById(R.id.tv_select_problem_type_count);
        vpDeviceList = findViewById(R.id.vp_device_list);
        vpFeedbackCategory = findViewById(R.id.vp_feedback_category);
        miDeviceIndicator = findViewById(R.id.mi_device_list_indicator);
        tbFeedbackCategory = findViewById(R.id.tb_feedback_category);
        editArea = findViewById(R.id.content_edit_area_edit);
        logCheckBtn = findViewById(R.id.log_check_btn);
        logCheckText = findViewById(R.id.log_check_text);
        commitBtn = findViewById(R.id.commit_btn);

        // The tag holds the log opt-in state. It must be a Boolean before any click, because
        // sendContent and onClick cast it without a null check.
        logCheckBtn.setTag(false);
        vpDeviceList.setOffscreenPageLimit(4);
        devicePageAdapter = new FeedbackDevicePageAdapter();
        devicePageAdapter.setCallback(this);
        vpDeviceList.setAdapter(devicePageAdapter);

        vpFeedbackCategory.setOffscreenPageLimit(4);
        // Swiping is turned off for the category pager. The TabLayout bound below still switches
        // its pages.
        vpFeedbackCategory.setScrollEenable(false);
        categoryPageAdapter = new FeedbackCategoryPageAdapter();
        categoryPageAdapter.setCallback(this);
        vpFeedbackCategory.setAdapter(categoryPageAdapter);

        tbFeedbackCategory.setupWithViewPager(vpFeedbackCategory);

        // Created before initListener so the progress observer can show it on the first emission.
        waitingDialog = WaitingDialog.createGeneralDialog(this, getString(R.string.comm_loading));
    }

    public static void navigationFeedBackSubmit(Context context) {
        context.startActivity(new Intent(context, FeedbackSubmitActivity.class));
    }

    private void sendContent() {
        // When debounce reports a tap within 1500 ms of the last one, the tap is dropped so the
        // same feedback is not sent twice.
        if (TouchUtils.debounce(1500L)) {
            return;
        }
        KeyboardUtils.hideSoftInput(this, editArea);

        // Types are checked before text, so with both missing the user sees only the type message
        // first.
        List<FeedbackTypeGroup.FeedbackType> types = getSelectTypes();
        if (types.isEmpty()) {
            VToast.makeShort("未选择反馈类型，请选择后提交");
            return;
        }
        String content = editArea.getEditableText().toString();
        // Text left empty after StringUtils.replaceBlank is rejected, so input of spaces alone is
        // refused here even though the button looked enabled.
        if (StringUtils.isEmpty(StringUtils.replaceBlank(content))) {
            VToast.makeShort(R.string.comm_msg_input_cannot_blank);
            return;
        }
        Device device = getSelectDevices();
        boolean isSendAppLog = (Boolean) logCheckBtn.getTag();
        viewModel.sendContent(device, types, content, isSendAppLog);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                sendContent();
                break;
            case R.id.log_check_layout:
                // Flips the Boolean in the tag and swaps the icon and text colour to match the new
                // state.
                boolean isSelect = (Boolean) logCheckBtn.getTag();
                if (isSelect) {
                    logCheckBtn.setTag(false);
                    logCheckBtn.setImageResource(R.drawable.feedback_log_check_off);
                    logCheckText.setTextColor(getResources().getColor(R.color.comm_edit_hint_color));
                } else {
                    logCheckBtn.setTag(true);
                    logCheckBtn.setImageResource(R.drawable.feedback_log_check_on);
                    logCheckText.setTextColor(getResources().getColor(R.color.comm_text_color_black));
                }
                break;
        }
    }
}
