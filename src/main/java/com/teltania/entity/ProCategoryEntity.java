/*
 * Answer for the home tab's category list: a name and an image per row. The rows are not
 * ProductBeans, so MainActivity sets no click handler for it.
 */
package com.teltania.entity;

/**
 * The home page's product categories.
 */
public class ProCategoryEntity extends BaseListEntity<ProCategoryEntity.DataBean> {

    public static class DataBean {
        private String category_name;
        private String image;

        public String getCategory_name() {
            return category_name;
        }

        public String getImage() {
            return image;
        }
    }
}
