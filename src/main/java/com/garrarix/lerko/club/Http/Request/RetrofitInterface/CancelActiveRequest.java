/*
 * Form-posts active_id and a memo text with the method name and token header. The memo is
 * URL-encoded into the body, so callers pass free text without escaping it.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.SimpleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 取消活动接口
 */
public interface CancelActiveRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<SimpleResponse> cancelActive(@Header("token") String token, @Field("active_id") String activeId, @Field("memo") String memo, @Field("method") String methodName);
}
