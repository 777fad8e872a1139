package com.milezo.girlutil;

public abstract class babyHappy {
    public static boolean ad = false;
    /**
     * Ends in a dot, so it only works with something appended.
     */
    public static String aaa = "http://app-data.";
}
