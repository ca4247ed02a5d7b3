/*
 * Holds the app file's save path as a reassignable static string.
 */
package com.lanretor.sunupdate;

public class Config {

    /** * app路径 */
    public static String saveFilePath = "";

}
