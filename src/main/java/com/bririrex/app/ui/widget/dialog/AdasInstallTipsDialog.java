/*
 * Walks the user through a sequence of install tips, each pairing a background drawable and a text
 * taken from two parallel resource arrays at the same index. The constructor inflates the layout
 * and shows the first tip at once, then sizes the dialog from the screen metrics. Each button
 * press calls nextStep, which shows the tip at currentNum and then advances it by one. Once the
 * last tip has been shown, the same press dismisses the dialog instead.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennera.youmera.R;

/**
 * ADAS安装提示教程
 */
public class AdasInstallTipsDialog extends VDialog implements View.OnClickListener {


    private Button btStart;
    private ImageView ivAdasTipsBg;
    private TextView tvContent;
    private View viewDialog;
    /**
     * currentNum is the index of the next tip to show. totalNum is set by nextStep so that onClick
     * can tell when every tip has been shown.
     */
    private int currentNum = 0;
    private int totalNum = 0;

    public AdasInstallTipsDialog(Context context) {
        super(context, "ADAS_Install_Tips_Dialog");
        isBackCancel = true;
        initView(context);
        initListener();
        initViewLayoutParams(context);
    }

    private void initListener() {
        btStart.setOnClickListener(this);
    }

    private void initView(Context context) {
        viewDialog = View.inflate(context, R.layout.dialog_adas_install_tips_layout, null);
        tvContent = viewDialog.findViewById(R.id.dialog_content);
        btStart = viewDialog.findViewById(R.id.bt_start);
        ivAdasTipsBg = viewDialog.findViewById(R.id.iv_adas_tips_bg);
        // Shows tip 0 before the dialog is first displayed and leaves currentNum at 1.
        nextStep();
    }

    private void initViewLayoutParams(Context context) {
        int windowWidth;
        int windowHeigh;
        int dialogWidth;
        int dialogHeight;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        windowWidth = displayMetrics.widthPixels;
        dialogWidth = (int) ((float) windowWidth * 0.7);
        windowHeigh = displayMetrics.heightPixels;
        dialogHeight = (int) ((float) windowHeigh * 0.45);
        // In landscape the roles swap so the dialog keeps a tall shape: on a 2000x1000 screen the
        // width becomes 700 and the height 900.
        if (windowWidth > windowHeigh) {
            dialogWidth = (int) ((float) windowHeigh * 0.7);
            dialogHeight = (int) ((float) windowWidth * 0.45);
        }
        setContentView(viewDialog, new ViewGroup.LayoutParams(dialogWidth, dialogHeight));
    }

    public void nextStep() {
        String[] tipsContent = getContext().getResources().getStringArray(R.array.item_adas_install_tips_content);
        TypedArray tipsBg = getContext().getResources().obtainTypedArray(R.array.item_adas_install_tips_bg);
        // Once currentNum has passed the end of the array, the call returns without touching the
        // views.
        if (currentNum >= tipsContent.length) return;
        ivAdasTipsBg.setImageDrawable(tipsBg.getDrawable(currentNum));
        tvContent.setText(tipsContent[currentNum]);
        // With 3 tips, index 2 gets the confirm label, and indexes 0 and 1 get the next label.
        btStart.setText(getContext().getString(currentNum >= (tipsContent.length - 1) ? R.string.comm_btn_confirm1 : R.string.do_next));
        tipsBg.recycle();
        totalNum = tipsContent.length;
        currentNum += 1;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_start) {
            // With 3 tips, currentNum is 3 after the third tip is shown, which is greater than 2,
            // so the press dismisses the dialog.
            if (currentNum > totalNum - 1) {
                dismiss();
            } else {
                nextStep();
            }

        }
    }

}
