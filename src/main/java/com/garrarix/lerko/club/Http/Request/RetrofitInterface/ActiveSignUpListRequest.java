/*
 * Form-posts one active_id with the method name to the root path under the token header. The
 * result arrives as a BaseListResponse of ActiveSignUpListResponse items, observed through RxJava.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.ActiveSignUpListResponse;
import com.garrarix.lerko.club.Http.Response.BaseListResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 查看活动报名人员
 */
public interface ActiveSignUpListRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseListResponse<ActiveSignUpListResponse>> getActiveSignPeople(@Header("token") String token, @Field("active_id")String id, @Field("method")String methodName);
}
