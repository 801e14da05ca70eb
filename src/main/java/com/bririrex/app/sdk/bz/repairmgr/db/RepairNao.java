/*
 * Wraps the repair service's HTTP endpoints: accessory, logistics, repair and repair-detail
 * queries, serial-number checks, and saving logistics and repair requests. The POST methods build
 * a JSON body from their arguments and send it, while the two GET methods send none. Each method
 * then logs the request and reply and parses the body with the shared omapper or org.json into a
 * result; most requests carry the Cookie header from getCookie(). In the SvrRstWrapper results, 0
 * means success with data, -3 means the server replied but not with the expected outcome, and -1
 * means an exception was raised anywhere in the exchange. querySnStatusNew differs: it uses
 * HttpRequestInternet and returns a ServerRst, which stays null on failure.
 */
package com.bririrex.app.sdk.bz.repairmgr.db;

import com.bririrex.app.sdk.bz.devnet.api.ServerRst;
import com.bririrex.app.sdk.bz.repairmgr.model.Accessories;
import com.bririrex.app.sdk.bz.repairmgr.model.ApplyRepair;
import com.bririrex.app.sdk.bz.repairmgr.model.DeviceSnInfo;
import com.bririrex.app.sdk.bz.repairmgr.model.LogisticDetail;
import com.bririrex.app.sdk.bz.repairmgr.model.LogisticDevice;
import com.bririrex.app.sdk.bz.repairmgr.model.PartInfo;
import com.bririrex.app.sdk.bz.repairmgr.model.Repair;
import com.bririrex.app.sdk.bz.repairmgr.model.RepairDetail;
import com.bririrex.app.sdk.bz.repairmgr.model.RepairDevice;
import com.bririrex.app.sdk.bz.repairmgr.model.SnStatus;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.bz.usermgr.SvrRstWrapper;
import com.bririrex.app.sdk.bz.usermgr.service.AbsSrvDao;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.transport.impl.http.HttpRequestInternet;
import com.bririrex.app.sdk.utils.JsonUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 维修网络管理(Network Access Object)
 */
public class RepairNao extends AbsSrvDao {
    private static final String TAG = "RepairNao";
    
    /**
     * 批量查询商品配件，商品一有多个配件
     * 
     * @param productId 商品型号
     * @return SvrRstWrapper
     */
    public SvrRstWrapper<List<Accessories>> queryAccessories(String productId){
        SvrRstWrapper<List<Accessories>> result = null;
        String urlPath = ServerApiV1.QUERY_ACCESSORIES;
        HttpRequest request = HttpRequest.post(urlPath);
        request.contentType("application/json");
        request.header("Cookie",getCookie());
        try {
            JSONObject json= new JSONObject();
            json.put("model", productId);
            request.send(json.toString());
            int rcode = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", urlPath,json.toString(), "  rbody:"+rbody+   "  rcode:"+rcode));
            // The -3 result is set before the status check, so any non-200 reply, for example 401
            // or 500, makes this method return -3 with null data; only a 200 reply reaches the 0
            // case.
            result = new SvrRstWrapper<List<Accessories>>(null,-3);
            if (rcode == HttpURLConnection.HTTP_OK ){//服务器返回200
                // The body must be a JSON array of Accessories objects; a parse failure throws and
                // turns the result into -1 in the catch below, even though the server answered
                // 200.
                List<Accessories> accessories = JsonUtils.toObjectList(omapper, rbody, ArrayList.class, Accessories.class);
                result = new SvrRstWrapper<List<Accessories>>(accessories,0);
            }
        }catch (Exception e) {
            result = new SvrRstWrapper<List<Accessories>>(null,-1);
            VLog.e(TAG, e.toString());
        }
        return result;
    }
    
