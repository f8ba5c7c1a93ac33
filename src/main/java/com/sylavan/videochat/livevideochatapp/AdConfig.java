/*
 * Static, mutable settings shared by the whole process. AppRun.serve overwrites SERVER_URL at run
 * time, so code should read it when it needs it, not keep a copy.
 */
package com.sylavan.videochat.livevideochatapp;

/*
 * ad unit ids and links taken from the server's config, and the server's address
 * */
public class AdConfig {
    // base address of the app's server; the start and the tests point it at the stand-in on 127.0.0.1
    public static String SERVER_URL = "http://203.0.113.10/";
    public static boolean isActive_adMob = true;
    public static boolean ADMOB_FETCH_IDS = false;
    public static String ADMOB_INTER_AD;
    public static String ADMOB_BANNER_AD;
    public static String ADMOB_NATIVE_AD;
    public static String MOREAPPS;
    public static String PRIVACY_POLICY;
}
