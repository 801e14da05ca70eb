package com.bririrex.app.sdk.jni.sranalysis;

import com.bririrex.app.sdk.jni.model.input.SR_S_INPUT_INFO;
import com.bririrex.app.sdk.jni.model.output.SR_S_FEATURE_INFO;
import com.bririrex.app.sdk.utils.VLog;

/**
 * Stand-in for the native sport-analysis library, which is not bundled: no video has sport
 * analysis data, so the callers show the plain GPS data.
 */
public class SRAnalysisService {
    private static final String TAG = "SRAnalysisService";

    /** null: no analysis. */
    public static SR_S_FEATURE_INFO SRAnalysisAllFeature(SR_S_INPUT_INFO info) {
        VLog.v(TAG, "no sport analysis for " + (info == null ? null : info.videoName));
        return null;
    }

    /** 0: the video and the track share no analysable data. */
    public static int SRHasIntersectSRDataFile(String videoFileName, String trackPath) {
        return 0;
    }
}
