/*
 * Holds the default country dialing code, kept non-final so callers can reassign it.
 */
package com.lanretor.baselibrary.selectcountry;

public class Constants {

    public static String COUNTRYNUMBER = "+86";  // 默认国家号码86
}
