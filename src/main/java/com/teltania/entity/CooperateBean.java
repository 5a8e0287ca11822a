/*
 * Answer for the mine tab's cooperation contacts, one mail and phone per row; the rows are not
 * ProductBeans, so taps on them do nothing.
 */
package com.teltania.entity;

/**
 * The business cooperation contacts.
 */
public class CooperateBean extends BaseListEntity<CooperateBean.DataBean> {

    public static class DataBean {
        private String mail;
        private String phone;

        public String getMail() {
            return mail;
        }

        public String getPhone() {
            return phone;
        }
    }
}
