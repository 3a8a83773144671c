// Stand-in.
package com.lc.ibps.base.core.util.string;

public class StringFormater {
    public static String desensitizMobile(String s) {
        return s == null ? null : s.replaceAll("^(\\d{3})\\d{4}(\\d{4})$", "$1****$2");
    }
}
