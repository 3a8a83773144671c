// Stand-in.
package com.lc.ibps.cloud.oauth.entity;

public class AccessTokenVo {
    private String username;
    private String password;

    public AccessTokenVo(String grantType, String clientId, String clientSecret, String username, String password, String refreshToken, String authorizeCode, String redirectUri) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
