/*
 * Posts the tissue id under the key tissue, not tissue_id, plus an is_manage flag passed as a
 * string, with the method name and token header. The reply decodes as a BaseResponse of
 * TissueMemberList.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.TissueMemberList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 获取体系成员接口
 */
public interface TissueMemberRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse<TissueMemberList>> getTissueMember(@Header("token") String token,@Field("tissue") String tissueId,@Field("is_manage") String manage,@Field("method") String methodName);
}
