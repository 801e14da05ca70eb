/*
 * Lets the user enter a caption in a Chinese and an English field, prefilled from the "cn" and
 * "en" extras of the launching intent. The result goes back by writing into that same intent and
 * finishing with RESULT_OK. Suggested captions are fetched one page at a time from SubtitlesNao on
 * background tasks into stDataList, which backs the list adapter, and tapping a row copies its two
 * texts into the fields. The first fetch starts from onInternetResult, and waitView is shown while
 * each background task runs.
 */
package com.bririrex.app.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.fennera.youmera.R;
import com.bririrex.app.sdk.bz.paiyouq.dao.SubtitlesNao;
import com.bririrex.app.sdk.bz.paiyouq.model.ImgSubtitles;
import com.bririrex.app.sdk.framework.language.LanguageSupportChecker;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.SystemUtils;
import com.bririrex.app.ui.util.VToast;
import com.bririrex.app.ui.util.VViewInflate;
import com.bririrex.app.ui.widget.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 字幕输入
 *
 */
public class SubtitlesActivity extends InternetNeedActivity implements View.OnClickListener{
  /**默认字幕个数*/
  private static final int SHOW_PAGE_SIZE = 6;
  /**当只有一种语言,即中文时显示字幕个数*/
  private static final int SHOW_PAGE_SIZE_SINGLE_LANG = 10;
  /**上一个页面传递过来的意图*/
  private Intent intent;
  /**显示'正在加载'提示框的控件*/
  private View waitView;
  /**中文字幕框*/
  private EmojiconEditText zhEditText;
  /**英文字幕框*/
  private EmojiconEditText enEditText;
  /**翻译成英文按钮*/
  private Button translateBtn;
  /**下一组字幕按钮*/
  private Button switchNextBtn;
  /**字幕查看列表视图*/
  private ListView subtitlsListView;
  
  /**
   * Data access object whose queryEnshireFrag supplies the pages of suggested captions.
   */
  private SubtitlesNao nao;
  
