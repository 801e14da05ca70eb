/*
 * Fetches boot-screen ad settings from a server, keeps them in VParams and an AdvertisingDao
 * table, and decides which kind of ad a screen position should show. The constructor runs init and
 * then initData, which reload the stored third-party list and the cached own-ad JSON.
 * queryBootScreenServer posts the device models, city, screen size and pcode, then passes the own
 * ad to handleDdpaiAdData and the third-party list to handleThirdAdData. The own ad's
 * three-character showMode sets ddpShowMode and ddpFrequency, which isCanShowDdpAd checks against
 * a stored start date and show counter that setTotalNumbers increments.
 */
package com.bririrex.app.sdk.bz.advertising.service;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.advertising.db.AdvertisingDao;
import com.bririrex.app.sdk.bz.advertising.model.DdpaiAdvertising;
import com.bririrex.app.sdk.bz.advertising.model.ThirdAdvertising;
import com.bririrex.app.sdk.bz.gpsmgr.model.VLocationInfo;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdvertisingService extends AbsService {
    private final static String TAG = "AdvertisingService";
    /**
     * Used two ways: a stored counter above this is treated as corrupt and reset to 0, and a
     * stored date below it is treated as unset and replaced with the current time.
     */
    private static final int    ERROR_DATE = 10000000;
    private final static String ADLIST_URL_RELEASE = com.bririrex.app.sdk.sharedata.VSDK.SERVER_BASE + "/onroad/api/v1/ad/list";
    /**
     * Chosen instead of the release URL whenever isInnerServerTest() is true.
     */
    private final static String ADLIST_URL_DEBUG   = "http://192.168.3.12:18080/onroad/api/v1/ad/list";
    private AdvertisingDao advertisingDao;
    /**
     * Current own ad, restored from cached JSON in initData and replaced on each successful server
     * reply; null when none is known.
     */
    private DdpaiAdvertising ddpaiAd;
    /**
     * Sorted copy of what the DAO holds. It is null after the server sends an empty or unparsable
     * list.
     */
    private List<ThirdAdvertising> thirdAds;
    /**
     * Device model names sent as "models". It is loaded only in initData, so
     * updateCacheDevModeList takes effect on the next construction.
     */
    private List<String> cacheMode;
    private boolean innerServerTest;
    /**
     * Not restored in initData, so until a server reply is handled it keeps the int default 0
     * (total-count mode). It is -1 when showMode is missing or not three characters long.
     */
    private int ddpShowMode;
    /**
     * Two-digit limit taken from showMode; 0 means no limit in the count and continuous-day modes.
     */
    private int ddpFrequency;
    public AdvertisingService(Context context){
        super(context);
        init();
        initData();
    }

    /**
     * Returns at least 3: a showTime of 1 gives 3, and 5 gives 5.
     */
    public long getDdpaiAdShow() {
        long ddpShow =  3;
        if (ddpaiAd != null) {
             ddpShow = Math.max(ddpaiAd.showTime, ddpShow);
        }
        return ddpShow;
    }

    public String getDdpaiAdLink() {
        if (ddpaiAd != null) {
            return ddpaiAd.adLink;
        }
        return null;
    }

    public String getDdpaiAdFileUrl() {
        if (ddpaiAd != null) {
            return ddpaiAd.filePath;
        }
        return null;
    }

    /**
     * Returns -1 when no own ad is loaded.
     */
    public long getDdpaiAdId() {
        if (ddpaiAd != null) {
            return ddpaiAd.id;
        }
        return -1;
    }

    @Override
    public void preInit() {
    }

    @Override
    public void init() {
        advertisingDao = new AdvertisingDao(mContext);
    }

    @Override
    public void initData() {
        // Collections.sort relies on ThirdAdvertising's natural ordering, which handleThirdAdData
        // also uses before comparing lists.
        thirdAds = advertisingDao.queryAll();
        Collections.sort(thirdAds);
        String content = (String) VParams.getParam("ddp_advertising_tagstring", "");
        if (!TextUtils.isEmpty(content)) {
            ddpaiAd = JsonUtils.toObject(DdpaiAdvertising.class, content);
        }
        content = (String) VParams.getParam("dev_model_tagstring", "");
        if (!TextUtils.isEmpty(content)) {
            cacheMode = JsonUtils.toObjectList(JsonUtils.getObjectMapper(), content, ArrayList.class, String.class);
        }
        innerServerTest = (Boolean) VParams.getParam("server_4g_inner_test_tagboolean", Boolean.FALSE);
    }

    /**
     * Persists the reply's own ad and resets its show bookkeeping when needed. A null object
     * removes the cached JSON and the in-memory ad and returns before the show-mode fields are
     * touched. A parse failure removes the cached JSON, and a changed ad is saved. An equal ad is
     * saved again only when its showMode differs.
     */
    private void handleDdpaiAdData(JSONObject adContent) {
        if (null == adContent) {
            VParams.remove("ddp_advertising_tagstring");
            ddpaiAd = null;
            return;
        }
        DdpaiAdvertising newDdpTad = JsonUtils.toObject(DdpaiAdvertising.class, adContent.toString());
        if (newDdpTad == null) {
            VParams.remove("ddp_advertising_tagstring");
        } else if (!newDdpTad.equals(ddpaiAd)) {
            VParams.putParam("ddp_advertising_tagstring", adContent.toString());
            //服务器广告设置未改变，只是广告展示顺序有改变，此时也需要更新广告
        } else if (ddpaiAd != null) {
            if (newDdpTad.showMode != null && !newDdpTad.showMode.equals(ddpaiAd.showMode)) {
                VParams.putParam("ddp_advertising_tagstring", adContent.toString());
            }
        }

        // Both helpers compare against the previous ad, so they must run before ddpaiAd is
        // replaced below.
        handleOldKey(ddpaiAd, newDdpTad);

        handleDdpShowMode(ddpaiAd, newDdpTad);

        ddpaiAd = newDdpTad;
    }

    /**
     * Splits showMode into mode and frequency. For example, "105" gives mode 1 and frequency 5. A
     * non-numeric string throws NumberFormatException, which reaches the catch in
     * queryBootScreenServer before ddpaiAd is replaced.
     */
    private void handleDdpShowMode(DdpaiAdvertising oldAd, DdpaiAdvertising newAd) {
        if (newAd == null || TextUtils.isEmpty(newAd.showMode) || newAd.showMode.length() != 3) {
            ddpShowMode = -1;
            return;
        }
        ddpShowMode = Integer.valueOf(newAd.showMode.substring(0, 1));
        ddpFrequency = Integer.valueOf(newAd.showMode.substring(1, 3));
        VLog.v(TAG, "handleDdpShowMode ShowMode:"+ ddpShowMode + " Frequency:" + ddpFrequency + " time:" + System.currentTimeMillis());
        // An unchanged showMode keeps the running date and counter, so limits carry across server
        // refreshes.
        if (oldAd != null && newAd.showMode.equals(oldAd.showMode)) {
            return;
        }
        // Modes 1 and 2 restart the day count from now, mode 3 restarts both the day and the
        // counter, and any other mode such as 0 restarts only the counter.
        if (ddpShowMode == 1 || ddpShowMode == 2) {
            VParams.putParam("ad_ddp_show_date_taglong", System.currentTimeMillis());
        } else if (ddpShowMode == 3) {
            VParams.putParam("ad_ddp_show_date_taglong", System.currentTimeMillis());
            VParams.putParam("ad_frequency_taglong", 0L);
        } else {
            VParams.putParam("ad_frequency_taglong", 0L);
        }
    }
    /**
     * The counter and date keys survive only when the new ad equals the old one and carries the
     * same non-empty showMode; otherwise both are removed. handleDdpShowMode, which runs next, may
     * then write fresh values.
     */
    private void handleOldKey(DdpaiAdvertising oldAd, DdpaiAdvertising newAd) {
        boolean needDeleteOldKey = true;
        if (newAd != null && newAd.equals(oldAd)) {
            if (!TextUtils.isEmpty(newAd.showMode)) {
                if (oldAd != null) {
                    if (newAd.showMode == null || newAd.showMode.equals(oldAd.showMode)) {
                        needDeleteOldKey = false;
                    }
                } else {
                    needDeleteOldKey = false;
                }
            }
        }
        if (!needDeleteOldKey) {
            return;
        }
        cleanAdData();

    }

    private void cleanAdData() {
        VParams.remove("ad_frequency_taglong");
        VParams.remove("ad_ddp_show_date_taglong");
    }

    private void handleThirdAdData(JSONArray jsonArray) {
        // A missing array leaves the DAO and the list untouched, unlike an empty array.
        if (jsonArray == null) {
            return;
        }
        List<ThirdAdvertising> newThirdAds = JsonUtils.toObjectList(JsonUtils.getObjectMapper(), jsonArray.toString(), ArrayList.class, ThirdAdvertising.class);
        if (newThirdAds == null || newThirdAds.isEmpty()) {
            //如果原先有数据，新数据已经为空，去清除掉原先的数据
            if (thirdAds != null && thirdAds.size() > 0) {
                advertisingDao.deleteAll();
            }
            thirdAds = null;
            return;
        }
        //排序
        Collections.sort(newThirdAds);
        //内容不一样
        if (thirdAds == null || !Arrays.equals(newThirdAds.toArray(), thirdAds.toArray())) {
            VLog.v(TAG, "handleThirdAdData insert");
            advertisingDao.deleteAll();
            for (ThirdAdvertising ad : newThirdAds) {
                advertisingDao.insert(ad);
            }
        }
        thirdAds = newThirdAds;
    }

    /**
     * Mode 0 caps total shows, 1 allows a run of days, 2 allows every Nth day, and 3 caps shows
     * per calendar day. Any other mode, including -1, always allows the ad.
     */
    public boolean isCanShowDdpAd() {
        boolean isCan = true;
        if (ddpShowMode == 0) {
           isCan = isCanTotalNumbers();
        } else if (ddpShowMode == 1) {
           isCan = isCanContinueNums();
        } else if (ddpShowMode == 2) {
            isCan = isCanIntervalNums();
        } else if (ddpShowMode == 3) {
            isCan = isCanTimesNum();
        }
        return isCan;
    }

    // 总次数
    private boolean isCanTotalNumbers() {
        // Example: frequency 5 with a stored count of 4 allows a show, while a count of 5 does
        // not.
        if (ddpFrequency == 0) {
             return true;
        }
        long showTotalTime = (Long) VParams.getParam("ad_frequency_taglong", 0L);
        if (showTotalTime > ERROR_DATE) {
            showTotalTime = 0 ;
            VParams.putParam("ad_frequency_taglong", 0L);
        }
       return ddpFrequency > showTotalTime;
    }

    //单日次数
    private boolean isCanTimesNum() {
        // Dates are compared as yyyy-MM-dd strings in the default time zone. The first check on a
        // new day resets the count and allows the ad.
        if (ddpFrequency == 0) {
            return true;
        }
        long lastDateByMilli =  (Long) VParams.getParam("ad_ddp_show_date_taglong", 0L);
        if (lastDateByMilli < ERROR_DATE) {
            lastDateByMilli = System.currentTimeMillis();
            VParams.putParam("ad_ddp_show_date_taglong", lastDateByMilli);
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateCurrent = simpleDateFormat.format(System.currentTimeMillis());
        String dateLast = simpleDateFormat.format(lastDateByMilli);
        if (!dateCurrent.equals(dateLast)) {
            //置当前时间为展示时间，展示总数清零
            VParams.putParam("ad_ddp_show_date_taglong", System.currentTimeMillis());
            VParams.putParam("ad_frequency_taglong", 0L);
            return true;
        }
       long showTotalTime =  (Long) VParams.getParam("ad_frequency_taglong", 0L);
        if (showTotalTime > ERROR_DATE){
            showTotalTime = 0;
            VParams.putParam("ad_frequency_taglong", 0L);
        }
        return ddpFrequency > showTotalTime;
    }

    //连续天数
    private boolean isCanContinueNums() {
        if (ddpFrequency == 0) {
            return true;
        }
        long lastDateByMilli = (Long) VParams.getParam("ad_ddp_show_date_taglong", 0L);
        if (lastDateByMilli < ERROR_DATE) {
            lastDateByMilli = System.currentTimeMillis();
            VParams.putParam("ad_ddp_show_date_taglong", lastDateByMilli);
        }
        // Integer division gives whole days: 47 hours elapsed counts as 1 day.
        long intervalDay = ((System.currentTimeMillis() - lastDateByMilli) / 1000L / 60L / 60L / 24L);
        return  !(ddpFrequency <= intervalDay);
    }

    //间隔天数
    private boolean isCanIntervalNums() {
        long lastDateByMilli = (Long) VParams.getParam("ad_ddp_show_date_taglong", 0L);
        if(lastDateByMilli < ERROR_DATE) {
            lastDateByMilli = System.currentTimeMillis();
            VParams.putParam("ad_ddp_show_date_taglong", lastDateByMilli);
        }
        long intervalDay = ((System.currentTimeMillis() - lastDateByMilli) / 1000L / 60L / 60L / 24L);
        if (ddpFrequency == 0) {
            return intervalDay < 1;
        }
       return  (intervalDay % (ddpFrequency + 1)) == 0;
    }

    /**
     * Adds one to the counter read by isCanTotalNumbers and isCanTimesNum. It does nothing when
     * there is no limit or in the day-based modes 1 and 2, where the counter is not read.
     */
    public void setTotalNumbers() {
        if (ddpFrequency == 0) {
            return;
        }
        if (ddpShowMode == 3 || ddpShowMode == 0) {
            long showTotalTime = 0L;
            showTotalTime = (Long) VParams.getParam("ad_frequency_taglong", showTotalTime);
            if (showTotalTime > ERROR_DATE) {
                showTotalTime = 0L;
            }
            showTotalTime = showTotalTime + 1;
            VParams.putParam("ad_frequency_taglong",showTotalTime);
        }

    }

    public void updateCacheDevModeList(Collection<String> dataList) {
        String content = JsonUtils.toString(dataList);
        VParams.putParam("dev_model_tagstring", content);
    }

    /**
     * Updates memory and storage together, so the choice applies right away and survives the next
     * initData.
     */
    public void updateInnerServerTestFlag(boolean isEnable){
        VParams.putParam("server_4g_inner_test_tagboolean", isEnable);
        innerServerTest = isEnable;
    }

    public boolean isInnerServerTest() {
        // Debug builds always use the debug URL, whatever the stored flag says.
        return innerServerTest || GlobalConfig.IS_DEBUG_MODE;
    }

    /**
     * Does nothing unless ads are enabled. Both timeouts are 500 ms, so a slow server simply
     * leaves the cached ad data in use.
     */
    public void queryBootScreenServer() {
        if (!GlobalConfig.isSupportAD) {
            return;
        }
        DisplayMetrics dm;
        dm = mContext.getResources().getDisplayMetrics();

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        String url;
        if (isInnerServerTest()) {
            url = ADLIST_URL_DEBUG;
        } else {
            url = ADLIST_URL_RELEASE;
        }
        HttpRequest request = HttpRequest.post(url);
        request.connectTimeout(500);
        request.readTimeout(500);
        request.contentType("application/json");
        try {
            JSONObject paramJ = new JSONObject();
            paramJ.put("models", new JSONArray(cacheMode));
            JSONArray thirdAdArray;
            String location;
            String locationInfo = (String) VParams.getParam("app_last_location_tagstring", "");
            // The city is sent only when a last location has been cached and parses.
            if (!StringUtils.isEmpty(locationInfo)) {
                VLocationInfo vLocationInfo = JsonUtils.toObject(VLocationInfo.class, locationInfo);
                location = vLocationInfo == null ? null:vLocationInfo.city;
                paramJ.put("location", location);
            }
            paramJ.put("height", screenHeight);
            paramJ.put("width", screenWidth);
            paramJ.put("sysType", 0);
            paramJ.put("pcode", GlobalConfig.appMode.pcode);
            request.send(paramJ.toString());
            int rsp = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, paramJ.toString(), rsp, rbody));
            // An empty body leaves every cached ad unchanged.
            if (TextUtils.isEmpty(rbody)) {
                return;
            }
            JSONObject repObj = new JSONObject(rbody);
            int repCode = repObj.optInt("error_code");
            JSONObject repInfo = repObj.optJSONObject("error_info");
            // A non-zero error_code is a server-side refusal. On success, the payload sits under
            // "error_info".
            if (repCode != 0) {
                return;
            }
            //ddp自有广告
             thirdAdArray = repInfo.optJSONArray("thirdAds");
             JSONObject oAdContent = repInfo.optJSONObject("ourBootAd");

            // The own ad is handled first, so an exception there also skips the third-party
            // update.
            handleDdpaiAdData(oAdContent);
            handleThirdAdData(thirdAdArray);
        } catch (Exception e) {
            VLog.e(TAG, e.toString());
        }
    }

    /**
     * Returns 0 for the own ad, 1 for a third-party ad, or -1 for none. Only position 1 considers
     * the own ad, and it needs a file path, status 1 and a passing show-mode rule. Otherwise that
     * position falls back to the third-party ad.
     */
    public int getAdShowByPosition(int position) {
        if (!GlobalConfig.isSupportAD) {
            return -1;
        }
        int type = -1;
        if (position != 1) {
            ThirdAdvertising td = getShowThirdAdByPosition(position);
            type = getThirdType(td);
        } else {
            boolean isDdpAd = ddpaiAd != null && !TextUtils.isEmpty(ddpaiAd.filePath) &&
                    ddpaiAd.status == 1 && this.isCanShowDdpAd();
            if (isDdpAd) {
                type = 0;
            } else {
                ThirdAdvertising td = getShowThirdAdByPosition(position);
                type = getThirdType(td);
            }
        }
        return  type;
    }

    /**
     * Every non-null ad maps to 1 whatever its code. Only a null ad gives -1.
     */
    public int getThirdType(ThirdAdvertising ad) {
        VLog.i(TAG, "getThirdType :"+ad);
        if (ad == null) {
            return -1;
        }
        //腾讯优量
        if ("tencent".equals(ad.code)) {
            return 1;
        } else if ("baidu".equals(ad.code)) {
            //百度LBS+
            return 1;
        } else {
           return 1;
        }
    }

    /**
     * Reads from the DAO table rather than the in-memory list. An ad with status 0 is treated as
     * taken offline and gives null.
     */
    public ThirdAdvertising getShowThirdAdByPosition(int position) {
        if (!GlobalConfig.isSupportAD) {
            return null;
        }
        ThirdAdvertising ad = advertisingDao.queryAdByPosition(position);
        if (ad == null) {
            return null;
        }
        // 广告已下线
        if (ad.status == 0) {
            return null;
        }
        return ad;
    }
}
