// Stand-in.
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;

public class PartyUserPo {
    private String id;
    private String name;

    public static PartyUserPo fromJsonString(String json) {
        return JacksonUtil.getDTO(json, PartyUserPo.class);
    }
}
