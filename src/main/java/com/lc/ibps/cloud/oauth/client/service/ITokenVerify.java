/*
 * Declares the token round the tests call in order: issue a token from grant parameters, map it
 * back to its account, then fill the context that ContextUtil reads.
 */
package com.lc.ibps.cloud.oauth.client.service;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.oauth.entity.TokenEntity;

public interface ITokenVerify {
    APIResult<TokenEntity> accessToken(String grantType, String clientId, String clientSecret, String username, String password, String refreshToken, String authorizeCode, String redirectUri);

    APIResult<String> verify(String accessToken);

    void setContextAll(String accessToken, String username);
}
