package com.teltania.entity;

/**
 * The server's answer to a login: the user's id and token.
 */
public class LoginEntity extends BaseEntity {
    private DataBean data;

    /**
     * Null when the server sends no data. LoginActivity reads it only after code "200".
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String user_id;
        private String token;

        public String getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }
    }
}
