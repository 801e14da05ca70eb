/*
 * Plain holder for one selectable setting entry: a title, a small title, setting content text and
 * a checked flag, each with a getter and setter and no validation; the strings start null and the
 * flag false.
 */
package com.bririrex.app.sdk.bz.devmgr.model;

/**
 * 摩托车拍摄
 */

public class RidingResolution {
    private String title;
    private String smallTitle;
    private String settingContent;
    private boolean isCheck;

    public String getSettingContent() {
        return settingContent;
    }

    public String getSmallTitle() {
        return smallTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setSettingContent(String settingContent) {
        this.settingContent = settingContent;
    }

    public void setSmallTitle(String smallTitle) {
        this.smallTitle = smallTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
