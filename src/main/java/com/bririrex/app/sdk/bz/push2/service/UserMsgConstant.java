/*
 * Shared keys and codes for user messages: an intent extra key, a default sender name, and
 * selector codes telling the message DAO which id a lookup matches.
 */
package com.bririrex.app.sdk.bz.push2.service;

public class UserMsgConstant {

	/**推送消息**/
	public static final String EXTRA_PUSH_MAG = "extra_UserMsg";

	/**额外字段**/
	public static final String EXTEND = "extend";

	/** 默认联系人名称 */
	public static final String MAG_DEFAULT_NAME = "default_name";

	//主键
	public static final int UPDATE_BY_ID = 1;
	//消息id
	public static final int UPDATE_BY_MSG_ID = 2;
	//反馈id
	public static final int UPDATE_BY_FEED_ID = 3;
	//类型id
	public static final int UPDATE_BY_TYPE_ID = 4;
}
