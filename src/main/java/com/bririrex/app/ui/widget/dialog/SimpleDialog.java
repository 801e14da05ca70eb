/*
 * Builds a message dialog on VDialog by inflating a layout, hiding its optional parts until a
 * setter gives them text, and sending the clicks of the three buttons through onClick to a
 * listener. The constructor sizes the window through setViewLayoutParams, which can be called
 * again later to resize it. Subclasses pass their own layout and tag through the protected
 * constructor. With no listener set, every button simply dismisses the dialog.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennera.youmera.R;

/**
 * The common message dialog (layout dialog_simple_layout): an optional big title, a description,
 * an optional small hint line, cancel and confirm buttons and an optional close icon. The buttons
 * report to an OnSimpleDialogClickListener; without one they just close the dialog.
 */
public class SimpleDialog extends VDialog implements View.OnClickListener {
    protected final View rootView;
    protected final TextView mTvTitleBig;
    public final TextView mTvSimpleDes;
    protected final TextView mTvHint;
    protected final TextView mBtnCancel;
    protected final TextView mBtnConfirm;
    protected final ImageView mBtnClose;
    protected final View mDivider;
    /**
     * When null, onClick falls back to a fresh adapter, so each button still closes the dialog.
     */
    private OnSimpleDialogClickListener listener;

    public SimpleDialog(Context context) {
        this(context, R.layout.dialog_simple_layout, "simple_dialog");
    }

    /**
     * The layout must hold the big title, description, hint, cancel, confirm and close views,
     * because they are used without null checks. The small title, explain image and divider may be
     * absent. The tag is the key VDialog registers this dialog under.
     */
    protected SimpleDialog(Context context, int layoutId, String tag) {
        super(context, tag);
        rootView = View.inflate(context, layoutId, null);
        mTvTitleBig = rootView.findViewById(R.id.tv_simple_dialog_title_big);
        mTvSimpleDes = rootView.findViewById(R.id.tv_simple_dialog_des);
        mTvHint = rootView.findViewById(R.id.tv_simple_dialog_hint);
        mBtnCancel = rootView.findViewById(R.id.btn_simple_dialog_cancel);
        mBtnConfirm = rootView.findViewById(R.id.btn_simple_dialog_confirm);
        mBtnClose = rootView.findViewById(R.id.btn_simple_dialog_close);
        mDivider = rootView.findViewById(R.id.divider_line);
        // These stay hidden until setSimpleTitleBig, setSimpleDesSmall or setSimpleCloseVisible
        // shows them.
        mTvTitleBig.setVisibility(View.GONE);
        mTvHint.setVisibility(View.GONE);
        mBtnClose.setVisibility(View.GONE);
        View small = rootView.findViewById(R.id.tv_simple_dialog_title_small);
        if (small != null) small.setVisibility(View.GONE);
        View image = rootView.findViewById(R.id.iv_simple_explain_image);
        if (image != null) image.setVisibility(View.GONE);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mBtnClose.setOnClickListener(this);
        // Default size: 80% of the shorter screen side, height wrapping the content.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, on a 1080 by 2340 screen the shorter side is 1080, so the width is (int)
        // (1080 * 0.8) = 864 px.
        setViewLayoutParams((int) (Math.min(dm.widthPixels, dm.heightPixels) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setViewLayoutParams(int width, int height) {
        // A view can have only one parent, so rootView is detached first; otherwise a second call
        // would fail when setContentView adds it again.
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        setContentView(rootView, new ViewGroup.LayoutParams(width, height));
    }

    public void setSimpleTitleBig(String title) {
        mTvTitleBig.setText(title);
        // A null or empty title hides the view rather than leaving an empty gap.
        mTvTitleBig.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setSimpleTitleBig(int resId) {
        setSimpleTitleBig(getContext().getString(resId));
    }

    public void setSimpleDes(String des) {
        mTvSimpleDes.setText(des);
    }

    public void setSimpleDes(int resId) {
        setSimpleDes(getContext().getString(resId));
    }

    /** The small hint line under the description; an empty text hides it. */
    public void setSimpleDesSmall(String hint) {
        mTvHint.setText(hint);
        mTvHint.setVisibility(hint == null || hint.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public TextView getSimpleDes() {
        return mTvSimpleDes;
    }

    public void setDesScrollable(boolean scrollable) {
        // A null movement method stops drag scrolling again, and the scroll bar is switched on and
        // off to match.
        mTvSimpleDes.setMovementMethod(scrollable ? ScrollingMovementMethod.getInstance() : null);
        mTvSimpleDes.setVerticalScrollBarEnabled(scrollable);
    }

    public void setSimpleConfirmTxt(String txt) {
        mBtnConfirm.setText(txt);
    }

    public void setSimpleConfirmTxt(int resId) {
        mBtnConfirm.setText(resId);
    }

    public void setSimpleCancelTxt(String txt) {
        mBtnCancel.setText(txt);
    }

    public void setSimpleCancelTxt(int resId) {
        mBtnCancel.setText(resId);
    }

    public void setSimpleCancelVisible(boolean visible) {
        mBtnCancel.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The divider follows the cancel button. It is null-checked because subclass layouts may
        // lack it.
        if (mDivider != null) mDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setSimpleCloseVisible(boolean visible) {
        mBtnClose.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public TextView getSimpleConfirmButton() {
        return mBtnConfirm;
    }

    public TextView getSimpleCancelButton() {
        return mBtnCancel;
    }

    public void setSimpleDialogClickListener(OnSimpleDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Callbacks get the dialog itself, and nothing closes it unless the listener calls
        // dismiss. A click on any other view is ignored.
        OnSimpleDialogClickListener l = listener != null ? listener : new OnSimpleDialogClickListenerAdapter();
        if (v == mBtnConfirm) {
            l.onConfirm(this);
        } else if (v == mBtnCancel) {
            l.onCancel(this);
        } else if (v == mBtnClose) {
            l.onClose(this);
        }
    }

    public interface OnSimpleDialogClickListener {
        void onCancel(SimpleDialog dialog);

        void onClose(SimpleDialog dialog);

        void onConfirm(SimpleDialog dialog);
    }

    /** Each button just closes the dialog; override to add the action. */
    public static class OnSimpleDialogClickListenerAdapter implements OnSimpleDialogClickListener {
        @Override
        public void onCancel(SimpleDialog dialog) {
            dialog.dismiss();
        }

        @Override
        public void onClose(SimpleDialog dialog) {
            dialog.dismiss();
        }

        @Override
        public void onConfirm(SimpleDialog dialog) {
            dialog.dismiss();
        }
    }
}
