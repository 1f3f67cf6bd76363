/*
 * Sends the method name with the token header to the service root and returns the SimpleResponse
 * reply as an Observable.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.SimpleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface LoginOutRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<SimpleResponse> loginOut(@Header("token") String token,@Field("method")String methodName);
}
