package com.teltania.entity;

/**
 * The code ("200" when done) and message that every answer of the server carries.
 */
public class BaseEntity {
    private String code;
    private String msg;

    /**
     * Callers test this against the string "200". Gson also fills it from a JSON number, as its
     * text.
     */
    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
