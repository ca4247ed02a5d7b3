/* Stand-in for the youth Banner 1.4.x library (com.youth.banner; not on Maven Central, Debian or npm in a
 * form reachable here). Small: keeps only the members the app calls. */
package com.youth.banner;

/** Values for Banner#setBannerStyle. */
public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
}
