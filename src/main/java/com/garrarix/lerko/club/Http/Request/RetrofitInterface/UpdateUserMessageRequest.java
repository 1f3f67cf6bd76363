/*
 * Form-posts a message id with the method name under the token header to the root path. The reply
 * comes back as a SimpleResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.SimpleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 更新用户消息状态
 */
public interface UpdateUserMessageRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<SimpleResponse> updateMessage(@Header("token")String token, @Field("id")String id, @Field("method")String methodName);
}
