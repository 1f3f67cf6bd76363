/*
 * Sends the suggestion text in a form field literally named string, plus the method name, under
 * the token header. The reply is a SimpleResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.SimpleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface FeedBackRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<SimpleResponse> sendFeedBack(@Header("token") String token, @Field("string") String suggest, @Field("method") String methodName);
}
