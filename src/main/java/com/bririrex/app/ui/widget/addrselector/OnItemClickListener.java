package com.bririrex.app.ui.widget.addrselector;

import com.bririrex.app.sdk.bz.devnet.model.AddrInterface;

/**
 * Told when an address of a level is picked in an {@link AddressSelector}.
 */
public interface OnItemClickListener {
    /**
     * @param currentTaps the level of the picked address: 0 province, 1 city, 2 area
     */
    void itemClick(AddressSelector selector, AddrInterface addr, int currentTaps);
}
