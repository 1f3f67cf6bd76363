/*
 * Page, size and keyword go in the form body with the method name under the token header, and
 * Retrofit omits a null keyword from the body. Items decode as SquareActiveResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseListResponse;
import com.garrarix.lerko.club.Http.Response.SquareActiveResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface SquareActiveRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseListResponse<SquareActiveResponse>> getSquareActive(@Header("token") String token, @Field("page")String page,@Field("size") String size,@Field("keyword") String keyword,@Field("method") String methodName);
}
