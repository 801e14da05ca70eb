package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bririrex.app.ui.handlerview.AlbumListDisplay;
import com.fennera.youmera.databinding.ActivityLocalAlbumBinding;

/**
 * The phone's own album of downloaded camera files: videos, photos and urgent events as three
 * tabs, each an AlbumListDisplay (local keys -20, -10, -30) with select, share, delete and the
 * photo editor. Extras: "index_urgent" opens the urgent tab, "is_from_app_storage" comes from the
 * storage page.
 */
public class LocalAlbumActivity extends AbsActionbarActivity implements View.OnClickListener {

    private static final int[] KEYS = {-20, -10, -30};
    private ActivityLocalAlbumBinding binding;
    private final AlbumListDisplay[] lists = new AlbumListDisplay[KEYS.length];
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        binding = ActivityLocalAlbumBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        for (View v : new View[]{binding.btnAlbumBack, binding.btnAlbumSelect, binding.btnAlbumVideo,
                binding.btnAlbumImage, binding.btnAlbumUrgent}) {
            v.setOnClickListener(this);
        }
        showTab(getIntent().getBooleanExtra("index_urgent", false) ? 2 : 0);
    }

    private void showTab(int index) {
        if (lists[index] == null) {
            AlbumListDisplay list = new AlbumListDisplay(this);
            Intent args = new Intent();
            args.putExtra(AlbumListDisplay.FILE_LIST_KEY, KEYS[index]);
            args.putExtra(AlbumListDisplay.IS_FROM_LOCAL_ALBUM, true);
            args.putExtra(AlbumListDisplay.IS_URGENT_EVENT, index == 2);
            args.putExtra(AlbumListDisplay.IS_FROM_APP_STORAGE, getIntent().getBooleanExtra(AlbumListDisplay.IS_FROM_APP_STORAGE, false));
            list.init(args);
            binding.flAlbumContainer.addView(list);
            lists[index] = list;
        }
        if (current >= 0 && lists[current].isSelectMode()) {
            lists[current].exitSelectMode();
        }
        for (int i = 0; i < lists.length; i++) {
            if (lists[i] != null) {
                lists[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
            }
        }
        current = index;
        binding.btnAlbumVideo.setSelected(index == 0);
        binding.btnAlbumImage.setSelected(index == 1);
        binding.btnAlbumUrgent.setSelected(index == 2);
        lists[index].refreshUI();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnAlbumBack) {
            onBackPressed();
        } else if (v == binding.btnAlbumSelect) {
            if (lists[current].isSelectMode()) {
                lists[current].exitSelectMode();
            } else {
                lists[current].intoSelectMode(null);  // v would be clicked again as the first pick and toggle the mode off
            }
        } else {
            showTab(v == binding.btnAlbumVideo ? 0 : v == binding.btnAlbumImage ? 1 : 2);
        }
    }

    @Override
    public void onMsg(int what, Object obj) {
        // 16908802: AlbumListDisplay entering (true) or leaving (false) select mode
        if (what == 16908802 && obj instanceof Boolean) {
            binding.llTabLayout.setVisibility((Boolean) obj ? View.GONE : View.VISIBLE);
        } else {
            super.onMsg(what, obj);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 121: the media store's answer to AlbumListDisplay's delete request; the selection goes once allowed.
        if (requestCode == 121 && resultCode != RESULT_CANCELED && current >= 0) {
            lists[current].doDeleteFiles();
        }
    }

    @Override
    public void onBackPressed() {
        if (current >= 0 && lists[current].isSelectMode()) {
            lists[current].exitSelectMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (AlbumListDisplay list : lists) {
            if (list != null) {
                list.onResume();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (AlbumListDisplay list : lists) {
            if (list != null) {
                list.onPause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        for (AlbumListDisplay list : lists) {
            if (list != null) {
                list.onDestroy();
            }
        }
        super.onDestroy();
    }
}
