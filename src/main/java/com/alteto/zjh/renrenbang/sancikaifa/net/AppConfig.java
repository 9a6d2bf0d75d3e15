/*
 * Holds app-wide server addresses, a share link and a file name as constants, plus static fields
 * that are not final and that any code may read or write without synchronization, such as
 * location, type and a Context.
 */
package com.alteto.zjh.renrenbang.sancikaifa.net;

import android.content.Context;

public class AppConfig {
    public static final String appHost = "http://203.0.113.10:8080";
    public static final String appHost2 = "http://203.0.113.10:8081";
    public final static String SHARE_URL = "http://203.0.113.10:8080/epreport/evaluate/shareDownload.htm";
    public static final String WIDTH = "375";
    public static final String HEIGHT = "height";
    public static String LocationAddress;
    public static Context context;
    public static String type = "0";
    public static boolean ischecked;
    public static String LocationProvince;
    public static boolean is_in_action_mode=false;
    public static final String SP_FILE_NAME = "lovesay";
}
