/*
 * Form-posts account, password and code with the method name, and no token header, to the service
 * root. The reply is a SimpleResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.SimpleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 注册接口
 */
public interface RegisterRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<SimpleResponse> register(@Field("account") String account, @Field("password") String password, @Field("code") String code, @Field("method") String methodName);
}
