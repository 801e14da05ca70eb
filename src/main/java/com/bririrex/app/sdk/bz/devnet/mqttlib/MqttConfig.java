package com.bririrex.app.sdk.bz.devnet.mqttlib;

/** The broker and the temporary account the server hands out. */
public class MqttConfig {
    public String ip = "";
    public String tcpPort = "";
    public String httpPort = "";
    public String httpsPort = "";
    public String username = "";
    public String password = "";

    public String tcp() {
        return "tcp://" + ip + ":" + tcpPort;
    }

    public boolean isValid() {
        return !ip.isEmpty() && !tcpPort.isEmpty();
    }
}
