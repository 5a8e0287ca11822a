/*
 * Answer for the mine tab's question list: title and content rows that do not extend ProductBean,
 * so MainActivity gives them no click handler.
 */
package com.teltania.entity;

/**
 * The common questions and their answers.
 */
public class CommonProblemBean extends BaseListEntity<CommonProblemBean.DataBean> {

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
