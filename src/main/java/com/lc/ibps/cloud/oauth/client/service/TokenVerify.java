/*
 * Thin token and context service: accessToken packs the grant parameters into an AccessTokenVo for
 * ITokenService, and verify forwards a token unchanged. setContextAll asks IUserService for the
 * context of a token and user, then loads the user, position, org and, in tenant mode, the tenant
 * ids into ContextUtil. Any failure there, whether a null response, a non-success state or empty
 * data, ends in a RuntimeException.
 */
package com.lc.ibps.cloud.oauth.client.service;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.cloud.config.AuthorizationConfig;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.oauth.entity.AccessTokenVo;
import com.lc.ibps.cloud.oauth.entity.TokenEntity;
import com.lc.ibps.cloud.oauth.server.service.ITokenService;
import com.lc.ibps.cloud.oauth.server.service.IUserService;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * token 校验类
 */
@Component
public class TokenVerify implements ITokenVerify {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    protected AuthorizationConfig authorizationConfig;
    @Autowired
    private ITokenService tokenService;
    @Autowired
    private IUserService userService;

    /**
     * access_token
     */
    @Override
    public APIResult<TokenEntity> accessToken(String grantType, String clientId, String clientSecret, String username, String password, String refreshToken, String authorizeCode, String redirectUri) {
        // Parameters are passed in the order of the AccessTokenVo constructor; reordering them
        // silently swaps fields.
        AccessTokenVo vo = new AccessTokenVo(grantType, clientId, clientSecret, username, password, refreshToken, authorizeCode, redirectUri);
        return tokenService.accessToken(vo);
    }

    /**
     * token 校验
     */
    @Override
    public APIResult<String> verify(String accessToken) {
        return tokenService.verify(accessToken);
    }

    /**
     * 设置上下文
     */
    @Override
    public void setContextAll(String accessToken, String username) {
        logger.debug("set current context all.");

        // The whole context comes from a single remote call; nothing is cached here.
        APIResult<Map<String, Object>> result = userService.context(accessToken, username);
        if (null == result) {
            throw new RuntimeException("response is empty.");
        }

        Map<String, Object> data = result.getData();
        // Both a success state and non-empty data are needed; a success with empty data falls
        // through to the exception below.
        if ((StateEnum.SUCCESS.getCode() == result.getState()) && BeanUtils.isNotEmpty(data)) {
            logger.debug("set current data {}", data);
            //设置用户信息
            PartyUserPo user = PartyUserPo.fromJsonString(JacksonUtil.toJsonString(data.get("user")));
            ContextUtil.setCurrentUser(user);
            //设置岗位信息
            PartyPositionPo position = PartyPositionPo.fromJsonString(JacksonUtil.toJsonString(data.get("position")));
            ContextUtil.setCurrentPosition(position);
            //设置组织信息
            PartyOrgPo org = PartyOrgPo.fromJsonString(JacksonUtil.toJsonString(data.get("org")));
            ContextUtil.setCurrentOrg(org);
            //设置租户信息
            if (AppUtil.isTenant()) {
                Object tenantId = data.get("tenantId");
                Object tenantIds = data.get("tenantIds");
                // An empty tenant value sets null rather than keeping whatever was in the context
                // before.
                ContextUtil.setCurrentTenantId(BeanUtils.isEmpty(tenantId) ? null : tenantId.toString());
                ContextUtil.setCurrentTenantIds(BeanUtils.isEmpty(tenantIds) ? null : tenantIds.toString());
            }
            return;
        }

        // Reached for a non-success state or empty data; the message is the response's cause,
        // which may itself be empty.
        throw new RuntimeException(result.getCause());
    }
}
