/*
 * Form-posts an active_id and a member list with the method name under the token header. The reply
 * decodes as a BaseResponse of JoinActiveResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.JoinActiveResponse;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 报名参加活动操作
 * join_member[] 为参加成员列表
 */
public interface JoinActiveRequest {
    /**
     * Retrofit expands the list into one join_member[] pair per element, so an empty list adds no
     * such pair.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse<JoinActiveResponse>> joinActive(@Header("token") String token, @Field("active_id") String activeId, @Field("join_member[]") List<String> joinMember, @Field("method") String methodName);
}