    /**
     * 查询物流详情
     * 
     * @param logisticCode 物流单号
     * @return SvrRstWrapper
     */
    public SvrRstWrapper<LogisticDetail> queryLogisticDetail(long logisticCode){
        SvrRstWrapper<LogisticDetail> result = null;
        String urlPath = ServerApiV1.QUERY_LOGISTIC_DETAIL;
        // The logistic code is appended straight onto the path with no separator or encoding, so
        // code 12345 yields QUERY_LOGISTIC_DETAIL followed directly by 12345.
        HttpRequest request = HttpRequest.get(urlPath+logisticCode);
        request.contentType("application/json");
        request.header("Cookie",getCookie());
        try {
            int rcode = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s", urlPath, "  rbody:"+rbody+ "  rcode:" + rcode));
            result = new SvrRstWrapper<LogisticDetail>(null,-3);
            if (rcode == HttpURLConnection.HTTP_OK ){//服务器返回200
                // Reads the whole body as one LogisticDetail object, unlike the list endpoints,
                // which go through JsonUtils.toObjectList.
                LogisticDetail logisticDetail = omapper.readValue(rbody,LogisticDetail.class);
                result = new SvrRstWrapper<LogisticDetail>(logisticDetail,0);
            }
        }catch (Exception e) {
            result = new SvrRstWrapper<LogisticDetail>(null,-1);
            VLog.e(TAG, e.toString());
        }
        return result;
    }
    
    /**
     * 批量查询设备详情
     * 
     * @return SvrRstWrapper
     */
    public SvrRstWrapper<List<RepairDetail>> queryRepairDetails(String uuid,int index,int size){
        SvrRstWrapper<List<RepairDetail>> result = null;
        String urlPath = ServerApiV1.QUERY_DEVICE_DETAIL;
        HttpRequest request = HttpRequest.post(urlPath);
        request.contentType("application/json");
        request.header("Cookie",getCookie());
        try {
            JSONObject json= new JSONObject();
            json.put("uuid", uuid);
            // index and size go out unchanged as pageNum and pageSize with no validation here, so
            // the page base and limits must match what the server expects.
            json.put("pageNum", index);
            json.put("pageSize", size);
            request.send(json.toString());
            int rcode = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", urlPath, json.toString(), "  rbody:"+rbody+   "  rcode:"+rcode));
            result = new SvrRstWrapper<List<RepairDetail>>(null,-3);
            if (rcode == HttpURLConnection.HTTP_OK ){//服务器返回200
                List<RepairDetail> repairDetails = JsonUtils.toObjectList(omapper, rbody, ArrayList.class, RepairDetail.class);
                result = new SvrRstWrapper<List<RepairDetail>>(repairDetails,0);
            }
        }catch (Exception e) {
            result = new SvrRstWrapper<List<RepairDetail>>(null,-1);
            VLog.e(TAG, e.toString());
        }
        return result;
    }
    
    /**
     * 批量查询设备
     * 
     * @return SvrRstWrapper
     */
    public SvrRstWrapper<List<Repair>> queryRepairs(){
        SvrRstWrapper<List<Repair>> result = null;
        String urlPath = ServerApiV1.QUERY_DEVICES;
        HttpRequest request = HttpRequest.get(urlPath);
        request.contentType("application/json");
        request.header("Cookie",getCookie());
        try {
            int rcode = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s", urlPath,  "  rbody:"+rbody+"  rcode:"+rcode));
            result = new SvrRstWrapper<List<Repair>>(null,-3);
            if (rcode == HttpURLConnection.HTTP_OK ){//服务器返回200
                List<Repair> repairs = JsonUtils.toObjectList(omapper, rbody, ArrayList.class, Repair.class);
                result = new SvrRstWrapper<List<Repair>>(repairs,0);
            }
        }catch (Exception e) {
            result = new SvrRstWrapper<List<Repair>>(null,-1);
            VLog.e(TAG, e.toString());
        }
        return result;
    }
    
