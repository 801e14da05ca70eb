/*
 * Talks to the device-network server about SIM cards, their data plans, usage, orders and delivery
 * addresses, and adds a pinyin helper for sorting place names. The network methods share one
 * pattern: build a JSON POST or a GET, attach the cookie from getCookie(), log the exchange, parse
 * it with ServerRst, and return null, an empty list, false or -1 when anything fails. SIM base
 * info is cached twice, in the in-memory map and in OfflineDao under "key_sim_baseinfo_" plus the
 * iccid; checkSimBaseinfo fills both and getLastSimBaseinfo reads them. Status changes and
 * activation call checkSimBaseinfo after success so those caches follow the server. Order creation
 * takes two calls: the SIM order returns a tradeId, which a second request turns into a market
 * order.
 */
package com.bririrex.app.sdk.bz.devnet.dao;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.devnet.api.ServerApi;
import com.bririrex.app.sdk.bz.devnet.api.ServerRst;
import com.bririrex.app.sdk.bz.devnet.model.AreaInfo;
import com.bririrex.app.sdk.bz.devnet.model.CityInfo;
import com.bririrex.app.sdk.bz.devnet.model.OfflineData;
import com.bririrex.app.sdk.bz.devnet.model.ProvinceInfo;
import com.bririrex.app.sdk.bz.devnet.model.SimBaseinfo;
import com.bririrex.app.sdk.bz.devnet.model.SimFlowGift;
import com.bririrex.app.sdk.bz.devnet.model.SimFlowPackage;
import com.bririrex.app.sdk.bz.devnet.model.SimFlowRecord;
import com.bririrex.app.sdk.bz.devnet.model.SimOrder;
import com.bririrex.app.sdk.bz.devnet.model.SimOrderAddrInfo;
import com.bririrex.app.sdk.bz.devnet.model.TrafficPurchaseOrder;
import com.bririrex.app.sdk.bz.shopping.model.OrderDetailBean;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.bz.usermgr.service.AbsSrvDao;
import com.bririrex.app.sdk.bz.ware.bean.WareOrderDetailBean;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * DAO for SIM and data-plan requests; it relies on the inherited getCookie() for the session and
 * omapper for JSON list mapping.
 */
public class  SimflowDao extends AbsSrvDao {

    private static final String TAG = "SimflowDao";

    /**
     * Persistent store holding the raw success body of the last base-info query per card; it is
     * supplied by the constructor and used only by the base-info methods.
     */
    private OfflineDao offlineDao;
    /**
     * In-memory base info keyed by iccid; entries are only added or replaced here, by a successful
     * checkSimBaseinfo.
     */
    private HashMap<String, SimBaseinfo> cache = new HashMap<>();

    public SimflowDao(OfflineDao offlineDao){
        this.offlineDao = offlineDao;
    }

    /**
     * 检查sim卡状态，checkServerSim为false时返回上次缓存的信息
     */
    public SimBaseinfo checkSimBaseinfo(String iccid, boolean checkServerSim) {
        // The server query runs in both cases. On success it has just refreshed the cache, so with
        // checkServerSim false getLastSimBaseinfo returns that same fresh entry; on failure it
        // falls back to the older memory, offline or device data.
        SimBaseinfo ret = checkSimBaseinfo(iccid);
        if(!checkServerSim){
            ret = getLastSimBaseinfo(iccid);
        }
        return ret;
    }

