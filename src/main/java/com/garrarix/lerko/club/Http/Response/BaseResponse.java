package com.garrarix.lerko.club.Http.Response;

/**
 * Post 请求返回的 body 体
 * 使用泛型来适应不同的 data 内容
 */

public class BaseResponse<T> {
    public int code;
    /**
     * T is the payload type, e.g. UserDetailResponse for getUserDetail.
     */
    public T data;
    public String msg;
}
