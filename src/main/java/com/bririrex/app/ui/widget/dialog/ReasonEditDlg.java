/*
 * Collects a reason from the user inside a dialog of caller-given width, either by ticking one
 * entry of a fixed list or by typing up to 80 characters. currentSelectIndex links the parts. A
 * row click sets it and clears the typed text, and a touch on the text field resets it to -1. The
 * text watcher and getReason both read it, to decide whether confirm is enabled and which string
 * is the reason. show, show(int) and dismiss act directly on the main thread and otherwise post a
 * message to uiHandler; the text and cancel-button setters always go through uiHandler. The caller
 * supplies the confirm action through setConfirmListener and reads getReason inside it.
 */
package com.bririrex.app.ui.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.app.ui.util.VViewInflate;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.app.ui.widget.emojicon.EmojiconTextView;

import java.text.MessageFormat;
import java.util.List;

public class ReasonEditDlg extends VDialog {
    private static final int UPATE_TEXT    = 0;
    private static final int UPATE_BUTTON  = 1;
    private static final int DISMISS_DLG   = 2;
    private static final int SHOW_DLG      = 3;
    private static final int SHOW_TIME_DLG = 4;
    /**
     * Upper limit on typed characters: the input filter caps the field at this length, and the
     * counter shows how many of these remain.
     */
    public static final int WORD_DESC = 80;

    private TextView title;
    
    private TextView cancel;
    
    private TextView confirm;
    
    private EmojiconEditText text;
    private TextView textNum;
    private TextView hint;

    private DisplayMetrics dm;

    private boolean        isCancel;

    private String         wordHintFormat;
    
    private int dlgWidth;

    private int dlgHeight;

