/*
 * Posts an active_id and a user_id with the method name and token header to the service root. The
 * reply is read as a SimpleResponse with no typed payload.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.SimpleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 申请活动用户手机号接口
 */
public interface ApplyActiveUserMobileRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<SimpleResponse> applyUserMobile(@Header("token") String token, @Field("active_id")String activeId, @Field("user_id")String userId, @Field("method")String methodName);

}