  /**
   * Reads stDataList directly, so every change to that list is followed by a notify call on this
   * adapter.
   */
  private SubtitlesAdapter subtitlsAdapter;
  /**服务端字幕数据列表*/
  private List<ImgSubtitles> stDataList = new ArrayList<ImgSubtitles>();
  /**是否第一次显示此活动*/
  private boolean isFirstShow = true;
  /**当前查询字幕的页号，每次连接网络获取一页服务端字幕数据*/
  private int curPageNum = 1;
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.image_activity_subtitles_layout);
    getSupportActionBar().setTitle(R.string.comm_btn_subtitles);
    // This same intent is later filled with the result in saveSubtitles and passed to setResult.
    intent = getIntent();
    
    zhEditText = (EmojiconEditText)findViewById(R.id.etxt_subtitles_zh);
    enEditText = (EmojiconEditText)findViewById(R.id.etxt_subtitles_en);
    String zhStr = intent.getStringExtra("cn");
    String enStr = intent.getStringExtra("en");
    if (!StringUtils.isEmpty(zhStr)) {
      zhEditText.setString(zhStr);
    }
    if (!StringUtils.isEmpty(enStr)) {
      enEditText.setString(enStr);
    }
    
    translateBtn = (Button)findViewById(R.id.btn_translate);
    switchNextBtn = (Button)findViewById(R.id.btn_next_subtitles);
    waitView = findViewById(R.id.wait_progress);
    // The spinner stays up until onInternetResult hides it, or until a background task finishes.
    waitView.setVisibility(View.VISIBLE);
    subtitlsListView = (ListView)findViewById(R.id.list_subtitles);
    subtitlsListView.setVerticalScrollBarEnabled(false);
    subtitlsAdapter = new SubtitlesAdapter();
    subtitlsListView.setAdapter(subtitlsAdapter);
    //无数据时的提示视图
    subtitlsListView.setEmptyView(findViewById(R.id.empty));
    initListenner();

    nao = new SubtitlesNao();

    // When caption translation is not supported, both the translate area and the suggestion list
    // are hidden; queryData makes the same check and returns early.
    if (!LanguageSupportChecker.isSupportImageLetterTrans(null)) {
      findViewById(R.id.subtitle_trans_layout).setVisibility(View.GONE);
      findViewById(R.id.svr_subtitles_layout).setVisibility(View.GONE);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_save, menu);
    return true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // 响应home键
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        break;
      // Saving sets the result and finishes the activity.
      case R.id.action_save_btn:
        saveSubtitles();
      default:
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected boolean isSwipeBackEnabled() {
    return false;
  }
  
  /**
   * 初始化事件监听器
   */
  private void initListenner() {
    switchNextBtn.setOnClickListener(this);
    translateBtn.setOnClickListener(this);
    subtitlsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position,
          long id) {
        // position indexes stDataList directly, matching the adapter's getItem.
        ImgSubtitles subtitles = stDataList.get(position);
        //将从服务端获取到的字幕填充输入框
        zhEditText.setString(subtitles.cn);
        enEditText.setString(subtitles.en);
      }
    });
  }
  
  /**
   * 查询下一个提示字幕
   */
  private void queryData() {
    // Keeps the server from being queried when the suggestion list is hidden.
    if (!LanguageSupportChecker.isSupportImageLetterTrans(null)) {
      return;
    }
    SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, List<ImgSubtitles>>() {
      protected List<ImgSubtitles> doInBackground(Object... params) {
        // Runs off the UI thread with the current page number and a fixed page size of
        // SHOW_PAGE_SIZE.
        List<ImgSubtitles> result = nao.queryEnshireFrag(curPageNum, 
            SHOW_PAGE_SIZE);
        return result;
      }
      protected void onPostExecute(List<ImgSubtitles> result) {
        if (result != null) {
          // A non-empty page replaces the list and advances the page number. For example, page 1
          // with six rows shows them and sets curPageNum to 2, so the next tap fetches page 2.
          if (result.size() > 0) {
            //提示字幕分页自增 使得进入页面时提示同上次不同
            curPageNum++;
            subtitlsAdapter.notifyDataSetInvalidated();
            stDataList.clear();
            stDataList.addAll(result);
            subtitlsAdapter.notifyDataSetChanged();
          } else {//取不到更多段子
            //如果页号不为1,页号重置为1
            if (curPageNum != 1) {
              curPageNum = 1;
              queryData();
            }
          }
        } else {
          // A null result is treated as a network failure, and the current list is kept.
          VToast.makeLong(R.string.svr_network_err);
        }
        waitView.setVisibility(View.GONE);
      }
      protected void onPreExecute() {
        waitView.setVisibility(View.VISIBLE);
      }
    });
  }
  
  /**
   * 保存字幕数据
   */
  private void saveSubtitles() {
    String zhStr = zhEditText.getString();
    String enStr = enEditText.getString();
    // Both fields empty yields hasSubtitle false with blank strings; otherwise both texts are
    // returned, even if one of them is empty.
    if (StringUtils.isEmpty(zhStr) && StringUtils.isEmpty(enStr)) {
      intent.putExtra("hasSubtitle", false);
      intent.putExtra("cn", "");
      intent.putExtra("en", "");
    } else {
      intent.putExtra("hasSubtitle", true);
      intent.putExtra("cn", zhStr);
      intent.putExtra("en", enStr);
    }
    setResult(RESULT_OK, intent);
    finish();
  }
  
  /**
   * 从中文字幕输入框中的自动翻译成相应的英文字幕
   */
  private void translate2En() {
    // Captured as final so the background task translates the text as it was at the moment of the
    // tap.
    final String zhStr = zhEditText.getString();
    if (StringUtils.isEmpty(zhStr)) {
      return;
    }
    SystemUtils.asyncTaskExec(new AsyncTask<Object, Void, String>() {
      protected String doInBackground(Object... params) {
        return StringUtils.translateStr(zhStr, "zh", "en");
      }

      protected void onPostExecute(String result) {
        // An empty translation leaves the English field unchanged.
        if (!StringUtils.isEmpty(result)) {
          enEditText.setString(result);
        }
        waitView.setVisibility(View.GONE);
      }

      protected void onPreExecute() {
        waitView.setVisibility(View.VISIBLE);
    };
    });
  }

  /* (non-Javadoc)
   * @see com.bririrex.app.ui.activity.InternetNeedActivity#onInternetResult(boolean)
   */
  @Override
  protected void onInternetResult(boolean isSuc) {
    // isFirstShow makes only the first callback trigger the initial page load; every callback
    // hides the spinner.
    waitView.setVisibility(View.GONE);
    if (isFirstShow) {
      isFirstShow = false;
      if (isSuc) {
        queryData();
      }
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_translate:
        translate2En();
        break;
      case R.id.btn_next_subtitles:
        queryData();
        break;
    }
  }
  
  /**
   * Description：字幕数据适配器<br>
   * {@link BaseAdapter}
   */
  private class SubtitlesAdapter extends BaseAdapter {
    /**
     * Backed by the activity's stDataList, and each row shows one caption's Chinese and English
     * text.
     */
    public int getCount() {
      return stDataList.size();
    }

    public Object getItem(int position) {
      return stDataList.get(position);
    }

    public long getItemId(int position) {
      return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
      View view = convertView;
      Holder holder = null;
      // A new row view is inflated only when no recycled view is offered; recycled views reuse the
      // Holder stored in their tag to avoid repeated findViewById calls.
      if (convertView == null) {
        holder = new Holder();
        view = VViewInflate.inflate(R.layout.item_subtitles_layout, null);
        holder.cnTv = (TextView)view.findViewById(R.id.txt_cn_item);
        holder.enTv = (TextView)view.findViewById(R.id.txt_en_item);
        view.setTag(holder);
      } else {
        holder = (Holder) convertView.getTag();
      }
      ImgSubtitles tp = stDataList.get(position);
      holder.cnTv.setText(tp.cn);
      holder.enTv.setText(tp.en);
      return view;
    }
  }
  
  /**@Description：列表项视图*/
  public static class Holder {
    public TextView cnTv;
    public TextView enTv;
  }
  
}
