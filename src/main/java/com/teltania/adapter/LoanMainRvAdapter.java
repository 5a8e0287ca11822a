/*
 * Renders loan product rows with name, description, max amount, lend time, rate, a min-to-max
 * range and a rounded icon. One of two looks is chosen by comparing the item's is_vip value, as
 * text, with "pic1". Because row views are reused, both branches set every text colour, the badge
 * visibility and the header background. A recycled row therefore never keeps the previous item's
 * styling.
 */
package com.teltania.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltania.R;
import com.teltania.entity.MoreEntity;
import com.teltania.util.AppUtils;
import com.teltania.util.GlideUtils;

public class LoanMainRvAdapter extends BaseQuickAdapter<MoreEntity.DataBean, BaseViewHolder> {

    public LoanMainRvAdapter() {
        super(R.layout.loan_rv_item2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreEntity.DataBean item) {
        // Adding "" gives setText a String, so a numeric field is shown as text rather than passed
        // to the int overload.
        helper.setText(R.id.list_item_product_name, "" + item.getName());
        helper.setText(R.id.tv_dec, "" + item.getDetail());
        helper.setText(R.id.tv_money, "" + item.getLoan_max());
        helper.setText(R.id.tv_time, "" + item.getLend_time());
        helper.setText(R.id.tv_rate, "" + item.getLoan_rate());
        // The first + is String concatenation, so a minimum of 500 and a maximum of 5000 show as
        // "500-5000".
        helper.setText(R.id.tv_money2, item.getLoan_min() + "-" + item.getLoan_max());

        ImageView list_item_product_icon = helper.getView(R.id.list_item_product_icon);
        ImageView loan_rv_item_vip = helper.getView(R.id.loan_rv_item_vip);

        // Loads the image URL through GlideUtils with a rounding value of 4 and station_pic2 as
        // the drawable argument.
        GlideUtils.loadRoundedByUrl(mContext, list_item_product_icon, "" + item.getImage(), 4, R.drawable.station_pic2);

        // Adding "" lets a numeric or null is_vip be compared as text; null becomes "null" and
        // goes to the non-VIP branch.
        if ("pic1".equals("" + item.getIs_vip())) {
            //vip
            helper.setTextColor(R.id.list_item_product_name, mContext.getResources().getColor(R.color.color_d0302c));
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_d0302c));
            helper.setTextColor(R.id.tv_money2, mContext.getResources().getColor(R.color.color_d0302c));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.color_d0302c));
            helper.setTextColor(R.id.tv_rate, mContext.getResources().getColor(R.color.color_d0302c));
            AppUtils.setMyViewIsVisible(loan_rv_item_vip);
            helper.setBackgroundRes(R.id.loan_tv_item_top_layout, R.drawable.yuanjiao_img_vip);
        } else {
            //非vip
            helper.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.color_359bfc));
            helper.setTextColor(R.id.list_item_product_name, mContext.getResources().getColor(R.color.color_292929));
            helper.setTextColor(R.id.tv_money2, mContext.getResources().getColor(R.color.color_359bfc));
            helper.setTextColor(R.id.tv_time, mContext.getResources().getColor(R.color.color_359bfc));
            helper.setTextColor(R.id.tv_rate, mContext.getResources().getColor(R.color.color_359bfc));
            AppUtils.setMyViewIsGone(loan_rv_item_vip);
            helper.setBackgroundRes(R.id.loan_tv_item_top_layout, R.drawable.yuanjiao_img_no_vip);
        }
    }
}
