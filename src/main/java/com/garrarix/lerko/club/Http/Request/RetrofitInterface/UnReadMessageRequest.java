/*
 * Sends only the token header and the method field to the service root, and reads the reply as a
 * SimpleResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.SimpleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 获取未读消息接口
 */
public interface UnReadMessageRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<SimpleResponse> unReadMessage(@Header("token")String token,@Field("method")String methodName);
}
