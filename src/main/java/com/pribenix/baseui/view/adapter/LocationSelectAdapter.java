/*
 * Binds each string in the list as the text of location_tv in one row layout, and registers that
 * view for the adapter's child-click callback so callers can tell which row was tapped.
 */
package com.pribenix.baseui.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pribenix.baseui.R;

import java.util.List;

public class LocationSelectAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public LocationSelectAdapter(List<String> data) {
        super(R.layout.location_select_item_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.location_tv);
        helper.setText(R.id.location_tv, item);
    }
}