    private List<String> reasons;
    private ListView reasonListView;
    private ReasonAdapter reasonAdapter;
    private static int INVALID_INDEX = -1;
    /**
     * Index into reasons of the ticked row, or INVALID_INDEX when the typed text is the reason;
     * the dialog starts with nothing ticked.
     */
    private int currentSelectIndex = INVALID_INDEX;
    
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the dialog and runs each message there; exceptions thrown while handling are
     * caught and ignored.
     */
    private Handler        uiHandler       = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case UPATE_TEXT:
                        text.setString((String) msg.obj);
                        break;
                    case UPATE_BUTTON:
                        cancel.setClickable((boolean) msg.obj);
                        break;
                    // DISMISS_DLG, SHOW_DLG and SHOW_TIME_DLG call super directly, so the thread
                    // checks in the overridden methods are not entered again.
                    case DISMISS_DLG:
                        ReasonEditDlg.super.dismiss();
                        break;
                    case SHOW_DLG:
                        VDialog.dismissDialog("waiting_cancel_dlg");
                        ReasonEditDlg.super.show();
                        break;
                    case SHOW_TIME_DLG:
                        VDialog.dismissDialog("waiting_cancel_dlg");
                        ReasonEditDlg.super.show(msg.arg1);
                        break;
                    default:
                        break;
                }
            } catch (Exception ex) {}

        }
    };

    /**
     * Width is fixed by dlgWidth while height wraps content. The reason list is sized only after
     * its adapter is set, because the size is computed from the adapter's count. Listeners are
     * wired last, once every view has been found.
     */
    public ReasonEditDlg(Context context, String inTitle, int dlgWidth, int dlgHeight, List<String> reasons) {
        super(context, "waiting_cancel_dlg");

        this.dlgWidth = dlgWidth;
        this.dlgHeight = dlgHeight;
        this.reasons = reasons;

        dm = context.getResources().getDisplayMetrics();

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(dlgWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(VViewInflate.inflate(R.layout.reason_edit_dialog, null), lp);
        
        title = findViewById(R.id.title);
        if (!StringUtils.isEmpty(inTitle)) {
            title.setText(inTitle);
        }

        cancel = findViewById(R.id.cancel_btn);

        confirm = findViewById(R.id.confirm_btn);
        
        text = findViewById(R.id.info_text);
        text.setMovementMethod(ScrollingMovementMethod.getInstance());

        textNum = findViewById(R.id.info_word_num_text);
        wordHintFormat = getContext().getString(R.string.comm_word_num_hint);
        // The initial counter shows the full allowance, 80/80, before anything is typed.
        textNum.setText(MessageFormat.format(wordHintFormat, "80/80"));

        reasonListView = findViewById(R.id.reason_list);

        reasonAdapter = new ReasonAdapter();
        reasonListView.setAdapter(reasonAdapter);
        setListViewHeightBasedOnChildren(reasonListView);
        initListener();
    }

    /**
     * Cached row views; posstion is rewritten on each getView because a recycled row can be shown
     * at another index.
     */
    public static class ViewHolder {
        public int posstion;
        public ImageView selectBtn;
        public EmojiconTextView reasonTv;
    }

    class ReasonAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return reasons == null ? 0 : reasons.size();
        }

        @Override
        public String getItem(int posstion) {
            return reasons == null ? "" : reasons.get(posstion);
        }

        @Override
        public long getItemId(int posstion) {
            return posstion;
        }

        @Override
        public View getView(int posstion, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // A null convertView means a new row is inflated and its views are cached in the tag;
            // otherwise the cached holder is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                view = VViewInflate.inflate(R.layout.reason_list_item, null);
                holder.selectBtn = view.findViewById(R.id.reason_select_iv);
                holder.reasonTv = view.findViewById(R.id.reason_text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            holder.posstion = posstion;
            upDateHold(holder);

            return view;
        }

        /**
         * Ticks the row whose index equals currentSelectIndex and shows an empty box on all
         * others, so calling notifyDataSetChanged after that index changes redraws a single tick.
         */
        private void upDateHold(ViewHolder holder) {
            if (holder.posstion == currentSelectIndex){
                holder.selectBtn.setImageResource(R.drawable.comm_img_checkbox_full);
            } else {
                holder.selectBtn.setImageResource(R.drawable.comm_img_checkbox_empty_gray);
            }

            holder.reasonTv.setString(getItem(holder.posstion));
        }
    }

    
    private void initListener() {
        // Marks the dialog as cancelled before calling the onCancel hook and dismissing, so
        // isCancel already reads true inside onCancel; nothing in this class sets it back to
        // false.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCancel = true;
                ReasonEditDlg.this.onCancel();
                dismiss();
            }
        });
        // Capping input at WORD_DESC keeps the remaining count computed in the watcher at zero or
        // above.
        text.setFilters(new InputFilter[] { new InputFilter.LengthFilter(WORD_DESC) });

        // Confirm starts disabled until a row is ticked or some text is typed.
        confirm.setEnabled(false);
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows remaining characters over the limit: typing 15 characters
                // gives 65/80. With no row ticked, confirm follows whether the field is empty;
                // with a row ticked it stays enabled even when the field is cleared.
                textNum.setText(MessageFormat.format(wordHintFormat, (WORD_DESC - s.length()) + "/" + WORD_DESC));
                if (currentSelectIndex == INVALID_INDEX) {
                    if (s.length() > 0) {
                        confirm.setTextColor(context.getResources().getColor(R.color.comm_theme_color));
                        confirm.setEnabled(true);
                    } else {
                        confirm.setTextColor(context.getResources().getColor(R.color.gray_80));
                        confirm.setEnabled(false);
                    }
                } else {
                    confirm.setTextColor(context.getResources().getColor(R.color.comm_theme_color));
                    confirm.setEnabled(true);
                }
            }
        });

        text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field drops any ticked entry, so the reason switches to the typed
                // text. Confirm is then enabled only if the field already holds text.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    currentSelectIndex = INVALID_INDEX;
                    boolean hasText = text.length() > 0;
                    confirm.setTextColor(context.getResources().getColor(hasText ? R.color.comm_theme_color : R.color.gray_80));
                    confirm.setEnabled(hasText);
                    reasonAdapter.notifyDataSetChanged();
                }
                return false;
            }
        });

        reasonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is set before the field is cleared. The watcher fired by setText("")
                // then sees a ticked row and keeps confirm enabled instead of disabling it for the
                // empty text.
                currentSelectIndex = position;
                confirm.setTextColor(context.getResources().getColor(R.color.comm_theme_color));
                confirm.setEnabled(true);
                text.clearFocus();
                text.setText("");
                reasonAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void dismiss() {
        // Only the main thread calls super.dismiss directly; other threads hand the call to
        // uiHandler as DISMISS_DLG.
        if (Looper.myLooper() == Looper.getMainLooper()){
            super.dismiss();
        } else {
            Message msg = uiHandler.obtainMessage(DISMISS_DLG);
            uiHandler.sendMessage(msg);
        }
    }

    public EmojiconEditText getEditTextView() {
        return text;
    }

    /**
     * Returns the ticked row's text when one is ticked, otherwise the typed text. Ticking a row
     * clears the field and touching the field clears the tick, so the two never combine.
     */
    public String getReason() {
        if (currentSelectIndex == INVALID_INDEX){
            return text.getString();
        } else {
            return reasons.get(currentSelectIndex);
        }
    }

    public String getText() {
        return text.getString();
    }

    public boolean isCancel() {
        return isCancel;
    }

    /**
     * Empty hook run by the cancel button before dismiss; subclasses or anonymous instances can
     * override it.
     */
    public void onCancel() {}

    public void setCancelBtnText(String text) {
        cancel.setText(text);
    }

    /**
     * Always posted through uiHandler, which toggles clickability of the cancel button rather than
     * its enabled state; the boolean travels boxed in msg.obj.
     */
    public void setCancelButtonEnable(boolean enable){
        Message msg = uiHandler.obtainMessage(UPATE_BUTTON, enable);
        uiHandler.sendMessage(msg);
    }

    public void setConfirmBtnText(String text) {
        confirm.setText(text);
    }

    public void setConfirmListener(View.OnClickListener onClickListener) {
        confirm.setOnClickListener(onClickListener);
    }

    public void setHint(String hin) {
        if (StringUtils.isEmpty(hin)) {
            text.setHint("");
        } else {
            text.setHint(hin);
        }
    }

    /**
     * Gives the list a fixed height of every row plus the dividers between them, using the
     * reason_list_item_height dimension instead of measuring rows. For example, 4 rows of 120 px
     * with 2 px dividers give 480 + 3 × 2 = 486 px. With no rows, max keeps the divider count at
     * zero, so the height is 0.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int itemHeight = context.getResources().getDimensionPixelSize(R.dimen.reason_list_item_height);
        int totalHeight = listAdapter.getCount() * itemHeight;
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));

        VLog.v("VDialog", "totalHeight = " + params.height);
        listView.setLayoutParams(params);
    }

    @Override
    public void show() {
        // Uses the same thread routing as dismiss. On the main thread the dialog tagged
        // waiting_cancel_dlg is dismissed first, matching the SHOW_DLG branch.
        if (Looper.myLooper() == Looper.getMainLooper()){
            VDialog.dismissDialog("waiting_cancel_dlg");
            super.show();
        } else {
            Message msg = uiHandler.obtainMessage(SHOW_DLG);
            uiHandler.sendMessage(msg);
        }
        // Puts the cursor at the end of the current text, for example position 12 for 12
        // characters or 0 when the field is empty; an exception here is only logged.
        int selectPos = 0;
        if (text.getString() != null && text.getString().length() > 0) {
            selectPos = text.getString().length();
        }
        try {
            text.setSelection(selectPos);
        } catch (Exception e) {
            VLog.e("VDialog", e);
        }
    }

    /**
     * The text is set by uiHandler, so callers on any thread can use this. getText and getReason
     * reflect the new text only after the message runs.
     */
    public void updateContentText(String content) {
        Message msg = uiHandler.obtainMessage(UPATE_TEXT, content);
        uiHandler.sendMessage(msg);
    }

    @Override
    public void show(int timeS) {
        // The main thread shows the dialog directly; otherwise the duration travels in arg1 to
        // SHOW_TIME_DLG.
        if (Looper.myLooper() == Looper.getMainLooper()){
            VDialog.dismissDialog("waiting_cancel_dlg");
            super.show(timeS);
        } else {
            Message msg = uiHandler.obtainMessage(SHOW_TIME_DLG);
            msg.arg1 = timeS;
            uiHandler.sendMessage(msg);
        }
    }
}
