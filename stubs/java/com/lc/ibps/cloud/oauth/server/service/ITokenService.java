// Stand-in.
package com.lc.ibps.cloud.oauth.server.service;

import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.oauth.entity.AccessTokenVo;
import com.lc.ibps.cloud.oauth.entity.TokenEntity;

public interface ITokenService {
    APIResult<TokenEntity> accessToken(AccessTokenVo vo);

    APIResult<String> verify(String accessToken);
}
