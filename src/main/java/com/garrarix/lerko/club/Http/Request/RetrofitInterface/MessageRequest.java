/*
 * Requests one page: page and size travel as strings in the form body beside the method name, with
 * the token as a header. Items arrive as MessageResponse inside a BaseListResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseListResponse;
import com.garrarix.lerko.club.Http.Response.MessageResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface MessageRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseListResponse<MessageResponse>> getMessage(@Header("token") String token,@Field("page")String page,@Field("size")String pageCount,@Field("method")String methodName);
}
