/*
 * Renders "more" list product rows from MoreEntity items, showing name, description, max amount,
 * labelled lend speed and rate, and a rounded icon. It uses the GlideUtils call without a drawable
 * argument. VIP styling, chosen when is_vip as text equals "pic1", covers only the name colour,
 * the amount colour and the button background.
 */
package com.teltania.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltania.R;
import com.teltania.entity.MoreEntity;
import com.teltania.util.GlideUtils;

public class MoreRvAdapter extends BaseQuickAdapter<MoreEntity.DataBean, BaseViewHolder> {

    public MoreRvAdapter() {
        super(R.layout.loan_main_rv_item2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreEntity.DataBean item) {
        helper.setText(R.id.list_item_product_name, "" + item.getName());
        helper.setText(R.id.tv_dec, "" + item.getDetail());
        helper.setText(R.id.tv_money, "" + item.getLoan_max());
        // Labels are prepended, so a lend time of 1 day displays as 放款速度:1 day.
        helper.setText(R.id.tv_time, "放款速度:" + item.getLend_time());
        helper.setText(R.id.tv_rate, "利率:" + item.getLoan_rate());

        ImageView list_item_product_icon = helper.getView(R.id.list_item_product_icon);
        GlideUtils.loadRoundedByUrl(mContext, list_item_product_icon, "" + item.getImage(), 4);

        // Both branches set the same three properties so reused rows reset; a null is_vip becomes
        // "null" and is treated as non-VIP.
        if ("pic1".equals("" + item.getIs_vip())) {
            //vip
            helper.setTextColor(R.id.list_item_product_name, mContext.getResources().getColor(R.color.color_d0302c));
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_d0302c));
            helper.setBackgroundRes(R.id.app1_home_item_sq_tv, R.drawable.yuanjiao_img111);
        } else {
            //非vip
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_359bfc));
            helper.setTextColor(R.id.list_item_product_name, mContext.getResources().getColor(R.color.color_292929));
            helper.setBackgroundRes(R.id.app1_home_item_sq_tv, R.drawable.yuanjiao_img1);
        }


    }
}
