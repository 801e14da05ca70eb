/*
 * Int constants with source-only retention, so the annotation leaves no trace at runtime.
 */
package com.bririrex.app.sdk.bz.gpsmgr.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 测速结果：0 未完成，1 完成，2 失败
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MeasureFinishStatus {
    int UNDONE = 0;
    int DONE = 1;
    int FAILED = 2;
}
