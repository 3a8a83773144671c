// Stand-in.
package com.lc.ibps.base.core.util;

import java.util.Map;

public class BeanUtils {
    public static boolean isEmpty(Object o) {
        return o == null || "".equals(o) || o instanceof Map && ((Map<?, ?>) o).isEmpty();
    }

    public static boolean isNotEmpty(Object o) {
        return !isEmpty(o);
    }
}
