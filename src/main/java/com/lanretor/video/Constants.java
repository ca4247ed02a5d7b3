/*
 * Derives download folders for audio, images, PDFs and an image cache under the external storage
 * root, and holds the database passphrase and encryption switch read by DbAVUtils and DbPlayUtils.
 */
package com.lanretor.video;

import android.os.Environment;

public class Constants {

    /**
     * Read once at class load; the trailing slash lets subfolders be appended directly.
     */
    public static final String SD_PATH = Environment.getExternalStorageDirectory().getPath() + "/";

    //音视频存放本地目录
    public static final String AUDIO_PATH = SD_PATH + "facedownload/audio/";  // 存放音频目录
    //图片存放目录
    public static final String LOGO_PATH = SD_PATH + "facedownload/img/";
    //PDF: 存放本地目录
    public static final String PDF_PATH = SD_PATH + "facedownload/pdf/";   //存放PDF 目录
    //缓存目录
    public static final String CACHE = LOGO_PATH + "cache/";       //存放缓存目录

    //数据库加密口令
    public static final String SEED = "YOUR_DB_PASSWORD";
    //是否加密数据库 默认加密
    public static final boolean ENCRYPTED = true;
}
