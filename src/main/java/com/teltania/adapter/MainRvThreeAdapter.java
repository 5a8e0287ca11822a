/*
 * Renders home-list product rows with name, max amount, description, labelled rate and lend speed,
 * and a rounded icon. A row is VIP when is_vip, as text, equals "pic1". VIP rows get a red name
 * and amount and one button background; other rows get a blue amount, a dark name and another
 * background. Both branches set the same three properties, so reused rows never carry over an
 * earlier look.
 */
package com.teltania.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltania.R;
import com.teltania.entity.MainListEntity;
import com.teltania.util.GlideUtils;

public class MainRvThreeAdapter extends BaseQuickAdapter<MainListEntity.DataBean, BaseViewHolder> {

    public MainRvThreeAdapter() {
        super(R.layout.app1_home_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainListEntity.DataBean item) {

        helper.setText(R.id.tv_name, "" + item.getName());
        helper.setText(R.id.tv_money, "" + item.getLoan_max());
        helper.setText(R.id.tv_dec, "" + item.getDetail());
        // Labels are prepended, so a rate of 0.05 displays as 利率:0.05.
        helper.setText(R.id.tv_rate, "利率:" + item.getLoan_rate());
        helper.setText(R.id.tv_rate2, "放款速度:" + item.getLend_time());

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        GlideUtils.loadRoundedByUrl(mContext, iv_icon, "" + item.getImage(), 4, R.drawable.station_pic2);

        // A null is_vip becomes "null" here and lands in the else branch.
        if ("pic1".equals("" + item.getIs_vip())) {
            //vip
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_d0302c));
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_d0302c));
            helper.setBackgroundRes(R.id.app1_home_item_sq_tv, R.drawable.yuanjiao_img111);
        } else {
            //非vip
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_359bfc));
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(R.color.color_292929));
            helper.setBackgroundRes(R.id.app1_home_item_sq_tv, R.drawable.yuanjiao_img1);
        }
    }
}
