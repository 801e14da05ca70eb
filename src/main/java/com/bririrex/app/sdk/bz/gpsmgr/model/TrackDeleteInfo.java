/*
 * Records a device's pending track cleanup, keyed by bssid, with three local directory paths and a
 * flag; TrackDeleteService reads and writes it.
 */
package com.bririrex.app.sdk.bz.gpsmgr.model;

/**
 * 设备删除后待清理的轨迹目录记录
 */
public class TrackDeleteInfo {
    private long id;
    private String bssid;
    /**
     * While true, TrackDeleteService.handleDeleteTrack deletes stale files from cacheTrackDirPath
     * and then sets it back to false.
     */
    private boolean isDelete;
    private long deleteTime;
    private String localSportDirPath;
    private String localTrackDirPath;
    private String cacheTrackDirPath;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getBssid() { return bssid; }
    public void setBssid(String bssid) { this.bssid = bssid; }
    public boolean isDelete() { return isDelete; }
    public void setDelete(boolean delete) { isDelete = delete; }
    public long getDeleteTime() { return deleteTime; }
    public void setDeleteTime(long deleteTime) { this.deleteTime = deleteTime; }
    public String getLocalSportDirPath() { return localSportDirPath; }
    public void setLocalSportDirPath(String p) { localSportDirPath = p; }
    public String getLocalTrackDirPath() { return localTrackDirPath; }
    public void setLocalTrackDirPath(String p) { localTrackDirPath = p; }
    public String getCacheTrackDirPath() { return cacheTrackDirPath; }
    public void setCacheTrackDirPath(String p) { cacheTrackDirPath = p; }
}
