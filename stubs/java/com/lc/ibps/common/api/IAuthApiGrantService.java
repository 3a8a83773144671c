// Stand-in.
package com.lc.ibps.common.api;

import com.lc.ibps.auth.persistence.entity.AuthApiInvokePo;

public interface IAuthApiGrantService {
    void logApiInvoke(AuthApiInvokePo po);
}
