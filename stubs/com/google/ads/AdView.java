// Stand-in for the old AdMob SDK: a banner view that shows a plain placeholder once loaded.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
        setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.YELLOW);
        setTextColor(Color.BLACK);
        setText("AdMob banner");
    }
}
