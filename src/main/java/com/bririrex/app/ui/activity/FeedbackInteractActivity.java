/*
 * Builds its layout in code: a list that fills the space above a frame, with the emoji input
 * fragment in that frame. load fetches the feedback's messages in the background and replaces the
 * list. send posts the typed text as a new message and, on code 0, clears the input and calls load
 * again.
 */
package com.bririrex.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;


import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.feedback.model.FeedbackMsg;
import com.bririrex.app.sdk.bz.usermgr.model.account.User;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.bririrex.app.ui.fragment.VEmojiconFragment;
import com.bririrex.app.ui.util.VToast;
import com.fennera.youmera.R;

import java.util.List;

/**
 * The conversation of one feedback (extra "feedback_id", from the feedback records): the messages
 * with the support team, and the emoji input bar (VEmojiconFragment) to answer.
 */
public class FeedbackInteractActivity extends AbsActionbarActivity {

    private long feedbackId;
    private ArrayAdapter<String> adapter;
    private VEmojiconFragment inputBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra, the id is -1 and the queries below use -1 as given.
        feedbackId = getIntent().getLongExtra("feedback_id", -1);
        getSupportActionBar().setTitle(R.string.activity_title_feedback);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        // A height of 0 with weight 1 gives the list all the height the input bar leaves free.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        FrameLayout bar = new FrameLayout(this);
        // The frame needs an id because the fragment transaction below adds the input bar by
        // container id.
        bar.setId(R.id.fl_contain);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        inputBar = new VEmojiconFragment();
        // commitNow attaches the fragment at once instead of later; the listener is still set in
        // onStart.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_contain, inputBar).commitNow();
        load();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The input bar's views exist only once the screen has started.
        inputBar.setOnSubmitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void load() {
        new VTask<Object, List<FeedbackMsg>>() {
            @Override
            protected List<FeedbackMsg> doBackground(Object param) {
                return AppLib.getInstance().fbserver.queryInteractionsByTheme(feedbackId, 1, 50);
            }

            @Override
            protected void doPost(List<FeedbackMsg> list) {
                // On a null result or a closing screen, the current list is kept.
                if (list == null || isFinishing()) {
                    return;
                }
                // The whole list is replaced on each load, so reloading after a send does not
                // duplicate messages.
                adapter.clear();
                for (FeedbackMsg msg : list) {
                    adapter.add(msg.username + ": " + msg.msg);
                }
                adapter.notifyDataSetChanged();
            }
        };
    }

    private void send() {
        // Text is read from the fragment's emojiconEt field and trimmed, so input of only spaces
        // counts as empty.
        String text = inputBar.emojiconEt.getText().toString().trim();
        User user = AppLib.getInstance().userMgr.getUser();
        // Nothing is sent without text or a logged-in user.
        if (text.isEmpty() || user == null) {
            return;
        }
        final FeedbackMsg msg = new FeedbackMsg();
        msg.feedbackId = feedbackId;
        msg.msg = text;
        msg.username = user.loginName;
        // The commit time comes from the phone's clock, in milliseconds.
        msg.commitDate = System.currentTimeMillis();
        new VTask<Object, Integer>() {
            @Override
            protected Integer doBackground(Object param) {
                return AppLib.getInstance().fbserver.insertFeedbackMsg(msg);
            }

            @Override
            protected void doPost(Integer code) {
                // On code 0 the bar is emptied and the conversation is fetched again, so the new
                // message appears as the server stored it.
                if (code == 0) {
                    inputBar.setText("");
                    load();
                } else {
                    // On any other code the typed text stays in the bar, so it can be sent again.
                    VToast.makeShort(R.string.svr_network_err);
                }
            }
        };
    }
}
