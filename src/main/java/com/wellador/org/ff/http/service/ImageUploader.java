/*
 * Holds only the callback that ImageUploaderImpl uses to report either the uploaded images' URL
 * infos or an error message.
 */
package com.wellador.org.ff.http.service;

import com.wellador.org.ff.http.bean.ImgUrlInfo;

import java.util.List;

public interface ImageUploader {

    interface ImageUploadCallback {

        void onUploadSuccess(List<ImgUrlInfo> imgUrls);

        void onUploadError(String errorMsg);
    }
}
