/*
 * Form-posts a tissue_id with the method name under the token header to the root path. The reply
 * is a BaseResponse holding one TissueDetailResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.TissueDetailResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 获取体系详细信息
 */
public interface TissueDetailRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse<TissueDetailResponse>> getTissueDetail(@Header("token") String token,@Field("tissue_id") String tissueId,@Field("method")String methodName);
}
