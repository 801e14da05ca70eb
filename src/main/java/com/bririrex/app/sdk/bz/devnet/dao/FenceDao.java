/*
 * Client for the server's electronic fence API, with two local default fences that exist only on
 * the device. Each public method builds an HTTP request with the session cookie, sends a JSON
 * body, logs the exchange and turns the reply into a fence list, a single fence or a result code.
 * query appends the defaults from getDefaultFences after the server's fences. add and delete
 * recognise the two sentinel ids and clear the matching VParams flag, which keeps that default out
 * of later query results. Errors are logged and reported as -1 or null rather than thrown.
 */
package com.bririrex.app.sdk.bz.devnet.dao;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.GlobalConfig;
import com.bririrex.app.sdk.bz.devnet.api.ServerApi;
import com.bririrex.app.sdk.bz.devnet.api.ServerRst;
import com.bririrex.app.sdk.bz.devnet.model.DevnetStatus;
import com.bririrex.app.sdk.bz.devnet.model.Fence;
import com.bririrex.app.sdk.bz.gpsmgr.model.VLocationInfo;
import com.bririrex.app.sdk.bz.map.modle.VLatLng;
import com.bririrex.app.sdk.bz.map.util.PositionUtil;
import com.bririrex.app.sdk.bz.usermgr.service.AbsSrvDao;
import com.bririrex.app.sdk.bz.usermgr.service.ServerUtils;
import com.bririrex.app.sdk.sharedata.VParams;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.ddpai.app.sdk.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 电子围栏的网络操作类
 */

public class FenceDao extends AbsSrvDao {
    private static final String TAG = "FenceDao";
    /**
     * Sentinel id for the default car-care-point fence; add and delete compare against it to
     * switch off the local default instead of treating it as a server record.
     */
    private static final long ID_DEFALUE_1 = -100;
    /**
     * Sentinel id for the default home fence, used in the same way as ID_DEFALUE_1.
     */
    private static final long ID_DEFALUE_2 = -200;
    /**
     * Radius choices in ascending order; in this class only index 1 (3000) is used, as the radius
     * of both default fences.
     */
    public static final int[] RADIUS = new int[]{2000, 3000, 4000, 5000, 10000, 15000, 20000};

    public Fence cuuentEditFence;

    /**
     * 获取默认fence
     * @param imei  设备imei
     */
    private ArrayList<Fence> getDefaultFences(String imei){
        // Builds zero, one or two fences, one for each VParams flag still set; both flags default
        // to true until add or delete clears them.
        ArrayList<Fence> defList = new ArrayList<>();
        try {
            //是否存在车辆关怀点
            Boolean hasFence1 = (Boolean) VParams.getParam("app_dft_fence_1_tagboolean", true);
            //是否存在我的家
            Boolean hasFence2 = (Boolean) VParams.getParam("app_dft_fence_2_tagboolean", true);
            if(!hasFence1 && !hasFence2){
                return defList;
            }

            // One JSON object is shared by both defaults; each fence stores its own toString
            // snapshot, so later puts do not change a fence already built.
            JSONObject gpsData = new JSONObject();
            gpsData.put("radius", RADIUS[1]);
            // Centre fallback order: the device's last reported position, then the phone's last
            // valid location, then the default point.
            VLatLng baseLatLng = PositionUtil.getDefaultLatLng();
            //first，设备gps信息
            DevnetStatus status = AppLib.getInstance().devnetMgr.devnetDao.getLastStatus(imei);
            if(status!=null && status.getCurrLatlng()!=null){
                baseLatLng = status.getCurrLatlng();

            }else{
                //second，本地最后gps信息
                VLocationInfo bdloc = AppLib.getInstance().gpsMgr.bdLocMgr.getLastLocation();
                if(bdloc!=null && bdloc.getLatLng().isValid()){
                    baseLatLng = bdloc.getLatLng();
                }
            }

            JSONArray array = new JSONArray();
            // The centre is encoded as one "latitude,longitude,gpsType" string inside the data
            // array.
            array.put(baseLatLng.latitude +","+baseLatLng.longitude+","+baseLatLng.gpsType);
            gpsData.put("data", array);

            if(hasFence1){
                Fence defFence = new Fence();
                // The fence is added before its fields are filled; if an exception is thrown, the
                // empty catch keeps whatever was already added.
                defList.add(defFence);
                defFence.id = ID_DEFALUE_1;
                defFence.code = imei;
                defFence.name = AppLib.getInstance().appContext.getString(R.string.fence_car_care_point);//车辆关怀点
                defFence.triggerMode = 2;
                defFence.gpsData = gpsData.toString();
            }
            if(hasFence2){
                Fence defFence = new Fence();
                defList.add(defFence);
                defFence.id = ID_DEFALUE_2;
                defFence.code = imei;
                defFence.name = AppLib.getInstance().appContext.getString(R.string.fence_home);//我的家
                defFence.triggerMode = 3;
                // Adds "location" only to the home fence's copy; the care-point fence was
                // serialised without it.
                gpsData.put("radius", RADIUS[1]);
                gpsData.put("location", "");
                defFence.gpsData = gpsData.toString();
            }
        }catch (Exception e){}
        return defList;
    }

