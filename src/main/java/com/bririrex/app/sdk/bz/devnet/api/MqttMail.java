package com.bririrex.app.sdk.bz.devnet.api;

/**
 * Messages a 4G camera sends on its own (not a reply), found by their action; handled by
 * name + "Mail" on the handler of model.
 */
public enum MqttMail {
    CAPTURE("opt", "capture", "opt_capture"),
    DOWN_FHD("opt", "downFhd", "opt_down_fhd");

    public final String model;
    public final String name;
    public final String action;

    MqttMail(String model, String name, String action) {
        this.model = model;
        this.name = name;
        this.action = action;
    }

    public static MqttMail getByAction(String action) {
        for (MqttMail m : values()) {
            if (m.action.equals(action)) {
                return m;
            }
        }
        return null;
    }
}