    /**
     * 检查sim卡状态
     *
     * @param iccid
     */
    public SimBaseinfo checkSimBaseinfo(String iccid) {
        // Stays null when the response is not a success or any step throws, so callers must handle
        // null.
        SimBaseinfo ret = null;
        String url = ServerApi.SIM_CHECK_STATUS;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            JSONObject params = new JSONObject();
            params.put("iccid", iccid);
            request.send(params.toString());
            int rsp = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", url, params, rsp, rbody));
            ServerRst<SimBaseinfo> rst = ServerRst.makeObj(rsp, rbody, SimBaseinfo.class);
            if (rst.isSuccess()) {
                ret = rst.result;
                // The iccid is written onto the parsed result so the object pushed to the device
                // manager and the cached entry both name the queried card.
                ret.iccid = iccid;
                // The device manager is told first; then the raw body is saved offline and the
                // parsed object is put in memory, which getLastSimBaseinfo reads in the opposite
                // order.
                AppLib.getInstance().devMgr.updateSimStatusFromServer(ret);
                //离线缓存
                offlineDao.save(new OfflineData("key_sim_baseinfo_" + iccid, rbody));
                //内存缓存
                cache.put(iccid, ret);
                return ret;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return ret;
    }

    /**
     * 获取上次查询SimBaseinfo信息
     * @param iccid
     */
    public SimBaseinfo getLastSimBaseinfo(String iccid) {
        // A memory hit returns at once and skips both the offline lookup and the device-manager
        // pass below.
        SimBaseinfo ret = cache.get(iccid);
        if(ret != null){
            return ret;
        }
        // The key must match the one written in checkSimBaseinfo exactly, or the offline copy is
        // never found.
        OfflineData od = offlineDao.findOne("key_sim_baseinfo_" + iccid);
        if(od != null) {
            // The stored body came from a successful response, so the code 200 is supplied because
            // makeObj needs an HTTP code alongside the text.
            ServerRst<SimBaseinfo> rst = ServerRst.makeObj(200, od.value, SimBaseinfo.class);
            ret = rst.result;
        }
        // This runs even when ret is null, with no memory entry and no offline record, so whatever
        // the device manager returns becomes the result.
        ret = AppLib.getInstance().devMgr.updateSimStatusFromDevice(ret, iccid);
        return ret;
    }

    /**
     * 查询流量套餐包，返回第一组非空的续费套餐
     *
     * @param iccid:     sim卡号
     * @param ratePlanType
     */
    public List<SimFlowPackage> queryFlowPackageSIMBOX(String iccid, int ratePlanType, int buyMonthsLimit) {
        // Returns the renewals of the first plan that has a non-empty renewals list, not all
        // plans; it returns null when there are no plans, none is usable, the server fails or an
        // exception occurs.
        String url = ServerApi.SIM_PACKAGE_PURCHASABLE;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            JSONObject params = new JSONObject();
            params.put("iccid", iccid);
            params.put("ratePlanType", ratePlanType);
            params.put("buyMonthsLimit", buyMonthsLimit);
            request.send(params.toString());
            int rsp = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", url, params, rsp, rbody));
            ServerRst<JSONObject> rst = ServerRst.makeJson(rsp, rbody);
            if (rst.isSuccess()) {
                JSONArray packageArray = (rst.result).optJSONArray("ratePlans");
                if(packageArray == null || packageArray.length() == 0){
                    return null;
                }
                //套餐包数据解析
                for (int i = 0; i < packageArray.length(); i++) {
                    JSONObject simPackageObj = packageArray.optJSONObject(i);
                    long packageId = simPackageObj.optLong("packageId");
                    //续费 月包、年包、年卡、半年包、推荐包
                    JSONArray renewalsArray = simPackageObj.optJSONArray("renewals");
                    // A plan without "renewals" is skipped, and the next plan is tried.
                    if(renewalsArray == null){
                        continue;
                    }
                    // Maps the renewals array to SimFlowPackage objects through the inherited
                    // omapper; a null or empty outcome moves on to the next plan.
                    List<SimFlowPackage> simFlowPackageList = JsonUtils.toObjectList(omapper, renewalsArray.toString(), ArrayList.class, SimFlowPackage.class);
                    if(simFlowPackageList == null || simFlowPackageList.isEmpty()){
                        continue;
                    }
                    // Example: plans [A without renewals, B with an empty list, C with two
                    // packages] return C's two packages, and later plans are never read.
                    return simFlowPackageList;
                }
                return null;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;
    }

    /**
     * 查询流量套餐包
     *
     * @param iccid:     sim卡号
     * @param ratePlanType
     */
    public HashMap<Long, List<SimFlowPackage>> queryFlowPackage(String iccid, int ratePlanType, int buyMonthsLimit, int product, String wareCode) {
        // Unlike queryFlowPackageSIMBOX, this collects every usable plan into a map from packageId
        // to its renewals list. It returns an empty map on a non-success response or no plans, and
        // null only when an exception is thrown.
        String url = ServerApiV1.QUERY_WARE_DETAIL;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            JSONObject params = new JSONObject();
            params.put("product", product);
            params.put("wareCode", wareCode);
            params.put("iccid", iccid);
            params.put("ratePlanType", ratePlanType);
            params.put("buyMonthsLimit", buyMonthsLimit);
            params.put("apiver", 1);
            request.send(params.toString());
            int rsp = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", ServerApi.SIM_PACKAGE_PURCHASABLE, params, rsp, rbody));
            HashMap<Long, List<SimFlowPackage>> packageIdMaps = new HashMap<>();
            ServerRst<JSONObject> rst = ServerRst.makeJson(rsp, rbody);
            if (rst.isSuccess()) {
                JSONObject result = rst.result;
                // A single top-level category from the response, copied below onto each kept list.
                int category = result.optInt("category");
                JSONArray packageArray = (rst.result).optJSONArray("ratePlans");
                if(packageArray == null || packageArray.length() == 0){
                    return packageIdMaps;
                }
                //套餐包数据解析
                for (int i = 0; i < packageArray.length(); i++) {
                    JSONObject simPackageObj = packageArray.optJSONObject(i);
                    long packageId = simPackageObj.optLong("packageId");
                    //续费 月包、年包、年卡、半年包、推荐包
                    JSONArray renewalsArray = simPackageObj.optJSONArray("renewals");
                    if(renewalsArray == null){
                        continue;
                    }
                    List<SimFlowPackage> simFlowPackageList = JsonUtils.toObjectList(omapper, renewalsArray.toString(), ArrayList.class, SimFlowPackage.class);
                    if(simFlowPackageList == null || simFlowPackageList.isEmpty()){
                        continue;
                    }
                    // Only the first package of each list gets the category, so readers must take
                    // it from element 0; this is safe because empty lists were skipped above.
                    simFlowPackageList.get(0).category = category;
                    //流量包放在对应的卡下面
                    packageIdMaps.put(packageId, simFlowPackageList);
                }
                return packageIdMaps;
            }
            // A non-success response also yields an empty map, so a null result from this method
            // means an exception occurred.
            return packageIdMaps;
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;
    }


    /**
     * 查询流量记录明细
     *
     * @param iccid sim卡号
     */
    public List<SimFlowRecord> queryFlowRecord(String iccid, int pageNum) {
        // The page number goes under the key "page", while queryOrderPageByIccid uses "pageNum".
        // On any failure an empty list is returned instead of null.
        String url = ServerApi.SIM_FLOW_BUY_AND_USE;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            JSONObject params = new JSONObject();
            params.put("iccid", iccid);
            params.put("page", pageNum);
            request.send(params.toString());
            int rsp = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", url, params, rsp, rbody));
            ServerRst<ArrayList<SimFlowRecord>> rst = ServerRst.makeListObj(rsp, rbody, SimFlowRecord.class);
            if (rst.isSuccess()) {
                ArrayList<SimFlowRecord> rets = rst.result;
                // The order of the returned records is whatever SimFlowRecord.sort produces.
                return SimFlowRecord.sort(rets);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return new ArrayList<>();
    }

    /**
     *查询购买订单
     */

    public List<TrafficPurchaseOrder> queryOrderPageByIccid(String iccid, int pageNum) {
        // Requests pages of 6 orders; on failure an empty list is returned, never null.
        String url = ServerApi.SIM_FLOW_BUY;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            JSONObject params = new JSONObject();
            params.put("iccid", iccid);
            params.put("pageNum", pageNum);
            params.put("pageSize", 6);
            request.send(params.toString());
            int rsp = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", url, params, rsp, rbody));
            // The orders are nested: the body's "error_info" field holds JSON text that is parsed
            // again, and its "data" array is what gets mapped. A missing field gives "" from
            // optString, which new JSONObject rejects, and a missing "data" makes jdata null; both
            // are caught and yield the empty list.
            JSONObject jRbody = new JSONObject(rbody);
            String info = jRbody.optString("error_info");
            jRbody = new JSONObject(info);
            JSONArray jdata = jRbody.optJSONArray("data");
            String data = jdata.toString();

            // makeListObj receives only the array text together with the HTTP code, not the whole
            // body.
            ServerRst<ArrayList<TrafficPurchaseOrder>> rst = ServerRst.makeListObj(rsp, data, TrafficPurchaseOrder.class);
            if (rst.isSuccess()) {
                ArrayList<TrafficPurchaseOrder> rets = rst.result;
                // Sorted by TrafficPurchaseOrder's natural ordering, so that class must implement
                // Comparable.
                Collections.sort(rets);
                return rets;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return new ArrayList<>();
    }

    /**
     * 创建sim卡购买订单
     *
     * @param ratePlanCode 套餐编码
     * @param addr 收货地址信息
     */
    public SimOrder createOrder(String iccid, String ratePlanCode, SimOrderAddrInfo addr) {
        // Two steps: this request creates the SIM order, and createOrderProxy turns its tradeId
        // into a market order. The result is null when either step fails, even if the first one
        // succeeded on the server.
        String url = ServerApi.SIM_CREATE_ORDER;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        // A null address is replaced by a default SimOrderAddrInfo so the field reads below cannot
        // throw; its default field values are sent as they are.
        if (addr == null) addr = new SimOrderAddrInfo();
        try {
            JSONObject params = new JSONObject();
            params.put("type", addr.type);
            params.put("iccid", iccid);
            params.put("ratePlanCode", ratePlanCode);
            // This path sends pcode "0x1002"; createOrderNew sends "0x1004".
            params.put("pcode", "0x1002");
            params.put("realname", addr.realName);
            params.put("detail", addr.addr);
            params.put("phone", addr.phoneNo);
            // If there is no current user, the dereference throws inside the try and the method
            // returns null without sending anything.
            params.put("username", AppLib.getInstance().userMgr.getUser().loginName);
            request.send(params.toString());
            int rsp = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", url, params, rsp, rbody));
            ServerRst<SimOrder> rst = ServerRst.makeObj(rsp, rbody, SimOrder.class);
            if (rst.isSuccess()) {
                return createOrderProxy(rst.result);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;
    }

    /**
     * 创建sim卡购买订单
     *
     * @param baseProduct 商品基类
     * @param product 商品类型
     */
    public WareOrderDetailBean createOrderNew(String iccid, SimFlowPackage baseProduct, int product, String wareCode) {
        // Like createOrder but without an address: the product type goes out as "type", the
        // package supplies ratePlanCode, and wareCode is passed to the second step, whose
        // WareOrderDetailBean is returned, or null on failure.
        String url = ServerApi.SIM_CREATE_ORDER;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            JSONObject params = new JSONObject();
            params.put("type", product);
            params.put("iccid", iccid);
            params.put("ratePlanCode", baseProduct.ratePlanCode);
            params.put("pcode", "0x1004");
            params.put("username", AppLib.getInstance().userMgr.getUser().loginName);
            request.send(params.toString());
            int rsp = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", url, params, rsp, rbody));
            ServerRst<SimOrder> rst = ServerRst.makeObj(rsp, rbody, SimOrder.class);
            if (rst.isSuccess()) {
                return createOrderProxyNew(rst.result, baseProduct, wareCode);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;
    }

    /**
     * 获取省份信息
     */
    public ArrayList<ProvinceInfo> getProvinceInfo() {
        // A GET with no body; any exception, including a null province name, makes the whole
        // method return null.
        String url = ServerApi.PROVINCE_LIST_GET;
        HttpRequest request = HttpRequest.get(url);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            int rsp = request.code();
            String rbody = request.body();
            ServerRst<ArrayList<ProvinceInfo>> rst = ServerRst.makeListObj(rsp, rbody, ProvinceInfo.class);
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, "[]", rsp, rbody));
            if (rst.isSuccess()) {
                ArrayList<ProvinceInfo> rets = rst.result;
                if (rets != null) {
                    for (ProvinceInfo item : rets) {
                        //重庆市固定归到C
                        if (item.provinceName.equals("重庆市")) {
                            item.firstLetter = 'C';
                        } else {
                            item.firstLetter = getFirstSpell(item.provinceName);
                        }
                    }
                    //对一级菜单排序，按照首字母排序
                    Collections.sort(rets);
                    // 遍历排序后的列表，设置首字母并判断是否需要显示它。
                    Character preSpell = ' ';
                    // Marks the first item of each letter run as a header. For example, letters
                    // [A,A,B,C,C] give headers true,false,true,true,false. The first item is
                    // always a header because getFirstSpell strips non-word characters and can
                    // never return the initial space.
                    for (int index = 0; index < rets.size(); index++) {
                        //除第一个以外都有前者
                        ProvinceInfo item = rets.get(index);
                        if (item.firstLetter != preSpell) {
                            item.isSpellHeader = true;
                            preSpell = item.firstLetter;
                        } else {
                            item.isSpellHeader = false;
                        }
                    }
                    return rets;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取地址的城市信息
     */
    public ArrayList<CityInfo> getCityInfo(String provinceCode) {
        String url = ServerApi.CITY_LIST_GET;
        // The province code is inserted into the URL template with String.format; the same letter,
        // sort and header steps as for provinces follow, but with no special case.
        HttpRequest request = HttpRequest.get(String.format(url, provinceCode));
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            int rsp = request.code();
            String rbody = request.body();
            ServerRst<ArrayList<CityInfo>> rst = ServerRst.makeListObj(rsp, rbody, CityInfo.class);
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, "[]", rsp, rbody));
            if (rst.isSuccess()) {
                ArrayList<CityInfo> rets = rst.result;
                if (rets != null) {
                    for (CityInfo item : rets) {
                        item.firstLetter = getFirstSpell(item.cityName);
                    }
                    //对一级菜单排序，按照首字母排序
                    Collections.sort(rets);
                    // 遍历排序后的列表，设置首字母并判断是否需要显示它。
                    Character preSpell = ' ';
                    for (int index = 0; index < rets.size(); index++) {
                        //除第一个以外都有前者
                        CityInfo item = rets.get(index);
                        if (item.firstLetter != preSpell) {
                            item.isSpellHeader = true;
                            preSpell = item.firstLetter;
                        } else {
                            item.isSpellHeader = false;
                        }
                    }
                    return rets;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取城市的县区信息
     */
    public ArrayList<AreaInfo> getAreaInfo(String cityCode) {
        // Same flow as the city lookup, keyed by city code, with letters taken from countyName.
        String url = ServerApi.AREA_LIST_GET;
        HttpRequest request = HttpRequest.get(String.format(url, cityCode));
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            int rsp = request.code();
            String rbody = request.body();
            ServerRst<ArrayList<AreaInfo>> rst = ServerRst.makeListObj(rsp, rbody, AreaInfo.class);
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s|rbody:%s", url, "[]", rsp, rbody));
            if (rst.isSuccess()) {
                ArrayList<AreaInfo> rets = rst.result;
                if (rets != null) {
                    for (AreaInfo item : rets) {
                        item.firstLetter = getFirstSpell(item.countyName);
                    }
                    //对一级菜单排序，按照首字母排序
                    Collections.sort(rets);
                    // 遍历排序后的列表，设置首字母并判断是否需要显示它。
                    Character preSpell = ' ';
                    for (int index = 0; index < rets.size(); index++) {
                        //除第一个以外都有前者
                        AreaInfo item = rets.get(index);
                        if (item.firstLetter != preSpell) {
                            item.isSpellHeader = true;
                            preSpell = item.firstLetter;
                        } else {
                            item.isSpellHeader = false;
                        }
                    }
                    return rets;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 发送短信
     *
     * @param iccid
     * @param content
     */
    public Boolean sendSms(String iccid, String content) {
        // Returns a three-state result: true or false from the server's success flag, or null when
        // an exception is thrown.
        String url = ServerApi.SIM_SEND_SMS;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            JSONObject params = new JSONObject();
            params.put("iccid", iccid);
            params.put("content", content);
            request.send(params.toString());
            int rsp = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", url, params, rsp, rbody));
            ServerRst<String> rst = ServerRst.makeString(rsp, rbody);
            return rst.isSuccess();
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;
    }

    /**
     * Returns 0 on HTTP 200 whatever the body says, otherwise -1; after success it re-queries base
     * info so both caches show the new status, and the result of that query is ignored.
     */
    public int setStatusFlagActivation(String iccid) {
        int ret = -1;
        String url = ServerApi.SIM_SET_FLAG_ACTIVATION;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            JSONObject params = new JSONObject();
            params.put("iccid", iccid);
            request.send(params.toString());
            int rsp = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|setStatusFlag.toString():%s|rsp:%s", url, params.toString(), rbody + rsp));
            if (rsp == 200) {
                checkSimBaseinfo(iccid);
                ret = 0;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return ret;
    }

    /**
     * Same flow as setStatusFlagActivation, but it also sends a statusFlag field that the
     * activation request omits.
     */
    public int setStatusFlagHalt(String iccid) {
        int ret = -1;
        String url = ServerApi.SIM_SET_FLAG_HALT;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            JSONObject params = new JSONObject();
            params.put("iccid", iccid);
            params.put("statusFlag", 3);
            request.send(params.toString());
            int rsp = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|setStatusFlag.toString():%s|rsp:%s", url, params.toString(), rbody + rsp));
            if (rsp == 200) {
                checkSimBaseinfo(iccid);
                ret = 0;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return ret;
    }

    /**
     * 激活sim卡
     *
     * @param sim
     */
    public SimFlowGift firstActivation(String sim) {
        // Returns null unless activation succeeds; on success it refreshes base info and returns
        // the gift fields.
        SimFlowGift ret = null;
        String url = ServerApi.SIM_FIRST_ACTIVATION;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            JSONObject params = new JSONObject();
            params.put("iccid", sim);
            request.send(params.toString());
            int rsp = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", url, params, rsp, rbody));
            ServerRst<String> rst = ServerRst.makeString(rsp, rbody);
            // Besides success, one specific server code is also treated as activated and takes the
            // same path.
            if (rst.isSuccess() || rst.code == 262163) {
                checkSimBaseinfo(sim);
                //激活成功
                ret = new SimFlowGift();
                // The gift fields are read from the top level of the raw body; optInt gives 0 for
                // any missing field.
                JSONObject result = new JSONObject(rbody);
                ret.freeRatePlan = result.optInt("freeRatePlan");
                ret.freeMonths = result.optInt("freeMonths");
                ret.freeDays = result.optInt("freeDays");
                ret.ratePlanType = result.optInt("ratePlanType");
                return ret;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return ret;
    }

    // 获取汉字串拼音首字母，英文字符不变
    public static Character getFirstSpell(String chinese) {
        // Characters above 128 become the first letter of their first uppercase, toneless pinyin
        // reading; other characters are kept as they are, so ASCII letters keep their case.
        // Example: "北京市" builds "BJS" and returns 'B'.
        StringBuffer pybf = new StringBuffer();
        char[] arr = chinese.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(arr[i], defaultFormat);
                    // Characters with no pinyin reading give null and are dropped instead of
                    // appended.
                    if (temp != null) {
                        pybf.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                // Kept as is, so digits, ASCII letters and ASCII punctuation stay in the buffer
                // until the regex below removes non-word characters.
                pybf.append(arr[i]);
            }
        }
        //返回拼音首字母
        return pybf.toString().replaceAll("\\W", "").trim().charAt(0);
    }

    /**
     * 创建代理订单
     */
    private SimOrder createOrderProxy(SimOrder order) {
        // Sends the tradeId from the first order step, writes the server's orderId back into the
        // same SimOrder and returns it; returns null on failure.
        String url = ServerApiV1.MARKET_ORDER_CREATE_BY_WARE;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            JSONObject params = new JSONObject();
            params.put("tradeId", order.tradeId);
            request.send(params.toString());
            int rsp = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", url, params, rsp, rbody));
            ServerRst<OrderDetailBean> rst = ServerRst.makeObj(rsp, rbody, OrderDetailBean.class);
            if (rst.isSuccess()) {
                order.orderId = rst.result.getOrderId();
                return order;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;
    }

    /**
     * 创建代理订单
     */
    private WareOrderDetailBean createOrderProxyNew(SimOrder order, SimFlowPackage baseProduct, String wareCode) {
        // Sends one unit of the given ware for the tradeId and returns the server's order detail
        // as it is, or null on failure.
        String url = ServerApiV1.CREATE_BY_WARE_ORDER;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            JSONObject params = new JSONObject();
            params.put("wareCode", wareCode);
            params.put("tradeId", order.tradeId);
            params.put("wareNum", 1);
            request.send(params.toString());
            int rsp = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", url, params, rsp, rbody));
            ServerRst<WareOrderDetailBean> rst = ServerRst.makeObj(rsp, rbody, WareOrderDetailBean.class);
            if (rst.isSuccess()) {
                return rst.result;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;
    }

    /**
     * 查询订单是否已支付
     */
    public Boolean checkOrderPayResult(String orderId) {
        // Parses the body twice: once as JSON only to test success, then as a WareOrderDetailBean
        // with code 200 supplied. It returns true only if the bean exists and isPaid() holds, so
        // an unpaid order and a failed query both return false.
        String url = ServerApiV1.MARKET_GET_ORDER_DETAIL + "?orderId=" + orderId;
        HttpRequest request = HttpRequest.get(url);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            int rsp = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", url, rsp, rbody));
            ServerRst<JSONObject> json = ServerRst.makeJson(rsp, rbody);
            if (json.isSuccess()) {
                ServerRst<WareOrderDetailBean> rst = ServerRst.makeObj(200, rbody, WareOrderDetailBean.class);
                return rst.result != null && rst.result.isPaid();
            } else {
                return false;
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return false;
    }

}
