package com.bririrex.app.sdk.bz.devnet.api;

/**
 * Commands sent to a 4G camera over MQTT. model picks the handler (MqttApiHandlerMgr), name the
 * handler methods (name + "Params" / "Result"), action is what the camera reads.
 */
public enum MqttCmd {
    LIVE_START("live", "start", "live_start", true),
    LIVE_STOP("live", "stop", "live_stop", true),
    LIVE_KEEP("live", "keep", "live_keep", false),
    LIVE_STATUS("live", "status", "live_status", true),
    LIVE_SWITCH_MEDIA("live", "switchMedia", "live_switch_media", true),
    OPT_CAPTURE("opt", "capture", "opt_capture", true),
    OPT_DOWN_FHD("opt", "downFhd", "opt_down_fhd", true),
    OPT_STATUS_PARKING("opt", "parking", "opt_status_parking", true),
    OPT_STATUS_STANDBY("opt", "standby", "opt_status_standby", true),
    OPT_STATUS_WAKEN("opt", "waken", "opt_status_waken", true);

    public final String model;
    public final String name;
    public final String action;
    public final int qos = 1;
    /** How long a reply is waited for, ms. */
    public final long timeout = 10000;
    private final boolean result;

    MqttCmd(String model, String name, String action, boolean result) {
        this.model = model;
        this.name = name;
        this.action = action;
        this.result = result;
    }

    public boolean hasResult() {
        return result;
    }
}
