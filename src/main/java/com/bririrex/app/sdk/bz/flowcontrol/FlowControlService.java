package com.bririrex.app.sdk.bz.flowcontrol;

public class FlowControlService {
}
