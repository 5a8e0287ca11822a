package com.teltania.entity;

/**
 * The home page's product list.
 */
public class MainListEntity extends BaseListEntity<MainListEntity.DataBean> {

    /**
     * Rows are ProductBean, so MainActivity can cast them when a row is tapped.
     */
    public static class DataBean extends ProductBean {
    }
}
