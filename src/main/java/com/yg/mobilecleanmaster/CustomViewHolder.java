/*
 * Groups one row's icon and its name, size, cache and junk text views.
 */
package com.yg.mobilecleanmaster;

import android.widget.ImageView;
import android.widget.TextView;

public class CustomViewHolder {
    ImageView appIcon;
    TextView appName,appSize;
    TextView cacheSize;
    TextView junkSize;

}
