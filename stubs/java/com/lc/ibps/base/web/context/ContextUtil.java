// Stand-in.
package com.lc.ibps.base.web.context;

import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.persistence.entity.PartyPositionPo;
import com.lc.ibps.org.party.persistence.entity.PartyUserPo;

import java.util.HashMap;
import java.util.Map;

public class ContextUtil {
    private static final ThreadLocal<Map<String, Object>> CONTEXT = ThreadLocal.withInitial(HashMap::new);

    public static <T> T get(String key) {
        return (T) CONTEXT.get().get(key);
    }

    public static void setCurrentUser(PartyUserPo user) {
        CONTEXT.get().put("user", user);
    }

    public static void setCurrentPosition(PartyPositionPo position) {
        CONTEXT.get().put("position", position);
    }

    public static void setCurrentOrg(PartyOrgPo org) {
        CONTEXT.get().put("org", org);
    }

    public static void setCurrentTenantId(String tenantId) {
        CONTEXT.get().put("tenantId", tenantId);
    }

    public static void setCurrentTenantIds(String tenantIds) {
        CONTEXT.get().put("tenantIds", tenantIds);
    }
}
