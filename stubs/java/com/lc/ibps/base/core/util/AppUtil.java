// Stand-in.
package com.lc.ibps.base.core.util;

public class AppUtil {
    public static boolean isTenant() {
        return Boolean.getBoolean("tenant.enabled");
    }
}
