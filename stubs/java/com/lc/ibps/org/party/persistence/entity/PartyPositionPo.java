// Stand-in.
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.core.util.JacksonUtil;

public class PartyPositionPo {
    private String id;
    private String name;

    public static PartyPositionPo fromJsonString(String json) {
        return JacksonUtil.getDTO(json, PartyPositionPo.class);
    }
}
