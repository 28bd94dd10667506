package com.pribenix.baseui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a multi-type list: its type picks the row layout, data is what the row shows.
 */
public class MultipleItem implements MultiItemEntity {

    private final int itemType;
    public Object data;

    public MultipleItem(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
