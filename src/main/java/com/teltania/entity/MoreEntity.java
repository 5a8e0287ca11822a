package com.teltania.entity;

/**
 * The loan and more pages' product lists.
 */
public class MoreEntity extends BaseListEntity<MoreEntity.DataBean> {

    /**
     * Shared by the loans and more lists. Rows are ProductBean, so a tap opens the product page.
     */
    public static class DataBean extends ProductBean {
    }
}
