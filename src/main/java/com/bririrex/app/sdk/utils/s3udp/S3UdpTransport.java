/*
 * init must come before start. start binds a reusable UDP socket to the port in the stored
 * ConnInfo, then runs a daemon thread that reads packets into one 2048-byte buffer and logs each
 * one as UTF-8 text. This goes on until stop clears isRunning and closes the socket.
 */
package com.bririrex.app.sdk.utils.s3udp;

import com.bririrex.app.sdk.transport.model.ConnInfo;
import com.bririrex.app.sdk.utils.VLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

/**
 * The UDP channel of the S3 (npd) cameras: listens on the broadcast port for what the camera
 * announces and logs it. Nothing is sent.
 */
public class S3UdpTransport {
    private static final String TAG = "S3UdpTransport";
    public volatile boolean isRunning = false;
    private ConnInfo connInfo;
    private DatagramSocket socket;

    public void init(ConnInfo info) {
        connInfo = info;
    }

    public void start() throws SocketException {
        // A second start while running, or a start before init, does nothing. If the bind fails,
        // SocketException is thrown and isRunning stays false.
        if (isRunning || connInfo == null) return;
        // The socket is created unbound so that address reuse can be switched on before bind,
        // which is the only point where it takes effect.
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(connInfo.port));
        isRunning = true;
        Thread t = new Thread(() -> {
            byte[] buf = new byte[2048];
            while (isRunning) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    socket.receive(p);
                    VLog.v(TAG, "from " + p.getAddress() + ": " + new String(p.getData(), 0, p.getLength(), "UTF-8"));
                } catch (Exception e) {
                    // stop closes the socket, so the blocked receive throws. That last exception
                    // is not logged because isRunning is already false.
                    if (isRunning) VLog.e(TAG, e);
                }
            }
        }, TAG);
        t.setDaemon(true);
        t.start();
    }

    public void stop() {
        isRunning = false;
        if (socket != null) socket.close();
    }
}
