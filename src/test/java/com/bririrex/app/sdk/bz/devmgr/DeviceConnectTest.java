/*
 * Drives the app's device code end to end against a CameraStandIn that is started before each test
 * and stopped after it. The found helper runs discovery and checks that it resolved the default
 * address and the DDP API type. Each test then connects through DeviceRouterMgr and checks what
 * the connection wrote into the Device. The first test also saves a setting and reads it back,
 * then downloads a listed recording and compares it byte for byte. The second shows that a wrong
 * password leaves the device unconnected and not flagged for automatic reconnection.
 */
package com.bririrex.app.sdk.bz.devmgr;

import com.bririrex.app.sdk.AppLib;
import com.bririrex.app.sdk.api.AbsApi;
import com.bririrex.app.sdk.api.RemoteOptor;
import com.bririrex.app.sdk.bz.albummgr.mode.VVideo;
import com.bririrex.app.sdk.bz.devmgr.model.Device;
import com.bririrex.app.sdk.bz.devmgr.service.DevapiSender;
import com.bririrex.app.sdk.bz.devmgr.service.DeviceRouterMgr;
import com.bririrex.app.sdk.bz.livemgr.mode.DevFileInfo;
import com.bririrex.app.sdk.framework.DevapiTypeMgr;
import com.bririrex.app.sdk.transport.constant.NetworkContast;
import com.bririrex.app.ui.fragment.CameraTestSupport;
import com.bririrex.stub.camera.CameraStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app's device code (DeviceRouterMgr, the DDP router and handlers, DeviceTransport) against the camera
 * stand-in at the configured camera address: discovery, connection, a setting, a file, a wrong password.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectTest {
    private CameraStandIn cam;

    @Before
    public void setUp() throws Exception {
        cam = CameraTestSupport.start();
    }

    @After
    public void tearDown() {
        try {
            // Disconnecting sits inside try so that the finally block still calls
            // CameraTestSupport.stop when deviceDisconnected throws.
            AppLib.getInstance().devMgr.deviceDisconnected();
        } finally {
            CameraTestSupport.stop();
        }
    }

    private Device found() {
        Device dev = new Device();
        // The address starts empty, so the assertion below can only pass if discovery itself set
        // NetworkContast.VYOU_DFT_IPADDR; the camera is matched by the BSSID and SSID copied from
        // cam.
        dev.ipAddrStr = "";
        dev.bssid = cam.macAddr;
        dev.ssid = cam.ssid;
        assertTrue(DeviceRouterMgr.getInstance().deviceDiscovery(dev, false));
        assertEquals(NetworkContast.VYOU_DFT_IPADDR, dev.ipAddrStr);
        assertEquals(DevapiTypeMgr.API_TYPE_DDP, dev.devApiType);
        return dev;
    }

    @Test
    public void connectsReadsSavesListsAndDownloads() throws Exception {
        Device dev = found();
        // A return of 0 is success here; the checks that follow read what the connection filled
        // into dev and require devMgr to report dev as the current connection.
        assertEquals(0, DeviceRouterMgr.getInstance().connectToDevWhenAdd(dev));
        assertTrue(dev.isConnected);
        assertFalse(dev.session.isEmpty());
        assertEquals(cam.uuid, dev.devUuid);
        assertEquals(cam.model, dev.model);
        assertTrue(dev.isLegal);
        assertEquals(30, dev.capacity.frameRate);
        assertEquals(dev, AppLib.getInstance().devMgr.getCurConnectDev());

        // a setting: read at connect, saved, read back from the camera
        assertEquals(1, dev.params.gSensor);
        assertEquals(0, DevapiSender.setSnapshotSensor(dev, 3).faultNo);
        // Setting gSensor to -1 before the reread means the 3 asserted next can only come from the
        // camera's reply to getConfigAllParams, not from anything the save left in dev.
        dev.params.gSensor = -1;
        assertEquals(0, DevapiSender.getConfigAllParams(dev).faultNo);
        assertEquals(3, dev.params.gSensor);

        // a recording listed and downloaded
        assertEquals(0, RemoteOptor.synSendCtrlCmd(dev, AbsApi.Album_Playback_FileList, null).faultNo);
        // The playback file list is requested first, and getDevVideoFiles then returns it from
        // liveMgr; exactly one recording is expected.
        List<DevFileInfo> files = AppLib.getInstance().liveMgr.getDevVideoFiles(dev);
        assertEquals(1, files.size());
        String name = files.get(0).name;
        assertTrue(name.endsWith(".mp4"));
        VVideo video = new VVideo(name, dev);
        File local = File.createTempFile("download", ".mp4");
        video.localUrl = local.getPath();
        // downloadVideo writes to video.localUrl, the temp file set just above; the check then
        // requires its bytes to equal the camera's copy under the NORMAL folder.
        DeviceRouterMgr.getInstance().router.downloadVideo(dev, video, null);
        File remote = new File(cam.folder, CameraStandIn.NORMAL + "/" + name);
        assertArrayEquals(Files.readAllBytes(remote.toPath()), Files.readAllBytes(local.toPath()));
    }

    @Test
    public void wrongCameraPasswordIsRefused() {
        Device dev = found();
        dev.userPwd = "not-the-password";
        // The expected return value and uCode are the exact codes the router gives for this
        // refusal; the device must also stay unconnected and unflagged for reconnection.
        int ret = DeviceRouterMgr.getInstance().connectDev(dev, 1, true, false, false);
        assertEquals(0x77000050, ret);
        assertEquals(131332, dev.uCode);
        assertFalse(dev.isConnected);
        assertFalse(dev.isNeedAutoReConn);
    }
}
