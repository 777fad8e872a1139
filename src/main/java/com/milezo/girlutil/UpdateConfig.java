/*
 * Holds one mutable static string, a relative path to an XML file.
 */
package com.milezo.girlutil;

public abstract class UpdateConfig {
    public static String versionPath = "storage.example/appversion.xml";
}
