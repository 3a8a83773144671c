// Stand-in.
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;

public class PartyOrgPo {
    private String id;
    private String name;

    public static PartyOrgPo fromJsonString(String json) {
        return JacksonUtil.getDTO(json, PartyOrgPo.class);
    }
}
