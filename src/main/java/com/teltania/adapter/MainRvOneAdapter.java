/*
 * Fills each product row's name and amount text from the item, with both values converted to
 * String first.
 */
package com.teltania.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltania.R;
import com.teltania.entity.App0ProductBean;

public class MainRvOneAdapter extends BaseQuickAdapter<App0ProductBean.DataBean, BaseViewHolder> {

    public MainRvOneAdapter() {
        super(R.layout.app0_rv1_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, App0ProductBean.DataBean item) {
        // Adding "" gives setText a String, so a numeric amount is shown as text and not passed to
        // the int overload.
        helper.setText(R.id.tv_name, "" + item.getLoaname());
        helper.setText(R.id.tv_money, "" + item.getAmount());
        ImageView iv_icon = helper.getView(R.id.iv_icon);
    }
}
