/*
 * Form-posts status and apply_id, plus the user id under the key user_id_two, with the method name
 * and token header. The reply is a SimpleResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.SimpleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface MobileApplyCheckRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<SimpleResponse> getResult(@Header("token") String token,@Field("user_id_two")String userId,@Field("status")String status,@Field("apply_id")String applyId,@Field("method")String methodName);
}
