/*
 * Sends the current token as a header and the method name as a form field to the root path. The
 * reply is a BaseResponse wrapping a RefreshToken payload.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.RefreshToken;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 刷新码认证接口
 */
public interface RefreshTokenRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse<RefreshToken>> refreshToken(@Header("token") String token, @Field("method") String methodName);
}
