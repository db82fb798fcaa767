// Stand-in for the ig ad SDK: its settings.
package com.ig.sdk;

public class AdsConstants {
    public static boolean isDefaultEnabled = true;
}
