package com.bririrex.app.ui.util;

import android.content.Context;

import com.bririrex.app.sdk.bz.update.model.UpdateInfo;

import java.lang.reflect.Method;

//CHECKSTYLE:OFF
public class InstallUtil{
    /**
     * Calls com.bririrex.app.domestic.InstallUtil.doAppInstall by reflection. Any failure is printed
     * and swallowed, so the caller gets no error.
     */
    public static void doAppInstall(Context context, UpdateInfo uinfo){
        try {
            Class<?> clazz = com.bririrex.app.domestic.InstallUtil.class;
            Method method = clazz.getDeclaredMethod("doAppInstall",Context.class,UpdateInfo.class);
            method.invoke(null,context,uinfo);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
