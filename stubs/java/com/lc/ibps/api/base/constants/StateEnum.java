// Stand-in.
package com.lc.ibps.api.base.constants;

public enum StateEnum {
    SUCCESS(200), ERROR(500);

    private final int code;

    StateEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
