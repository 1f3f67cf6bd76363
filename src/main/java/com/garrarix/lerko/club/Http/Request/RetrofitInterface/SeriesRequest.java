/*
 * Form-posts a school id under the key school, not school_id, with the method name and token
 * header. Items decode as Series within a BaseListResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseListResponse;
import com.garrarix.lerko.club.Http.Response.Series;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface SeriesRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseListResponse<Series>> getSeries(@Header("token") String token, @Field("school") String schoolId, @Field("method") String methodName);
}
