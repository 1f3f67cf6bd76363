/*
 * Searches by name one page at a time. Name, page and size are form fields, with both paging
 * values sent as strings, and items decode as TissueSearchResponse in a BaseListResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseListResponse;
import com.garrarix.lerko.club.Http.Response.TissueSearchResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 通过名称获取体系信息
 */
public interface TissueSearchRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseListResponse<TissueSearchResponse>> getTissueByName(@Header("token") String token, @Field("name")String name, @Field("page")String currentPage, @Field("size")String pageSize, @Field("method")String methodName);

}