    /**
     * 检测Sn的对换状态
     * 
     * @param snStatuses List<SnStatus>
     * @return SvrRstWrapper
     */
    public SvrRstWrapper<List<SnStatus>> querySnStatus(List<SnStatus> snStatuses){
        SvrRstWrapper<List<SnStatus>> result = null;
        String urlPath = ServerApiV1.QUERY_SN_STATUS;
        HttpRequest request = HttpRequest.post(urlPath);
        request.contentType("application/json");
        try {
            // Each item contributes only uuid, sn and model; the uuid is what the response
            // matching below relies on.
            JSONArray json= new JSONArray();
            int size = snStatuses.size();
            for (int i = 0; i < size; i++) {
                SnStatus snStatus = snStatuses.get(i);
                JSONObject obj = new JSONObject();
                obj.put("uuid", snStatus.getUuid());
                obj.put("sn", snStatus.getSn());
                obj.put("model", snStatus.getModel());
                json.put(obj);
            }
            request.send(json.toString());
            int rcode = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", urlPath,json.toString(), "  rbody:"+rbody+   "  rcode:"+rcode));
            result = new SvrRstWrapper<List<SnStatus>>(null,-3);
            if (rcode == HttpURLConnection.HTTP_OK ){//服务器返回200
                // Success is checked twice, first by HTTP 200 and then by error_code in the body;
                // optInt returns 0 when error_code is absent, so a reply without it counts as
                // success.
                JSONObject resultObj = new JSONObject(rbody);
                int code = resultObj.optInt("error_code");
                if(code == 0){
                    // If error_info is missing, optJSONArray gives null and the following log call
                    // throws, which the catch reports as -1.
                    JSONArray errors = resultObj.optJSONArray("error_info");
                    VLog.v(TAG, "querySnStatus:"+errors.toString());
                    int sizeStatues = errors.length();
                    for (int i = 0; i < sizeStatues; i++) {
                        JSONObject errorObj = errors.optJSONObject(i);
                        // Every response entry is compared with every request item by uuid, so the
                        // cost grows with the product of the two sizes. Items the server does not
                        // mention keep their previous checkStatus and source, and all request
                        // items that share a uuid are updated.
                        for (SnStatus snStatues : snStatuses) {
                            if(snStatues.getUuid().equals(errorObj.optString("uuid"))){
                                snStatues.setCheckStatus(errorObj.optInt("checkStatus"));
                                snStatues.setSource(errorObj.optInt("source"));
                            }
                        }
                    }
                }
                // Returns the caller's own list, updated in place, with code 0 even when
                // error_code was non-zero and nothing was applied.
                result = new SvrRstWrapper<List<SnStatus>>(snStatuses,0);
            }
        }catch (Exception e) {
            result = new SvrRstWrapper<List<SnStatus>>(null,-1);
            VLog.e(TAG, e.toString());
        }
        return result;
    }
    
