/*
 * Top-product answer whose rows carry a loaname and an amount on top of ProductBean's fields.
 */
package com.teltania.entity;

/**
 * The home page's top products.
 */
public class App0ProductBean extends BaseListEntity<App0ProductBean.DataBean> {

    public static class DataBean extends ProductBean {
        private String loaname;
        private String amount;

        public String getLoaname() {
            return loaname;
        }

        public String getAmount() {
            return amount;
        }

        /**
         * Returns loaname, so the product page receives it as loanName instead of ProductBean's
         * name field.
         */
        @Override
        public String getName() {
            return loaname;
        }
    }
}
