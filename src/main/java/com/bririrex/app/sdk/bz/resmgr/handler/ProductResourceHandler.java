/*
 * Maps device model names to product rows read from a CSV of id, series, name, icon and an
 * optional public name. Rows come either from a downloaded copy in the resource manager's product
 * directory or from product.csv bundled in the app assets. The downloaded file fills
 * mProductSmallList and the bundled file fills mProductBigList, and every parsed row from either
 * source is registered by name in the shared map. Each list is loaded on first use and kept for
 * the life of the instance. Lookups resolve an icon path, a drawable resource id or a public name,
 * trying an exact name before prefix matches.
 */
package com.bririrex.app.sdk.bz.resmgr.handler;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.bz.resmgr.model.DeviceProductInfo;
import com.bririrex.app.sdk.contast.VerConstant;
import com.bririrex.app.sdk.utils.IoUtils;
import com.bririrex.app.sdk.utils.StringUtils;
import com.bririrex.app.sdk.utils.VLog;
import com.bririrex.ddpai.app.sdk.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品资源处理
 */
public class ProductResourceHandler {
    private static final String TAG = "ProductResourceHandler";
    /**
     * Rows from the downloaded CSV; only getDeviceImagePath reads this list.
     */
    private List<DeviceProductInfo.Info> mProductSmallList = new ArrayList<DeviceProductInfo.Info>();
    /**
     * Rows from the bundled asset CSV; only getDeviceImageResId reads this list.
     */
    private List<DeviceProductInfo.Info> mProductBigList = new ArrayList<DeviceProductInfo.Info>();
    /**
     * Rows from both sources keyed by exact name; read by getDevicePublicName.
     */
    private Map<String, DeviceProductInfo.Info> mProductBigHashMap = new HashMap<String, DeviceProductInfo.Info>();
 
    /**
     * 根据名字获取SDK里面的图片ID
     * @param path
     * @return
     */
    private int getDeviceImageId(String path) {
        // Returns 0, which is never a valid resource id, without touching resources.
        if (StringUtils.isEmpty(path)) {
            return 0;
        }
        
        TypedArray typedArray = AppLib.getInstance().appContext.getResources().obtainTypedArray(R.array.device_img_ids);
        try {
            int len = typedArray.length();
            for (int i = 0; i < len; i++) {
                int id = typedArray.getResourceId(i, 0);
                TypedValue value = new TypedValue();
                AppLib.getInstance().appContext.getResources().getValue(id, value, true);
                // For file-backed resources value.string is the packaged path such as
                // "res/drawable/foo.png", so cutting at the last "/" leaves "foo.png"; the icon
                // name must therefore carry the same extension, in any letter case.
                String resName = value.string.toString();
                resName = resName.substring(resName.lastIndexOf("/") + 1, resName.length());
                if(resName.toLowerCase().equals(path.toLowerCase())){
                    VLog.v(TAG, "resName = " + resName);
                    return id;
                }
            }
        }finally {
        	//在TypedArray使用完成后，进行释放
        	typedArray.recycle();
        }
    
        return 0;
    }
    
    private void loadProductMappingFile(){
        // Prefers the downloaded file when it exists, else falls back to the bundled asset; the
        // two branches fill different lists.
        String productPath = AppLib.getInstance().resMgr.getResProductDir(3) + "/product.csv";
        File csvCacheFile = new File(productPath);
        if (csvCacheFile.exists()) {
            handleProductFile(productPath);
        }else {
            handleProductFile();
        }
    }
    
    private void setProductInfo(String[] strings, DeviceProductInfo.Info information){
        // Long.valueOf throws NumberFormatException for a non-numeric id field.
        information.id = Long.valueOf(strings[0]);
        information.series = strings[1];
        information.name = strings[2];
        information.icon = strings[3];
        // The public name is only set for rows with at least five fields.
        if (strings.length >= 5) {
            information.devicePublicName = strings[4];
        }
        // A later row with the same name replaces the earlier one, also across the two sources.
        mProductBigHashMap.put(information.name, information);
    }
    
    /**
     * 取得设备图片
     * @param deviceName  设备名称
     */
    public String getDeviceImagePath(String deviceName) {
        loadProductMappingFile();
        // Only mProductSmallList is searched, and only the downloaded-file loader fills it; while
        // that list is empty the result is null.
        if(mProductSmallList != null && !mProductSmallList.isEmpty()){
            for(int i=0; i<mProductSmallList.size(); i++){
                if(mProductSmallList.get(i).name.toLowerCase().equals(deviceName.toLowerCase())){
                    return mProductSmallList.get(i).icon;
                }
            }
            
        }else {
            return null;
        }
        
        String strIcon = "";
        int tempi = -1;
        // Falls back to the longest case-sensitive name prefix, e.g. "mini3Pro" against "mini" and
        // "mini3" picks "mini3"; on equal length the later row wins because of <=.
        for(int i=0; i<mProductSmallList.size(); i++){
           String strName = mProductSmallList.get(i).name;
            if(deviceName.startsWith(strName) && strIcon.length() <= strName.length()){
                strIcon = strName;
                tempi = i;
            }
        }
        if(tempi !=-1){
            return mProductSmallList.get(tempi).icon;
        }
        return null;
    }
    
