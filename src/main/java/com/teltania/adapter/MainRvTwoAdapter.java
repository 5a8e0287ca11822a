/*
 * Shows product categories as rows with the category name and a circular icon loaded through
 * GlideUtils, with station_pic2 passed as the drawable argument.
 */
package com.teltania.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltania.R;
import com.teltania.entity.ProCategoryEntity;
import com.teltania.util.GlideUtils;

public class MainRvTwoAdapter extends BaseQuickAdapter<ProCategoryEntity.DataBean, BaseViewHolder> {

    public MainRvTwoAdapter() {
        super(R.layout.app0_rv2_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProCategoryEntity.DataBean item) {

        // Adding "" gives setText a String whatever the getter's type.
        helper.setText(R.id.tv_name, "" + item.getCategory_name());
        ImageView iv_icon = helper.getView(R.id.iv_icon);

        GlideUtils.loadCircle(mContext, iv_icon, "" + item.getImage(), R.drawable.station_pic2);
    }
}
