/*
 * Runs the client end to end: it scans com.lc.ibps into a Spring context, requests a
 * password-grant token, loads that token's user context, then checks and logs access to a URI. The
 * arguments are client id, username, password and URI, so four are required.
 */
package com.lc.ibps.cloud.oauth.client;

import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.cloud.oauth.client.service.IPlatformVerify;
import com.lc.ibps.cloud.oauth.client.service.ITokenVerify;
import com.lc.ibps.cloud.oauth.entity.TokenEntity;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class Example {
    public static void main(String[] args) {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.lc.ibps");
        ITokenVerify tokenVerify = context.getBean(ITokenVerify.class);
        IPlatformVerify platformVerify = context.getBean(IPlatformVerify.class);
        APIResult<TokenEntity> token = tokenVerify.accessToken("password", args[0], null, args[1], args[2], null, null, null);
        System.out.println(JacksonUtil.toJsonString(token));
        // A rejected grant gives a result with no data, so context loading is skipped.
        if (token.getData() != null) {
            String accessToken = token.getData().getAccessToken();
            tokenVerify.setContextAll(accessToken, tokenVerify.verify(accessToken).getData());
            System.out.println(JacksonUtil.toJsonString(new Object[] {ContextUtil.get("user"), ContextUtil.get("org")}));
        }
        // With ||, the per-client check runs only when anonymous access is not granted.
        boolean granted = platformVerify.anonResult(args[3]).getData() || platformVerify.apiResult(args[3], args[0], args[1]).getData();
        System.out.println(granted ? "granted" : "denied");
        // The logged status is 200 when access is granted and 403 otherwise; the IP and cause are
        // left null.
        platformVerify.logApiInvoke(args[3], args[0], args[1], null, granted ? "200" : "403", null);
        context.close();
    }
}
