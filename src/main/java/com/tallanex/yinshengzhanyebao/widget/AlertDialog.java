/*
 * Builds a dialog with a title, a message and up to two buttons through chained setters that
 * return this. builder() must run first: it inflates the views and creates the Dialog that every
 * other setter and show() use, and before it those fields are null. A button's text, visibility
 * and click handler come from its setter, which wraps the caller's listener.
 */
package com.tallanex.yinshengzhanyebao.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tallanex.yinshengzhanyebao.R;

/**
 * 提示框：标题、内容，以及一个或两个按钮；点按钮先关闭提示框，再执行按钮的动作.
 * 用法：new AlertDialog(context).builder().setTitle(..).setMsg(..).setPositiveButton(..).show().
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView title;
    private TextView msg;
    private Button positive;
    private Button negative;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call inflates a new view and a new Dialog, so settings made before a second call are
     * lost.
     */
    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        title = (TextView) view.findViewById(R.id.alert_title);
        msg = (TextView) view.findViewById(R.id.alert_msg);
        positive = (Button) view.findViewById(R.id.alert_positive);
        negative = (Button) view.findViewById(R.id.alert_negative);
        dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(view);
        return this;
    }

    public AlertDialog setTitle(String text) {
        title.setText(text);
        // Only the title is made visible here; setMsg leaves the message view's visibility as the
        // layout sets it.
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String text) {
        msg.setText(text);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return button(positive, text, listener);
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return button(negative, text, listener);
    }

    private AlertDialog button(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the caller's listener runs, so the listener can
                // open another dialog while this one is already closed; a null listener only
                // closes the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }
}
