package com.jalnelia.custom.bean;

/**
 * Reply to a login: the token sent with later requests.
 */
public class ResponseLogin {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
