/*
 * Shows each StringMyVal's value as the only text of a dialog list row; the adapter starts with no
 * data.
 */
package com.teltania.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltania.R;
import com.teltania.entity.StringMyVal;

public class DialogRvAdapter extends BaseQuickAdapter<StringMyVal, BaseViewHolder> {

    public DialogRvAdapter() {
        super(R.layout.dialog_item_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, StringMyVal item) {
        helper.setText(R.id.dialog_item_text, "" + item.getmVal());
    }
}
