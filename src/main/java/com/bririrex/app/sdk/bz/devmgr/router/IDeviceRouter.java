/*
 * Declares one device protocol's operations: connecting and reading base info, setting up the
 * linked device, cancelling, downloading images and videos, and building playback and upload URLs
 * and remote names. The four parameters after dev in connectDev mean different things per
 * protocol, as the existing comment lists, so callers must pass them in the order the chosen
 * protocol expects.
 */
package com.bririrex.app.sdk.bz.devmgr.router;

import com.bririrex.app.sdk.bz.albummgr.mode.VBaseFile;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.transport.listener.DownloadProgressListener;
import com.bririrex.app.sdk.transport.model.HttpConnInfo;

import java.util.Collection;
import java.util.List;

/**
 * 设备协议路由：连接、基础信息、文件下载与地址拼装
 */
public interface IDeviceRouter {
    /**
     * ddp: (dev, 登录级别, 是否刷新session, 是否重新获取基本信息, 是否子设备)；
     * npd: (dev, 模式, 配置模式, 设置参数, 是否跳过断开当前设备)
     */
    int connectDev(Device dev, int level, boolean arg1, boolean arg2, boolean arg3);

    int initDevceBaseInfo(Device dev);

    Device initAssociationDev(Device dev);

    void isCancel(Device dev);

    void downloadImage(Device dev, VBaseFile file, DownloadProgressListener<VBaseFile> listener) throws Exception;

    void downloadVideo(Device dev, VBaseFile file, DownloadProgressListener<VBaseFile> listener) throws Exception;

    String getPlayBackFileUrl(Device dev, DevFileInfo file);

    String getPlayBackFileUrl(HttpConnInfo remote, VBaseFile file);

    String getRemoteName(String name, Collection<VBaseFile> files);

    boolean isReturnPath(String path1, String path2, List<VBaseFile> files);

    String getUploadUrl(Device dev);
}
