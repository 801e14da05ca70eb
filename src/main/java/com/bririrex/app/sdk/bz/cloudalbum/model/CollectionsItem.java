package com.bririrex.app.sdk.bz.cloudalbum.model;

/** An item of a cloud collection (travel story) and whether it is ticked. */
public class CollectionsItem {
    public long itemId;
    public boolean isSelect;
}
