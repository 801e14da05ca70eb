/*
 * Records one voltage reading: its time, a type code from the constants below, the current voltage
 * and the low-voltage limit. The type codes are not contiguous; no constant takes the value 4.
 * LOW_VOLTAGE and HIGH_VOLTAGE give fixed bounds of 11.8 and 14.8.
 */
package com.bririrex.app.sdk.bz.devmgr.model;

public class VoltageInfo {
	public static final int DRIVER_TYPE = 0;
	public static final int PARKING_TYPE = 1;
	public static final int HIGH_VOLTAGE_TYPE = 3;
	public static final int LOW_VOLTAGE_POWEROFF_TYPE = 7;
	public static final int LOW_VOLTAGE_TYPE = 2;
	public static final int LOW_CRISIS_LEFT_TYPE = 9;
	public static final int LOW_CRISIS_RIGHT_TYPE = 8;
	public static final int POWER_ON = 5;
	public static final int POWER_OFF = 6;
	public static final float LOW_VOLTAGE = 11.8F;
	public static final float HIGH_VOLTAGE = 14.8F;
	public long time;
	/**
	 * 类型
	 */
	public int type;
	public float curVoltage;
	public float lowVoltageLimit;
	public float index;
	/**
	 * 停车时长 单位 毫秒 非驾驶模式时有值
	 */
	public long parkDuration;
	
	/**
	 * Sets only type, time, lowVoltageLimit and curVoltage, with curVoltage last in the argument
	 * order; index and parkDuration stay 0 until assigned.
	 */
	public VoltageInfo(int type, long time, float lowVoltageLimit,float curVoltage) {
		this.type = type;
		this.time = time;
		this.curVoltage = curVoltage;
		this.lowVoltageLimit = lowVoltageLimit;
	}
}
