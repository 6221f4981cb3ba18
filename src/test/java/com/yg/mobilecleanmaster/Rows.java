package com.yg.mobilecleanmaster;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Reads a list's rows as its adapter binds them. */
class Rows {

    /** Each row's texts joined by spaces, "[x] " before them where the box checkId is ticked. */
    static List<String> of(ListView list, int checkId, int... textIds) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            StringBuilder text = new StringBuilder(((CheckBox) row.findViewById(checkId)).isChecked() ? "[x]" : "");
            for (int id : textIds) {
                text.append(text.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }
}
