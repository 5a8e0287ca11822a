package com.teltania.entity;

/**
 * The server's answer with the agreement page's URL.
 */
public class XieYiEntity extends BaseEntity {
    private DataBean data;

    /**
     * Null when the answer carries no data, so check it before reading the URL.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
