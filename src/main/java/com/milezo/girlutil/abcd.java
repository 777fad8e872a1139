package com.milezo.girlutil;

public abstract class abcd {
    /**
     * Public and non-final, so any code can reassign this path at runtime.
     */
    public static String ddd = "storage.example/appversion.xml";
}
