/*
 * Filters by status and pages the results. Status, page and size are all sent as strings in the
 * form body, so numbers are converted first; for example, page 1 and size 10 become "1" and "10".
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.Actives;
import com.garrarix.lerko.club.Http.Response.BaseListResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 根据活动状态获取活动信息
 */
public interface ActivesRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseListResponse<Actives>> getActiveByStatus(@Header("token") String token,@Field("status")String status,@Field("page")String page,@Field("size")String size,@Field("method")String methodName);
}
