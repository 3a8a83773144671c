/*
 * Declares URI access checks, one for anonymous callers and one per client and account, and a hook
 * recording each call's outcome.
 */
package com.lc.ibps.cloud.oauth.client.service;

import com.lc.ibps.cloud.entity.APIResult;

public interface IPlatformVerify {
    void logApiInvoke(String uri, String clientId, String account, String clientIp, String status, String cause);

    APIResult<Boolean> anonResult(String uri);

    APIResult<Boolean> apiResult(String uri, String clientId, String account);
}
