/*
 * Uploads a file as a multipart POST to the root path under the token header, sending the method
 * name as a separate part.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.SimpleResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface UploadPicRequest {
    /**
     * The file part has no name in its annotation, so the MultipartBody.Part passed in must carry
     * its own form-data name.
     */
    @Multipart
    @POST("/")
    Observable<SimpleResponse> uploadPic(@Header("token")String token, @Part("method") RequestBody method, @Part MultipartBody.Part formFile);
}
