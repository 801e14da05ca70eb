/*
 * A title-bar widget that inflates its layout into itself and keeps references to a back area, a
 * function button and a title view. Clicks on the back and function views go to one listener. The
 * overridden setOnClickListener stores that listener instead of attaching it to the bar, so the
 * receiver tells the two sources apart by the clicked view's id.
 */
package com.bririrex.app.ui.widget.customactionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.ui.util.DrawableUtils;
import com.bririrex.app.ui.util.VViewInflate;

public class CustomActionBar extends LinearLayout implements View.OnClickListener {

    private LinearLayout rootLayout;
    private ViewGroup backLayout;
    private TextView funcBtn;
    private TextView titileTv;
    private OnClickListener onClickListener;

    public CustomActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // Runs after initView, because the listeners are attached to views that initView looks up.
        initListener();
    }

    public CustomActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

        initListener();
    }

    private void initListener() {
        backLayout.setOnClickListener(this);
        funcBtn.setOnClickListener(this);
    }

    private void initView(Context context) {
        View inflate = VViewInflate.inflate(R.layout.custom_actionbar_layout,this);
        rootLayout = inflate.findViewById(R.id.root);
        backLayout = inflate.findViewById(R.id.icon_back);
        funcBtn = inflate.findViewById(R.id.icon_function);
        titileTv = inflate.findViewById(R.id.title);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back:
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }

                break;
            case R.id.icon_function:
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                break;
        }
    }

    public void setFuncBtnIcon(int icon) {
        DrawableUtils.updateLeftDrawable(getContext(), funcBtn,icon);
    }

    public void setFuncBtnTxt(String text) {
        funcBtn.setText(text);
    }

    /**
     * The superclass is not called, so the bar itself gets no click handling. The listener is
     * reached only through onClick from the back and function views, and passing null makes those
     * clicks do nothing.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        onClickListener = l;
    }


    public void setTitle(String title) {
        // An empty title leaves the previous text in place instead of clearing it.
        if (!StringUtils.isEmpty(title) && titileTv != null){
            titileTv.setText(title);
        }

    }
}
