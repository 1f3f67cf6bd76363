/*
 * Form-posts school_id and name with the method name and token header to the service root. The
 * reply's payload is decoded as a plain String inside BaseResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface AddSeriesRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse<String>> addSeries(@Header("token") String token, @Field("school_id") String schoolId, @Field("name") String name, @Field("method") String methodName);
}
