/*
 * Builds the list once in onCreate, then reloads the user's records in the background on every
 * resume and replaces both the rows and the parallel records list. A tapped row passes its
 * record's id to the conversation screen, and the action-bar item opens the submit form.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.feedback.model.Feedback;
import com.bririrex.app.sdk.utils.TimeUtils;
import com.bririrex.app.sdk.utils.bean.VTask;
import com.fennera.youmera.R;

import java.util.List;

/**
 * The user's feedback records, newest first: a record opens its conversation
 * (FeedbackInteractActivity); "new feedback" in the action bar leads to FeedbackSubmitActivity.
 * The list reloads each time the screen comes back.
 */
public class FeedBackRecordActivity extends AbsActionbarActivity {

    /**
     * Item id of the single menu entry; it only has to differ from android.R.id.home, which
     * onOptionsItemSelected also handles.
     */
    private static final int MENU_NEW = 1;
    private ArrayAdapter<String> adapter;
    /**
     * Kept row for row with the adapter so a position gives the Feedback behind it.
     */
    private final List<Feedback> records = new java.util.ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(R.string.activity_title_feedback);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FeedBackRecordActivity.this, FeedbackInteractActivity.class);
                intent.putExtra("feedback_id", records.get(position).id);
                startActivity(intent);
            }
        });
        setContentView(listView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first included, so feedback just sent from
        // FeedbackSubmitActivity shows up on return.
        new VTask<Object, List<Feedback>>() {
            @Override
            protected List<Feedback> doBackground(Object param) {
                return AppLib.getInstance().fbserver.queryFeedBacksByUser();
            }

            @Override
            protected void doPost(List<Feedback> list) {
                // A null result keeps the rows already shown instead of emptying the list.
                if (list == null) {
                    return;
                }
                // Both lists are cleared before refilling so positions stay aligned. Each row is
                // the creation date, a line break, then the description.
                adapter.clear();
                records.clear();
                records.addAll(list);
                for (Feedback fb : list) {
                    adapter.add(TimeUtils.formatDate(fb.createTime, true) + "\n" + fb.feedbackDes);
                }
                adapter.notifyDataSetChanged();
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_NEW, 0, R.string.feedback_new).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_NEW) {
            startActivity(new Intent(this, FeedbackSubmitActivity.class));
            return true;
        }
        // The up arrow in the action bar closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
