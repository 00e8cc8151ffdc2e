/*
 * Callbacks through which an upload reports the uploaded images' URL info or an error message.
 */
package com.wellador.org.ff.http.api.callback;

import com.wellador.org.ff.http.bean.ImgUrlInfo;

import java.util.List;

/**
 * 图片上传的视图接口
 */
public interface ImageUploadView {
    void onImagesUploaded(List<ImgUrlInfo> imgInfoList);

    void onUploadError(String errorMsg);
}
