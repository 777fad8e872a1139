/*
 * Percent-decoding helper over URLDecoder with the charset fixed to UTF-8.
 */
package net.norneria.android.common.codec;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * URL编码
 */
public final class UrlCodec {
    /**
     * Percent-decodes s as UTF-8.
     */
    public static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this line cannot be reached.
            throw new AssertionError(e);
        }
    }
}
