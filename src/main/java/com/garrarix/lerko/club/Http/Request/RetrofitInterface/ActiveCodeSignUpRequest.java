/*
 * Form-posts an identify code and the method name to the service root, with the token sent as a
 * header; the reply parses as a SimpleResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.SimpleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface ActiveCodeSignUpRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<SimpleResponse> activeCodSignUp(@Header("token") String token, @Field("identify") String code, @Field("method") String methodName);
}
