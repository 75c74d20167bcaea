/*
 * Generic response envelope: status code, message, typed payload and paging counters.
 */
package com.evvirix.app.api.type.comment;

import com.evvirix.app.api.type.BaseType;

public class BaseResponse<T> extends BaseType {

    public int code;

    public String msg;

    public T data;

    public int num;

    public int status;

    public int totalCount;

    public int version_check;

    /**
     * Holds 1 until something assigns it.
     */
    public int totalPageCount = 1;
}
