// Stand-in for the old AdMob SDK: an ad that AdListener hears of.
package com.google.ads;

public interface Ad {
}
