/*
 * Shows each object's toString() as a spinner entry, using the platform's simple_spinner_item row.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 下拉列表的文字选项.
 */
public class SimpleArrayAdapter<T> extends ArrayAdapter<T> {

    public SimpleArrayAdapter(Context context, List<T> objects) {
        super(context, android.R.layout.simple_spinner_item, objects);
    }
}