    /**
     * 查询sn的激活状态
     * 
     * @param snCodeSet
     */
    public ServerRst<List<DeviceSnInfo>> querySnStatusNew(Set<String> snCodeSet){
        ServerRst<List<DeviceSnInfo>> rst = null;
        String urlPath = ServerApiV1.QUERY_ACTIVATE_SN;
        HttpRequestInternet httpReq = HttpRequestInternet.post(urlPath);
        httpReq.contentType("application/json");
        try {
            JSONObject requestJson = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Each serial number becomes an object holding only sn, wrapped under a data key; an
            // empty set sends an empty array.
            for (String sn : snCodeSet) {
                JSONObject json = new JSONObject();
                json.put("sn", sn);
                jsonArray.put(json);
            }
            requestJson.put("data", jsonArray);
            httpReq.send(requestJson.toString());
            int rcode = httpReq.code();
            String rbody = httpReq.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", urlPath, 
                    requestJson, "  rbody:" + rbody + "  rcode:" + rcode));
            // Interpreting the status and body is left to ServerRst.makeListObjHasData. When
            // anything above throws, rst stays null, so callers must check for null.
            rst = ServerRst.makeListObjHasData(rcode, rbody, DeviceSnInfo.class);
        } catch (Exception e) {
            VLog.e(TAG, e.toString());
        }
        return rst;
    }
    
    /**
     * 保存物流信息
     * 
     * @param logisticDevice 物流设备
     * @return SvrRstWrapper
     */
    public SvrRstWrapper<String> saveLogistic(LogisticDevice logisticDevice){
        SvrRstWrapper<String> result = null;
        String urlPath = ServerApiV1.SAVE_LOGISTIC_ADDRESS;
        HttpRequest request = HttpRequest.post(urlPath);
        request.contentType("application/json");
        request.header("Cookie",getCookie());
        try {
            JSONObject json= new JSONObject();
            json.put("id", logisticDevice.id);
            json.put("logisticsCompany", logisticDevice.logisticsCompany);
            json.put("logisticsCode", logisticDevice.logisticsCode);
            json.put("username", logisticDevice.username);
            json.put("phone", logisticDevice.phone);
            json.put("address", logisticDevice.address);
            
            // Parts are sent only when the list is non-null and non-empty, and each part
            // contributes just its code.
            List<PartInfo> partInfo = logisticDevice.partInfo;
            if (partInfo != null && !partInfo.isEmpty()) {
                JSONArray array = new JSONArray();
                int size = logisticDevice.partInfo.size();
                for (int i = 0; i < size; i++) {
                    PartInfo part = logisticDevice.partInfo.get(i);
                    JSONObject obj = new JSONObject();
                    obj.put("code", part.code);
                    array.put(i, obj);
                }
                
                // partInfo goes out as the array's text, a string field inside the body rather
                // than a nested array, unlike qualityDevice in saveRepair.
                json.put("partInfo", array.toString());
            }
            
            request.send(json.toString());
            int rcode = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", urlPath, 
                    json.toString(), "  rbody:"+rbody+   "  rcode:"+rcode));
            result = new SvrRstWrapper<String>(null,-3);
            if (rcode == HttpURLConnection.HTTP_OK ){//服务器返回200
                // The raw reply body is handed back unparsed as the data.
                result = new SvrRstWrapper<String>(rbody,0);
            }
        }catch (Exception e) {
            result = new SvrRstWrapper<String>(null,-1);
            VLog.e(TAG, e.toString());
        }
        return result;
    }
    
    /**
     * 保存维修信息
     * 
     * @param repair 报修信息
     * @return SvrRstWrapper
     */
    public SvrRstWrapper<String> saveRepair(ApplyRepair repair){
        SvrRstWrapper<String> result = null;
        String url = ServerApiV1.SAVE_REPAIR;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        request.header("Cookie",getCookie());
        try {
            JSONObject json= new JSONObject();
            json.put("devSource", repair.devSource);
            json.put("applySource", repair.applySource);
            json.put("realname", repair.realname);
            json.put("username", repair.username);
            json.put("phone", repair.phone);
            // buyCode is left out when null. The other fields are put unconditionally, and
            // org.json's put removes a key whose value is null, so null fields are also absent
            // from the body.
            if (repair.buyCode != null){
                json.put("buyCode", repair.buyCode);
            }
            List<RepairDevice> qualityDevices = repair.qualityDevices;
            if(qualityDevices != null && !qualityDevices.isEmpty()){
                JSONArray qualityDevice = new JSONArray();
                int size = repair.qualityDevices.size();
                for (int i = 0; i < size; i++) {
                    // Each device is serialized by its own encoding() call and stored at its list
                    // index, which keeps the request order.
                    qualityDevice.put(i,repair.qualityDevices.get(i).encoding());
                }
                json.put("qualityDevice",qualityDevice);
            }
            
            request.send(json.toString());
            int rcode = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", url, json.toString(), "  rbody:" + rbody + "  rcode:" + rcode));
            result = new SvrRstWrapper<String>(null, -3);
            // Success here is decided only by error_code in the body, not by the HTTP status. A
            // body that is not a JSON object throws and yields -1, and a valid reply with a
            // non-zero error_code stays at -3.
            JSONObject resultObj = new JSONObject(rbody);
            int code = resultObj.optInt("error_code");
            if(code == 0){
                result = new SvrRstWrapper<String>(rbody,0);
            }
        }catch (Exception e) {
            result = new SvrRstWrapper<String>(null,-1);
            VLog.e(TAG, e.toString());
        }
        return result;
    }

    /**
     * 批量查询保固sn是否存在
     * 
     * @param snStatuses List<SnStatus>
     * @return SvrRstWrapper
     */
    public SvrRstWrapper<List<SnStatus>> snMatches(List<SnStatus> snStatuses){
        SvrRstWrapper<List<SnStatus>> result = null;
        String url = ServerApiV1.SN_MATCHES;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        try {
            JSONArray json= new JSONArray();
            for (SnStatus snStatus : snStatuses) {
                String sn = snStatus.getSn();
                // 非数字后缀且不含S/R标记时只取前14位
                if(!StringUtils.isEmpty(sn) && sn.length() >= 14){
                    String sufix = sn.substring(14,sn.length());
                    if(!StringUtils.isNumeric(sufix)){
                        // lastIndexOf with fromIndex 14 searches indices 0 to 14, and the > 0 test
                        // leaves out index 0, so only an S or R in positions 1 to 14 blocks
                        // truncation; position 14 is the first suffix character. Example: the
                        // 16-character sn ABCDEFGHJKLMNPXY has suffix XY and no such marker, so it
                        // is sent as ABCDEFGHJKLMNP.
                        boolean b0 = sn.lastIndexOf("S", 14) > 0 || sn.lastIndexOf("s", 14)>0;
                        boolean b1=  sn.lastIndexOf("R", 14) > 0 || sn.lastIndexOf("r", 14)>0;
                        if(!(b0||b1)){
                            sn = sn.substring(0, 14);
                        }
                    }
                }
                
                JSONObject obj = new JSONObject();
                obj.put("sn", sn);
                // Only the sn that is sent gets shortened; the SnStatus object keeps its full sn,
                // and the response is matched back by uuid.
                obj.put("uuid", snStatus.getUuid());
                obj.put("proCode", snStatus.getProCode());
                obj.put("useDateMs", snStatus.getUseDateMs());
                json.put(obj);
            }

            request.send(json.toString());
            int rcode = request.code();
            String rbody = request.body();
            VLog.v(TAG, String.format("url:%s|param:%s|rsp:%s", url, json.toString(), "  rbody:" + rbody + "  rcode:" + rcode));
            result = new SvrRstWrapper<List<SnStatus>>(null, -3);
            if (rcode == HttpURLConnection.HTTP_OK) {// 服务器返回200

                JSONObject resultObj = new JSONObject(rbody);
                int code = resultObj.optInt("error_code");
                if(code == 0){
                    JSONArray errors = resultObj.optJSONArray("error_info");
                    VLog.v(TAG, "snMatches:" + errors.toString());
                    int sizeStatues = errors.length();
                    for (int i = 0; i < sizeStatues; i++) {
                        JSONObject errorObj = errors.optJSONObject(i);
                        // Only checkStatus is copied here, while querySnStatus also copies source;
                        // the caller's list is then returned with code 0 after being updated in
                        // place.
                        for (SnStatus snStatues : snStatuses) {
                            if (snStatues.getUuid().equals(errorObj.optString("uuid"))) {
                                snStatues.setCheckStatus(errorObj.optInt("checkStatus"));
                            }
                        }
                    }
                }
                result = new SvrRstWrapper<List<SnStatus>>(snStatuses, 0);
            }
        } catch (Exception e) {
            result = new SvrRstWrapper<List<SnStatus>>(null, -1);
            VLog.e(TAG, e.toString());
        }
        return result;
    }
}
