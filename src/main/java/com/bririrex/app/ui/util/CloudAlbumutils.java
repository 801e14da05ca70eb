/*
 * Builds local storage paths for cloud-album images and videos by appending the file's base name
 * to the StorageMgr directory for an ssid; a null name gives null.
 */
package com.bririrex.app.ui.util;

import com.bririrex.app.sdk.bz.ddsport.service.SportUtils;
import com.bririrex.app.sdk.bz.phone.PhoneMgr;
import com.bririrex.app.sdk.bz.phone.bs.StorageMgr;
import com.bririrex.app.sdk.utils.FileUtils;

public class CloudAlbumutils {
	
	public static String getImagePath(String ssid,String name,boolean isFile) {
		if(name==null)return null;
		String printer = FileUtils.getFileName(name);
		return StorageMgr.getTrunkPathBySsid(ssid,0,isFile)+printer;
	}
	
	public static String getVideoSavePath(String ssid,String name,boolean isFile) {
		if(name==null)return null;
		// With no slash, lastIndexOf returns -1, so the whole name is kept.
		String printer =name.substring(name.lastIndexOf("/")+1);
		// without hardware decoding support, strip the H.265 marker from the file name
		if(PhoneMgr.supportHardDecode != PhoneMgr.HD_DECODE){
			printer =SportUtils.removeH265VideoName(printer);
		}
		// Passes 1 as the trunk argument, where the image path passes 0.
		return StorageMgr.getTrunkPathBySsid(ssid,1,isFile)+printer;
	}

}
