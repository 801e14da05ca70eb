/*
 * Int constants with source-only retention; the annotation marks int values that must be one of
 * these.
 */
package com.bririrex.app.sdk.bz.gpsmgr.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 测速策略：1 百公里加速（0-100km/h），2 百公里刹车（100-0km/h），3 四百米直线
 */
@Retention(RetentionPolicy.SOURCE)
public @interface MeasureSpeedType {
    int ACCELERATE_100 = 1;
    int BRAKE_100 = 2;
    int DRAG_400M = 3;
}
