/*
 * Integer codes for the pairing type: 0 means no pairing, and 1 and 2 each name one pairing
 * scheme.
 */
package com.bririrex.app.sdk.bz.devmgr;

public class PairConst {
	/**不配对*/
	public static final int PAIR_NON = 0;
	/**班马配对*/
	public static final int PAIR_BANMA = 1;
	/**高德配对*/
	public static final int PAIR_AMAP = 2;
}