    /**
     * 取得设备图片资源ID
     * @param deviceName
     * @return
     */
    public int getDeviceImageResId(String deviceName) {
        // Always loads and searches the bundled asset rows, whether or not a downloaded file
        // exists.
        handleProductFile();
        if(mProductBigList != null && !mProductBigList.isEmpty()){
          for(int i=0; i<mProductBigList.size(); i++){
              if(mProductBigList.get(i).name.toLowerCase().equals(deviceName.toLowerCase())){
                  return getDeviceImageId(mProductBigList.get(i).icon);
              }
          }
        }else{
            return 0;
        }
        
        String strIcon = null;
        int tempi = -1;
        // 取最后一个前缀匹配的设备
        for(int i=0; i<mProductBigList.size(); i++){
           String strName = mProductBigList.get(i).name;
            if(deviceName.startsWith(strName) && strName.length() >= 0){
                tempi = i;
            }
        }
        // With no prefix match strIcon is still null, so getDeviceImageId returns 0.
        return getDeviceImageId(tempi != -1 ? mProductBigList.get(tempi).icon : strIcon);
    }
    
    /**
     * 取得设备的公开或者对外的名称
     * @param deviceName
     * @return
     */
    public String getDevicePublicName(String deviceName){
        loadProductMappingFile();
        DeviceProductInfo.Info info = mProductBigHashMap.get(deviceName);
        if (info == null) {
            // Falls back to the name returned by VerConstant.modeMatchMethod; an unknown device
            // gives back its own name, while a known row gives whatever devicePublicName holds,
            // which is not set for four-field rows.
            info = mProductBigHashMap.get(VerConstant.modeMatchMethod(deviceName));
        }
        if (info == null) {
            return deviceName;
        }

        return info.devicePublicName;
    }
    
    @SuppressLint("StaticFieldLeak")
    public void handleProductFile(String csvPath) {
        // Loads at most once per instance; if the file produced no rows, the list stays empty and
        // the next call tries again.
        if(!mProductSmallList.isEmpty())
            return;
        List<DeviceProductInfo.Info> list = new ArrayList<DeviceProductInfo.Info>();
        File pFile = new File(csvPath);
        if(!pFile.exists())
            return;
        InputStreamReader reader = null;
        BufferedReader bReader = null;
        try {
            String line = null;
            reader = new InputStreamReader(new FileInputStream(pFile));
            bReader = new BufferedReader(reader);
            // 跳过表头
            line = bReader.readLine();

            // The header was consumed before the loop and each pass reads the next line first; the
            // first blank line or the end of the file stops reading.
            while (line != null) {
                line = bReader.readLine();
                if (StringUtils.isEmpty(line)) {
                    break;
                }
                if (line == null) {
                    break;
                }
                line = line.trim();
                if (!line.contains(",")) {
                    continue;
                }
                // split drops trailing empty fields, so "1,s,n,icon," still has four fields and
                // counts as valid.
                String[] strings = line.split(",");
                if (strings.length < 4) {
                    continue;
                }
                DeviceProductInfo.Info info = new DeviceProductInfo.Info();
                setProductInfo(strings, info);
                list.add(info);
            }
        } catch (Exception e) {
            VLog.e(TAG, e.toString());
        } finally {
            IoUtils.closeSilently(bReader);
            IoUtils.closeSilently(reader);
            // The rows are added in finally, so rows parsed before an exception are kept.
            mProductSmallList.addAll(list);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void handleProductFile() {
        if(!mProductBigList.isEmpty())
            return;
        List<DeviceProductInfo.Info> list = new ArrayList<DeviceProductInfo.Info>();
        InputStream inputStream = null;
        InputStreamReader reader = null;
        BufferedReader bReader = null;
        try {
            inputStream = AppLib.getInstance().appContext.getAssets().open("product.csv");
            reader = new InputStreamReader(inputStream);
            bReader = new BufferedReader(reader);
            // Unlike the file version, no line is skipped blindly; a header is only recognized by
            // its first field being "id".
            String line = bReader.readLine();

            while (line != null) {
                if (StringUtils.isEmpty(line)) {
                    break;
                }
                line = line.trim();
                if (!line.contains(",")) {
                    line = bReader.readLine();
                    continue;
                }

                String[] strings = line.split(",");
                if (strings.length < 4) {
                    line = bReader.readLine();
                    continue;
                }
                if ("id".equals(strings[0])) {
                    line = bReader.readLine();
                    continue;
                }
                DeviceProductInfo.Info info = new DeviceProductInfo.Info();
                setProductInfo(strings, info);
                list.add(info);
                line = bReader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeSilently(inputStream);
            IoUtils.closeSilently(reader);
            IoUtils.closeSilently(bReader);
            mProductBigList.addAll(list);
        }
    }
}
