package com.bririrex.app.sdk.bz.report.model;

/** Kinds of traffic report. */
public class ReportTypeCode {
    public static final int OTHER = 0;
}
