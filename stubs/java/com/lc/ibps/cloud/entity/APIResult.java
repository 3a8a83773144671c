// Stand-in.
package com.lc.ibps.cloud.entity;

import com.lc.ibps.api.base.constants.StateEnum;

public class APIResult<T> {
    private int state = StateEnum.SUCCESS.getCode();
    private String cause;
    private T data;

    public APIResult(T data) {
        this.data = data;
    }

    public APIResult(int state, String cause) {
        this.state = state;
        this.cause = cause;
    }

    public int getState() {
        return state;
    }

    public String getCause() {
        return cause;
    }

    public T getData() {
        return data;
    }
}
