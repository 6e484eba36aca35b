// Stand-in for the Haima cloud-play SDK (com.haima.hmcp, not served): only the members this app calls.
package com.haima.hmcp.utils;

public class StatusCallbackUtil {
    public static final String STATUS = "status";
    public static final String DATA = "data";
}
