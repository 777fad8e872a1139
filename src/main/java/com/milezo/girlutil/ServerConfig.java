/*
 * Holds two mutable static settings: an ad flag, false by default, and a URL prefix string.
 */
package com.milezo.girlutil;

public abstract class ServerConfig {
    public static boolean ad = false;
    public static String baseUrl = "http://app-data.";
}
