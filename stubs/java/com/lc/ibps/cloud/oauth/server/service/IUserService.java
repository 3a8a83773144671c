// Stand-in.
package com.lc.ibps.cloud.oauth.server.service;

import com.lc.ibps.cloud.entity.APIResult;

import java.util.Map;

public interface IUserService {
    APIResult<Map<String, Object>> context(String accessToken, String username);
}
