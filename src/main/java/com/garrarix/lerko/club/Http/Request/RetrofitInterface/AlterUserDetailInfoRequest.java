/*
 * Posts province_id, school_id, series and name in one form body. Retrofit drops a field whose
 * argument is null, so passing null leaves that key out of the request entirely.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.SimpleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 修改个人信息接口
 */
public interface AlterUserDetailInfoRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<SimpleResponse> alterUserDetailInfo(@Header("token")String token,@Field("province_id")String provinceId,@Field("school_id")String schoolId,@Field("series") String series,@Field("name") String name,@Field("method") String methodName);
}
