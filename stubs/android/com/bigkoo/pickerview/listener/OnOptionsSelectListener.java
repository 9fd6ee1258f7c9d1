/*
 * Small replacement for the Android-PickerView library, which no registry serves: told the
 * chosen position of each level when the picker's "确定" is pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
