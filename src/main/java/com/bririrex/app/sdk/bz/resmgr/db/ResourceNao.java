/*
 * Makes two blocking HTTP calls to the server and turns the replies into model objects.
 * queryDeviceProducts sends a GET and maps the body with the inherited omapper. queryResource
 * POSTs a JSON body with the device IMEI, a client type and the requested resource type. It then
 * parses a reply whose payload is itself JSON text nested inside JSON. Failures come back as null
 * or as a wrapper carrying a negative code, never as thrown exceptions.
 */
package com.bririrex.app.sdk.bz.resmgr.db;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.resmgr.model.DeviceProduct;
import com.bririrex.app.sdk.bz.resmgr.model.ResourceModel;
import com.bririrex.app.sdk.bz.usermgr.ServerApiV1;
import com.bririrex.app.sdk.bz.usermgr.SvrRstWrapper;
import com.bririrex.app.sdk.bz.usermgr.service.AbsSrvDao;
import com.bririrex.app.sdk.bz.usermgr.service.ServerUtils;
import com.bririrex.app.sdk.transport.impl.http.HttpRequest;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;

import org.json.JSONObject;

public class ResourceNao extends AbsSrvDao {
    private static final String TAG = "ResourceNao";
  
    public DeviceProduct queryDeviceProducts() {
        String url = ServerApiV1.QUERY_DEVICE_PRODUCT;
        HttpRequest request = HttpRequest.get(url);
        request.contentType("application/json");
        try {
            int code = request.code();
            String body = request.body();
            String str = String.format("url:%s|rsp:%s|rbody:%s", url, code, body);
            VLog.v(TAG, str);
            // A non-200 body goes to ServerUtils.handleErrRsp and the method returns null; a
            // Jackson parse error or any other exception is printed and also gives null.
            if (code == 200) {
                DeviceProduct dProduct = omapper.readValue(body, DeviceProduct.class);
                return dProduct;
            }else {
                ServerUtils.handleErrRsp(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return null;
    }
    
    /**
     * 查询资源信息：可根据资源类型调用
     * @param resourceType
     * @return
     */
    public SvrRstWrapper<ResourceModel> queryResource(int resourceType){
        String url = ServerApiV1.QUERY_RESOURCE, rbody = null;
        HttpRequest request = HttpRequest.post(url);
        request.contentType("application/json");
        try {
            JSONObject jobect = new JSONObject();
            // IMEI comes from the app-wide phone manager, so AppLib must be set up before this
            // call.
            jobect.put("imei", AppLib.getInstance().phoneMgr.getImei());
            jobect.put("clientType", "1");  //固定传1
            jobect.put("resourceType", resourceType);
            
            request.send(jobect.toString());
            int rcode = request.code();
            rbody = request.body();
            VLog.v(TAG, String.format("url:%s|rsp:%s", url, " rbody:" + rbody + " rcode:" +  rcode));
            if (rcode == 200) {
                // A missing error_code reads as 0 through optInt and is handled as success.
                JSONObject jsResult = new JSONObject(rbody);
                ResourceModel resourceModel = new ResourceModel();
                resourceModel.errorCode = jsResult.optInt("error_code");
                // On a non-zero error_code the model carries only errorCode but is still wrapped
                // with code 0, so callers must check resourceModel.errorCode and not only the
                // wrapper code.
                if(resourceModel.errorCode == 0) { // 成功
                    // error_info holds JSON as a string and is parsed a second time; if it is
                    // absent, optString gives "", new JSONObject throws, and the catch returns
                    // code -1.
                    JSONObject jsContent = new JSONObject(jsResult.optString("error_info"));
                    resourceModel.resourceStatus = jsContent.optInt("resourceStatus");
                    resourceModel.resourceType = jsContent.optInt("resourceType");
                    resourceModel.clientType = jsContent.optInt("clientType");
                    resourceModel.md5 = jsContent.optString("md5");
                    resourceModel.url = jsContent.optString("url");
                    resourceModel.uploadTime = jsContent.optLong("uploadTime");
                    resourceModel.startTime = jsContent.optLong("startTime");
                    resourceModel.endTime = jsContent.optLong("endTime");
                    String remark = jsContent.optString("remark");
                    // remark is optional nested JSON text; when it is empty the three version and
                    // color fields are left unset.
                    if (!StringUtils.isEmpty(remark)) {
                        JSONObject jsRemark = new JSONObject(remark);
                        resourceModel.androidMinVersion = jsRemark.optString("androidMinVersion");
                        resourceModel.iosMinVersion = jsRemark.optString("iosMinVersion");
                        resourceModel.color = jsRemark.optString("color");
                    }
                }
                VLog.v(TAG, "queryResource resourceModel = " + resourceModel);
                return new SvrRstWrapper<ResourceModel>(resourceModel, 0);
            }
        } catch (Exception e) {
            VLog.e(TAG, e.toString());
            // -1 means the request or parsing threw; -3 below means the server answered with a
            // non-200 status.
            return new SvrRstWrapper<>(null, -1);
        }
        return new SvrRstWrapper<>(null, -3);
    }
}