    /**
     * 添加电子围栏
     * <p>
     */
    public int add(long id, String deviceId, String fenceName, int level, String gpsData) {
        int errcode = -1;
        String api = ServerApi.FENCE_ADD;
        HttpRequest request = HttpRequest.post(api);
        request.contentType("application/json");
        request.header("Cookie", getCookie());

        try {
            JSONObject param = new JSONObject();
            // scope 范围
            param.put("scope", 3);
            // deviceId 设备号
            param.put("code", deviceId);
            // Scope, company and pcode are the same values query sends, so fences added here match
            // the query for that device.
            param.put("company", "0x10001");
            param.put("pcode", GlobalConfig.appMode.pcode);
            // type 类型
            param.put("type", 0);
            // startTime 开始时间
            param.put("startTime", 0);
            // endTime 结束时间
            param.put("endTime", 0);
            // 坐标
            param.put("gpsData", gpsData);
            // 电子围栏名称
            param.put("name", fenceName);
            // triggerMode 触发模式
            param.put("triggerMode", level);
            request.send(param.toString());

            int code = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", api, param, code, rbody));
            ServerRst rst = ServerRst.makeJson(code, rbody);
            if (rst.isSuccess()) {
                // Once a default is saved on the server, its flag is cleared so query stops
                // appending the local copy and the server copy replaces it.
                if(id == ID_DEFALUE_1){
                    //标识已经添加了默认车辆关怀点
                    VParams.putParam("app_dft_fence_1_tagboolean", false);
                    return 0;
                }else if(id == ID_DEFALUE_2){
                    //标识已经添加了默认我的家
                    VParams.putParam("app_dft_fence_2_tagboolean", false);
                    return 0;
                }
            }
            // Reached on failure and also on success for ordinary ids, so a normal successful add
            // returns whatever code ServerRst reports.
            errcode = rst.code;
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return errcode;
    }

    /**
     * 删除电子围栏
     * <p>
     */
    public int delete(long id) {
        int errcode = -1;

        if(id == ID_DEFALUE_1){
            //标识默认车辆关怀点已不再显示
            VParams.putParam("app_dft_fence_1_tagboolean", false);
            return 0;
        }else if(id == ID_DEFALUE_2){
            //标识默认我的家已不再显示
            VParams.putParam("app_dft_fence_2_tagboolean", false);
            return 0;
        }

        String api = ServerApi.FENCE_DELETE;
        // The fence id is substituted into the URL template, so this delete uses a GET with no
        // body.
        HttpRequest request = HttpRequest.get(String.format(api, id));
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            int code = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s|rbody:%s", String.format(api, id), code, rbody));

            ServerRst rst = ServerRst.makeJson(code, rbody);
            // Returns the server's result code, or -1 if the request or parsing throws.
            errcode = rst.code;
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return errcode;
    }

    /**
     * 查询电子围栏
     * <p>
     */
    public List<Fence> query(String deviceId) {
        String api = ServerApi.FENCE_QUERY;
        HttpRequest request = HttpRequest.post(api);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            JSONObject param = new JSONObject();
            // scope 范围
            param.put("scope", 3);
            // deviceId 设备号
            param.put("code", deviceId);
            param.put("company", "0x10001");
            param.put("pcode", GlobalConfig.appMode.pcode);
            request.send(param.toString());

            int code = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", api, param, code, rbody));
            if (code == 200) {
                // The result is read as a string that holds a JSON array of fence objects.
                ServerRst rst = ServerRst.makeString(code, rbody);
                JSONArray jarr = new JSONArray((String) rst.result);
                ArrayList<Fence> items = new ArrayList<Fence>();
                for (int i = 0; i < jarr.length(); i++) {
                    Fence item = new Fence();
                    items.add(item);
                    // Missing numeric fields become 0 and missing strings come from optString's
                    // default, so partial records still produce a Fence.
                    JSONObject jobj = jarr.optJSONObject(i);
                    // 主键
                    item.id = jobj.optLong("id", 0l);
                    // 设备号
                    item.code = jobj.optString("code");
                    // 坐标
                    item.gpsData = jobj.optString("gpsData");
                    // 电子围栏类型
                    item.type = jobj.optInt("type", 0);
                    // 开始时间
                    item.startTime = jobj.optLong("startTime", 0l);
                    // 结束时间
                    item.endTime = jobj.optLong("endTime", 0l);
                    // 范围
                    item.scope = jobj.optInt("scope", 0);
                    // 电子围栏名称
                    item.name = jobj.optString("name");
                    // 触发模式
                    item.triggerMode = jobj.optInt("triggerMode", 0);
                    // 专用标识
                    item.tag = jobj.optString("tag");
                    //消息提示
                    item.isHide = jobj.optInt("isHide",0);
                    // Called after every raw field is set, because analyze works on the filled
                    // Fence.
                    item.analyze();
                }

                //车辆关怀点，我的家
                items.addAll(getDefaultFences(deviceId));
                return items;
            } else {
                ServerUtils.handleErrRsp(rbody);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;
    }

    /**
     * 查询围栏触发消息详情
     *
     * @param infoId    推送消息id
     */
    public Fence queryNotifyMsg(long infoId) {
        String api = ServerApi.FENCE_NOTIFY_MSG;
        HttpRequest request = HttpRequest.post(api);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            JSONObject param = new JSONObject();
            param.put("infoId", infoId);
            request.send(param.toString());

            int code = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", api, param, code, rbody));
            if (code == 200) {
                JSONObject jobj1 = new JSONObject(rbody);
                Fence item = new Fence();
                // 主键
                item.id = jobj1.optLong("infoId", 0l);
                // The event has one timestamp, so createTime fills both start and end.
                item.startTime = jobj1.optLong("createTime", 0l);
                item.endTime = jobj1.optLong("createTime", 0l);

                // "content" holds a JSON string rather than a nested object, so it is parsed a
                // second time here.
                JSONObject jsonContent = new JSONObject(jobj1.optString("content"));
                // occur is the position where the fence was triggered, built with 0 as its third
                // argument.
                item.occur = new VLatLng(jsonContent.optDouble("latitude"), jsonContent.optDouble("longitude"),0);

                // If "detail" is absent, jsonDetail is null, the next line throws, and the method
                // returns null through the catch.
                JSONObject jsonDetail = jsonContent.optJSONObject("detail");
                // 设备号
                item.code = jsonDetail.optString("code");
                // 电子围栏名称
                item.name = jsonDetail.optString("fenceName");
                item.triggerMode = jsonDetail.optInt("triggerMode", 0);
                // 坐标
                item.gpsData = jsonDetail.optString("gpsData");
                item.analyze();
                return item;
            } else {
                ServerUtils.handleErrRsp(rbody);
            }
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return null;
    }

    /**
     * 编辑围栏
     * @param isEidtGps true 表示编辑位置信息 false 表示不编辑位置信息
     */
    public int update(Fence fence, boolean isEidtGps) {
        String api = ServerApi.FENCE_UPDATE;
        HttpRequest request = HttpRequest.post(api);
        request.contentType("application/json");
        request.header("Cookie", getCookie());
        try {
            JSONObject param = new JSONObject();
            //主键
            param.put("id", fence.id);
            //围栏中心设备gps信息
            param.put("gpsData", fence.gpsData);
            //围栏名字
            param.put("name", fence.name);
            //围栏触发类型
            param.put("triggerMode", fence.triggerMode);
            //标识编辑gps信息，true 表示修改位置信息 false 表示不编辑位置信息
            param.put("isEditGps", isEidtGps);
            request.send(param.toString());

            int code = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|params:%s|rsp:%s|rbody:%s", api, param, code, rbody));

            // Only the parsed code is returned, with no isSuccess check, so callers must interpret
            // the code themselves.
            ServerRst rst = ServerRst.makeJson(code, rbody);
            return rst.code;
        } catch (Exception e) {
            VLog.e(TAG, e);
        }
        return -1;
    }
}
