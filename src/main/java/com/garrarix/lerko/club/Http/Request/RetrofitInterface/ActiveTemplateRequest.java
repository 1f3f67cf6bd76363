/*
 * Form-posts an active_id and the method name to the base URL root with the token header. The
 * reply decodes as a BaseResponse holding one ActiveTemplateResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.ActiveTemplateResponse;
import com.garrarix.lerko.club.Http.Response.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 获取活动模板接口
 */
public interface ActiveTemplateRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse<ActiveTemplateResponse>> getActiveTemplate(@Header("token") String token, @Field("active_id")String id,@Field("method")String methodName);
}
