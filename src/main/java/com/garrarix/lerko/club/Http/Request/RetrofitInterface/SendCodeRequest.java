/*
 * Form-posts an account and the method name to the service root without a token header. The reply
 * is a SimpleResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.SimpleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 获取验证码接口
 */
public interface SendCodeRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<SimpleResponse> sendCode(@Field("account") String account, @Field("method") String methodName);
}
