/*
 * Sends only the method field and the token header to the service root. That single method field
 * is what keeps this a valid form-encoded Retrofit call.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.SimpleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 获取认证审核信息接口
 */
public interface IsAuthenticationRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<SimpleResponse> getAuthenticationMessage(@Header("token") String token,@Field("method") String methodName);
}
