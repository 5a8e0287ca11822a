/*
 * Shared row shape of the top, home, loan and more product lists, which Gson fills from JSON keys
 * that match the snake_case field names. MainActivity casts any tapped row to this class and
 * passes its url, name, id and category_id on to the product page.
 */
package com.teltania.entity;

/**
 * A loan product row; a tap on it opens the product's page.
 */
public class ProductBean {
    private String id;
    private String name;
    private String url;
    private String category_id;
    private String image;
    private String detail;
    /**
     * The loan bounds, rate and lend time stay strings exactly as sent; nothing here parses them.
     */
    private String loan_min;
    private String loan_max;
    private String loan_rate;
    private String lend_time;
    private String is_vip;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getImage() {
        return image;
    }

    public String getDetail() {
        return detail;
    }

    public String getLoan_min() {
        return loan_min;
    }

    public String getLoan_max() {
        return loan_max;
    }

    public String getLoan_rate() {
        return loan_rate;
    }

    public String getLend_time() {
        return lend_time;
    }

    public String getIs_vip() {
        return is_vip;
    }
}
