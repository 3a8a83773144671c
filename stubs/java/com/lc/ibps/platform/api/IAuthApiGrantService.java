// Stand-in.
package com.lc.ibps.platform.api;

import com.lc.ibps.cloud.entity.APIResult;

public interface IAuthApiGrantService {
    APIResult<Boolean> hasAnonymousApiGrant(String uri);

    APIResult<Boolean> hasApiGrant(String uri, String clientId, String account);
}
