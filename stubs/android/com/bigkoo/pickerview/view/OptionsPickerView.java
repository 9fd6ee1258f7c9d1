/*
 * Small replacement for the Android-PickerView library, which no registry serves: a dialog at
 * the bottom of the screen with one list per level (one, two or three levels; a level's items
 * depend on the positions chosen above it). Tapping an item chooses it and resets the levels
 * below to their first item; "确定" reports the chosen positions to the listener and closes,
 * "取消" closes. Items show as their toString().
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final TextView title;
    private final ListView[] columns = new ListView[3];
    private final int[] selected = new int[3];
    private final int textColorCenter;
    private final int textSize;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, final OnOptionsSelectListener listener, String titleText,
                             int dividerColor, int textColorCenter, int textSize, int cancelColor, int submitColor) {
        this.textColorCenter = textColorCenter;
        this.textSize = textSize;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        Button cancel = button(context, "取消", cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bar.addView(cancel);
        title = new TextView(context);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        final Button submit = button(context, "确定", submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onOptionsSelect(selected[0], selected[1], selected[2], submit);
            }
        });
        bar.addView(submit);
        root.addView(bar);

        LinearLayout lists = new LinearLayout(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220,
                context.getResources().getDisplayMetrics());
        for (int i = 0; i < columns.length; i++) {
            final int level = i;
            columns[i] = new ListView(context);
            columns[i].setDivider(new ColorDrawable(dividerColor));
            columns[i].setDividerHeight(1);
            columns[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selected[level] = position;
                    for (int below = level + 1; below < selected.length; below++) {
                        selected[below] = 0;
                    }
                    refresh();
                }
            });
            lists.addView(columns[i], new LinearLayout.LayoutParams(0, height, 1));
        }
        root.addView(lists);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static Button button(Context context, String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(color);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        selected[0] = selected[1] = selected[2] = 0;
        refresh();
    }

    public void show() {
        dialog.show();
    }

    /** The items of one level under the positions chosen above it, or null if it has none. */
    private List<?> level(int level) {
        List<?> items = level == 0 ? options1 : level == 1 ? options2 : options3;
        for (int above = 0; above < level && items != null; above++) {
            items = selected[above] < items.size() ? (List<?>) items.get(selected[above]) : null;
        }
        return items;
    }

    private void refresh() {
        for (int i = 0; i < columns.length; i++) {
            List<?> items = level(i);
            columns[i].setVisibility(items == null ? View.GONE : View.VISIBLE);
            List<String> texts = new ArrayList<>();
            if (items != null) {
                for (Object item : items) {
                    // Items always show as String.valueOf(item); the library's wheels show
                    // getPickerViewText() for items that implement its IPickerViewData, and
                    // toString() otherwise.
                    texts.add(String.valueOf(item));
                }
            }
            final int chosen = selected[i];
            columns[i].setAdapter(new ArrayAdapter<String>(columns[i].getContext(),
                    android.R.layout.simple_list_item_1, texts) {
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView text = (TextView) super.getView(position, convertView, parent);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                    text.setGravity(Gravity.CENTER);
                    text.setTextColor(position == chosen ? textColorCenter : Color.GRAY);
                    text.setBackgroundColor(position == chosen ? 0xFFE8E8E8 : Color.TRANSPARENT);
                    return text;
                }
            });
            columns[i].setSelection(chosen);
        }
    }
}
