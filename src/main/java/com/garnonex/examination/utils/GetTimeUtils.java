/*
 * Formats the current time as an HH:mm:ss string, taken either from the device clock or from the
 * Date header of an HTTP response. Both methods share one static SimpleDateFormat in the default
 * locale.
 */
package com.garnonex.examination.utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GetTimeUtils {
    /**
     * Only hours, minutes and seconds are kept and the date part is dropped, e.g. 14:05:09.
     */
    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    /**
     * 获取系统时间
     */
    public static String getSysTime() {
        Date date = new Date(System.currentTimeMillis());
        String text = simpleDateFormat.format(date);
        return text;
    }

    /**
     * 获取网络时间
     */
    public static String getNetTime() {
        URL url = null;//取得资源对象
        try {
            // This is a blocking network call, so Android requires it to run off the main thread.
            url = new URL("http://www.ntsc.ac.cn");
            HttpURLConnection uc = (HttpURLConnection) url.openConnection();//生成连接对象
            uc.setRequestMethod("GET");
            uc.setConnectTimeout(5000);
            // Any status other than 200, or an IOException, falls through to the empty string.
            if (uc.getResponseCode() == 200) {
                // getDate returns the response's Date header in epoch milliseconds, or 0 when the
                // header is absent.
                long ld = uc.getDate(); //取得网站日期时间
                Date date = new Date(ld); //转换为标准时间对象

                String text = simpleDateFormat.format(date);
                return text;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }
}
