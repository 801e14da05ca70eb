/*
 * Loads the settings row in preInit, keeps it in config and writes changes back through configDao.
 * The saved locale string drives getCurLocale, and setCurLocal both saves the locale and hands it
 * to LanguageMgr. preInit must run before setCurLocal, since configDao is null until then.
 */
package com.bririrex.app.sdk.bz.confmgr.service;

import android.content.Context;

import com.bririrex.app.sdk.bz.confmgr.db.VConfigDao;
import com.bririrex.app.sdk.bz.confmgr.model.VConfig;
import com.bririrex.app.sdk.framework.AbsService;
import com.bririrex.app.sdk.framework.language.LanguageMgr;
import com.bririrex.app.sdk.utils.StringUtils;

import java.util.Locale;

/**
 * 应用配置服务
 */
public class ConfigMgr extends AbsService {
    public VConfigDao configDao;
    /** 内存中的配置；读出前为默认值 */
    public VConfig config = new VConfig();

    public ConfigMgr(Context context) {
        super(context);
    }

    @Override
    public void preInit() {
        configDao = new VConfigDao(mContext);
        config = configDao.query();
        // Each preInit counts one use and saves it at once.
        config.appUseTimes++;
        configDao.update(config);
    }

    /** 用户选择的语言，未选择时为系统语言 */
    public Locale getCurLocale() {
        if (StringUtils.isEmpty(config.locale)) {
            return Locale.getDefault();
        }
        // "zh_CN" splits into zh and CN; a plain "en" gives a language-only locale; any third part
        // is dropped.
        String[] p = config.locale.split("_");
        return p.length > 1 ? new Locale(p[0], p[1]) : new Locale(p[0]);
    }

    public boolean setCurLocal(Locale locale) {
        if (locale == null) {
            return false;
        }
        // Picking the system locale while nothing is saved keeps locale empty, so the app goes on
        // following the system language.
        if (!locale.equals(Locale.getDefault()) || !StringUtils.isEmpty(config.locale)) {
            config.locale = locale.toString();
            configDao.update(config);
        }
        return LanguageMgr.setCurLocal(mContext, locale);
    }
}
