/*
 * Binds cooperation entries to rows of a fixed item layout, filling two text views and loading an
 * icon with Glide.
 */
package com.teltania.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltania.R;
import com.teltania.entity.CooperateBean;

public class BussinCooperRvAdapter extends BaseQuickAdapter<CooperateBean.DataBean, BaseViewHolder> {

    /**
     * Passing null data makes the adapter start with an empty list that is filled later.
     */
    public BussinCooperRvAdapter() {
        super(R.layout.app1_cooperate_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CooperateBean.DataBean item) {
        // Adding "" makes the value a String, so the String overload of setText is used.
        helper.setText(R.id.tv_wxId22, "" + item.getMail());
        helper.setText(R.id.tv_copy22, "联系人:" + item.getPhone());

        ImageView iv_icon = helper.getView(R.id.iv_icon22);
        Glide.with(mContext).load("" + item.getPhone()).into(iv_icon);
    }
}
