// Stand-in for XPopup (com.lxj.xpopup): a title/content/cancel/confirm popup; a bound layout names its views
// tv_title, tv_content, tv_cancel and tv_confirm as XPopup requires.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private CharSequence title, content, cancelText, confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private boolean isHideCancel;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView setHideCancel(boolean isHideCancel) {
        this.isHideCancel = isHideCancel;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View root = getPopupImplView();
        // A zero bindLayoutId inflates nothing here, so a bare vertical list of four TextViews,
        // found later by their tags, takes the place of the default confirm layout that XPopup
        // inflates in that case.
        if (root == null) {
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            for (String name : new String[]{"tv_title", "tv_content", "tv_cancel", "tv_confirm"}) {
                TextView tv = new TextView(getContext());
                tv.setTag(name);
                box.addView(tv);
            }
            addView(box);
            root = box;
        }
        TextView tvTitle = find(root, "tv_title"), tvContent = find(root, "tv_content");
        TextView tvCancel = find(root, "tv_cancel"), tvConfirm = find(root, "tv_confirm");
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        }
        if (tvContent != null) {
            tvContent.setText(content);
            tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        }
        if (tvCancel != null) {
            if (!TextUtils.isEmpty(cancelText)) {
                tvCancel.setText(cancelText);
            }
            tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
            tvCancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            });
        }
        if (tvConfirm != null) {
            if (!TextUtils.isEmpty(confirmText)) {
                tvConfirm.setText(confirmText);
            }
            tvConfirm.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            });
        }
    }

    private TextView find(View root, String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View v = id != 0 ? root.findViewById(id) : null;
        if (v == null) {
            v = root.findViewWithTag(name);
        }
        return v instanceof TextView ? (TextView) v : null;
    }
}
