// Stand-in.
package com.lc.ibps.cloud.oauth.entity;

public class TokenEntity {
    private String accessToken;

    public TokenEntity(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
