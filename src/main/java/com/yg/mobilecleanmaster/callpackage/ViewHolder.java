/*
 * Caches a call_list row's child views so CallAdapter looks them up once per inflated row; it
 * fills checkBox, callnumber, calltype, name and callerImage.
 */
package com.yg.mobilecleanmaster.callpackage;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yg.mobilecleanmaster.UserAvatar;

public class ViewHolder {
    CheckBox checkBox;
    LinearLayout listCallLog;

    TextView callLog;

    TextView callnumber,callduration,calldate,name;
    ImageView calltype;
    UserAvatar callerImage;
}
