// Stand-in for the platform's servers.
package com.lc.ibps.cloud.oauth.server.service;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.oauth.entity.AccessTokenVo;
import com.lc.ibps.cloud.oauth.entity.TokenEntity;
import com.lc.ibps.common.api.IAuthApiGrantService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

@Service
@PropertySource("classpath:stub.properties")
public class PlatformServerStub implements ITokenService, IUserService, IAuthApiGrantService, com.lc.ibps.platform.api.IAuthApiGrantService {
    private final Map<String, String> tokens = new HashMap<>();
    private final List<AuthApiInvokePo> apiInvokes = new CopyOnWriteArrayList<>();
    @Autowired
    private Environment environment;

    @Override
    public APIResult<TokenEntity> accessToken(AccessTokenVo vo) {
        String password = environment.getProperty("password." + vo.getUsername());
        if (password == null || !password.equals(vo.getPassword())) {
            return new APIResult<>(StateEnum.ERROR.getCode(), "invalid grant");
        }
        String accessToken = UUID.randomUUID().toString();
        tokens.put(accessToken, vo.getUsername());
        return new APIResult<>(new TokenEntity(accessToken));
    }

    @Override
    public APIResult<String> verify(String accessToken) {
        String username = tokens.get(accessToken);
        return username == null ? new APIResult<>(StateEnum.ERROR.getCode(), "invalid token") : new APIResult<>(username);
    }

    @Override
    public APIResult<Map<String, Object>> context(String accessToken, String username) {
        if (username == null || !username.equals(tokens.get(accessToken))) {
            return new APIResult<>(StateEnum.ERROR.getCode(), "invalid token");
        }
        return new APIResult<>(JacksonUtil.getDTO(environment.getProperty("context." + username, "{}"), Map.class));
    }

    @Override
    public APIResult<Boolean> hasAnonymousApiGrant(String uri) {
        return listed("anonymous", uri);
    }

    @Override
    public APIResult<Boolean> hasApiGrant(String uri, String clientId, String account) {
        return listed("grant." + clientId + "." + account, uri);
    }

    private APIResult<Boolean> listed(String key, String uri) {
        return new APIResult<>(Arrays.asList(environment.getProperty(key, "").split(",")).contains(uri));
    }

    @Override
    public void logApiInvoke(AuthApiInvokePo po) {
        apiInvokes.add(po);
    }

    public List<AuthApiInvokePo> getApiInvokes() {
        return apiInvokes;
    }
}
