/*
 * Binds FAQ entries to rows, showing each entry's title as the question and its content as the
 * answer.
 */
package com.teltania.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltania.R;
import com.teltania.entity.CommonProblemBean;

public class ProblemRvAdapter extends BaseQuickAdapter<CommonProblemBean.DataBean, BaseViewHolder> {

    public ProblemRvAdapter() {
        super(R.layout.item_common_problem, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonProblemBean.DataBean item) {
        // Adding "" gives setText a String, so the String overload is used.
        helper.setText(R.id.tv_problem, "" + item.getTitle());
        helper.setText(R.id.tv_answer, "" + item.getContent());
    }
}
