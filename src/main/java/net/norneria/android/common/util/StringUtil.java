package net.norneria.android.common.util;

/**
 * 字符串工具
 */
public final class StringUtil {
    /**
     * @return true for null or ""
     */
    public static boolean isEmpty(String s) {
        // Whitespace-only text is not treated as empty.
        return s == null || s.length() == 0;
    }
}
