/*
 * Explains one advanced ADAS setting, chosen by position from three parallel resource arrays of
 * titles, contents and background drawables. The constructor inflates the layout, wires the close
 * icon and sizes the dialog from the screen metrics. Callers then call update with a position, and
 * it returns the same instance so further calls can be chained. Tapping the close icon dismisses
 * the dialog.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennera.youmera.R;

/**
 * ADAS高级设置标签弹出框
 */
public class AdasSettingTipsDialog extends VDialog implements View.OnClickListener {


    private ImageView ivAdasTipsBg;
    private ImageView ivClose;
    private TextView tvContent;
    private TextView tvTitle;
    private View viewDialog;

    public AdasSettingTipsDialog(Context context) {
        super(context, "ADAS_Setting_Tips_Dialog");
        isBackCancel = true;
        initView(context);
        initListener();
        initViewLayoutParams(context);
    }

    private void initListener() {
        ivClose.setOnClickListener(this);
    }

    private void initView(Context context) {
        viewDialog = View.inflate(context, R.layout.dialog_adas_setting_tips_layout, null);
        tvTitle = viewDialog.findViewById(R.id.dialog_title);
        tvContent = viewDialog.findViewById(R.id.dialog_content);
        ivClose = viewDialog.findViewById(R.id.iv_close);
        ivAdasTipsBg = viewDialog.findViewById(R.id.iv_adas_tips_bg);
    }

    /**
     * Width is 70% of the screen width and height is 50% of the screen height. In landscape both
     * are taken from the other axis instead, so on a 1920x1080 screen the dialog is 756 wide and
     * 960 tall.
     */
    private void initViewLayoutParams(Context context) {
        int windowWidth;
        int windowHeigh;
        int dialogWidth;
        int dialogHeight;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        windowWidth = displayMetrics.widthPixels;
        dialogWidth = (int) ((float) windowWidth * 0.7);
        windowHeigh = displayMetrics.heightPixels;
        dialogHeight = (int) ((float) windowHeigh * 0.5);
        if (windowWidth > windowHeigh) {
            dialogWidth = (int) ((float) windowHeigh * 0.7);
            dialogHeight = (int) ((float) windowWidth * 0.5);
        }
        setContentView(viewDialog, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * Reads all three arrays on every call, so the views show the entry at the given position from
     * each array.
     */
    public AdasSettingTipsDialog update(int position) {
        String[] tipsTiltle = getContext().getResources().getStringArray(R.array.item_adas_advanced_setting_title);
        String[] tipsContent = getContext().getResources().getStringArray(R.array.item_adas_advanced_setting_content);
        TypedArray tipsBg = getContext().getResources().obtainTypedArray(R.array.item_adas_advanced_setting_bg);
        // A position that is negative or past the end of any of the three arrays leaves the title,
        // content and image as they were. For example, with 4 titles but 3 drawables, position 3
        // changes nothing.
        if (position >= 0 && position < tipsTiltle.length && position < tipsContent.length && position < tipsBg.length()) {
            ivAdasTipsBg.setImageDrawable(tipsBg.getDrawable(position));
            tvTitle.setText(tipsTiltle[position]);
            tvContent.setText(tipsContent[position]);
        }
        // Recycled on both the in-range and the out-of-range path, after the drawable has been
        // read.
        tipsBg.recycle();
        return this;
    }
}
