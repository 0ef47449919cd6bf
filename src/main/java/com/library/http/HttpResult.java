package com.library.http;

/**
 * The server's answer envelope: {@code {"code": 200, "msg": "...", "data": ...}}.
 */
public class HttpResult<T> {
    public static final int CODE_SUCCESS = 200;

    public int code;
    public String msg;
    public T data;
}
