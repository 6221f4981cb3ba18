package com.yg.mobilecleanmaster;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The caller's picture in a call_list row.
 */
public class UserAvatar extends ImageView {

    public UserAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
