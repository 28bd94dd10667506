/*
 * MIME type strings for intent sharing, declared as a source-retained annotation so that String
 * parameters can be marked with it.
 */
package com.pribenix.share.third;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShareByIntentContentType {
    String FILE = "*/*";//文件
    String TEXT = "text/plain";//文本
    String IMAGE = "image/*";//图片
    String VIDEO = "video/*";//视频
    String AUDIO = "audio/*";//音频
}
