/*
 * Input bar fragment that pairs an emoji-capable text field with a send button and an icon that
 * switches between the soft keyboard and an emoji panel. The panel is an EmojiconsFragment created
 * on first use in the emoj_face_board container and later only shown or hidden through
 * transactions. isFaceBoardShown is the shared state: the toggle listener reads it, the show and
 * hide methods set it, and it is copied into the edit text after every toggle. Views, the fragment
 * manager and the input method manager are assigned in onViewCreated, so the public methods depend
 * on that having run first.
 */
package com.bririrex.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fennera.youmera.R;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;
import com.bririrex.app.ui.widget.emojicon.EmojiconsFragment;

/**
 * 带表情面板的输入栏
 */
public class VEmojiconFragment extends AbsFragment {

    /**
     * Stays null until showFaceBoard first runs; after that the same instance is only shown or
     * hidden, never recreated.
     */
    private EmojiconsFragment mFaceFragment;
    
    private OnEmojImageViewListener mEmojImageViewListener;

    
    private ImageView showEmojIv;
    
    public EmojiconEditText emojiconEt;
    
    private Button sendBtn;
    
    private Context context;
    private InputMethodManager imm;
    private FragmentManager fm;
    
    /**
     * True while the emoji panel is meant to be on screen; the toggle click reads it to pick a
     * direction.
     */
    private boolean                  isFaceBoardShown = false;
    
    private     TextWatcher                      watcher;
    private View.OnClickListener                 changeFaceBoardListener;
    private View.OnClickListener                 onSubmitCommentListener;
    
    private void initListener(){
        emojiconEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the text field gains focus, the emoji panel is closed.
                if(hasFocus){
                    hiddenFaceBoard();
                }
            }
        });
        
        changeFaceBoardListener = new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The finally block runs after either branch, so the edit text receives the
                // updated flag even if a branch throws.
                try {
                    if(!isFaceBoardShown){
                        hideSystemKeyBoard(v);
                    }else{
                        hiddenFaceBoard();
                        showKeyBoard(v);
                    }
                }   finally{
                    emojiconEt.setMyFaceBoard(isFaceBoardShown);
                }
            }
        };
        showEmojIv.setOnClickListener(changeFaceBoardListener);
        
        watcher = new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                // Trimming keeps send disabled for whitespace-only text such as "  ".
                if(s.toString().trim().length() > 0){
                    sendBtn.setEnabled(true);
                }else{
                    sendBtn.setEnabled(false);
                }
            }
        };
        emojiconEt.addTextChangedListener(watcher);
    }
    
    public void hiddenFaceBoard() {
        showEmojIv.setImageResource(R.drawable.emoj_selector);
        isFaceBoardShown = false;
        // The listener fires on every hide, including the one triggered by focus, and
        // hideSystemKeyBoard fires it on show as well.
        if(mEmojImageViewListener != null){
            mEmojImageViewListener.emojiImgclicked();
        }
        // If the panel was never created there is nothing to hide, but focus is still requested
        // below.
        if (null != mFaceFragment) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.hide(mFaceFragment);
            // commitAllowingStateLoss lets the hide go through even after the host saved its
            // state, at the cost of it being lost on restore.
            ft.commitAllowingStateLoss();
        }
        emojiconEt.requestFocus();
    }
    
    public void showFaceBoard() {
        isFaceBoardShown = true;
        if(null == mFaceFragment){
            mFaceFragment = new EmojiconsFragment();
            FragmentTransaction ft= fm.beginTransaction();
            // replace puts the new panel into emoj_face_board, removing whatever fragment that
            // container held.
            ft.replace(R.id.emoj_face_board, mFaceFragment);
            ft.commitAllowingStateLoss();
        }else{
            FragmentTransaction ft = fm.beginTransaction();
            ft.show(mFaceFragment);
            ft.commitAllowingStateLoss();
        }
    }
    
    public void hideSystemKeyBoard(View v) {
        // With a null view nothing happens and the flag stays unchanged.
        if (v != null) {
            isFaceBoardShown = true;
            if(mEmojImageViewListener != null){
                mEmojImageViewListener.emojiImgclicked();
            }
            emojiconEt.requestFocus();
            showEmojIv.setImageResource(R.drawable.keyboard_selector);
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            showFaceBoard();
        }
    }
    
    public void showKeyBoard(View view){
        // toggleSoftInput flips the keyboard's current state rather than forcing it open.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    
    public boolean isShowingFaceBoard(){
        return isFaceBoardShown;
    }
    
    public void setOnEmojImageViewClickListener(OnEmojImageViewListener listener){
        this.mEmojImageViewListener = listener;
    }
    
    /**
     * sendBtn is assigned in onViewCreated, so calling this earlier dereferences null.
     */
    public void setOnSubmitClickListener(View.OnClickListener onSubmitCommentListener){
        this.onSubmitCommentListener = onSubmitCommentListener;
        sendBtn.setOnClickListener(onSubmitCommentListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_emoj, container, false);
        return v;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = view.getContext();
        // getFragmentManager returns the manager that holds this fragment, so the panel is added
        // next to this fragment rather than inside it.
        fm = getFragmentManager();
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        showEmojIv = (ImageView) view.findViewById(R.id.btn_to_show_emojs);
        sendBtn = (Button) view.findViewById(R.id.btn_send_emoj_content);
        emojiconEt = (EmojiconEditText) view.findViewById(R.id.edit_emoj_content);
        // Listeners are attached only after all views are looked up, since initListener
        // dereferences them.
        initListener();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guards cover a fragment destroyed before its view was ever created.
        if(emojiconEt != null && watcher != null){
            emojiconEt.removeTextChangedListener(watcher);
        }
    }
    
    @Override
    public String getTitle() {
        return null;
    }
    
    @Override
    protected boolean isEmojiEnabled() {
        return false;
    }
    
    /**
     * Notified whenever this fragment hides or shows the emoji panel.
     */
    public interface OnEmojImageViewListener{
        void emojiImgclicked();
    }
    
    public void setText(String text){
        // Before onViewCreated the field is null and the text is dropped.
        if(emojiconEt != null){
            emojiconEt.setText(text);
        }
    }

}
