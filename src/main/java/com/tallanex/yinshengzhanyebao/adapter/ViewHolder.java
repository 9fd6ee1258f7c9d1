/*
 * Pairs an inflated row with a cache of its child views. get inflates a new row and tags it with
 * its holder when the list has no row to recycle; otherwise it takes the holder back from the
 * recycled row's tag. Callers then reach children by id through getView, which calls findViewById
 * once per id and serves later lookups from the cache.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * CommonAdapter 的一行：缓存行内查找过的控件，随行视图一起复用.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again when the row is recycled.
        convertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // Expects convertView to be a row created here, since only those carry a ViewHolder tag.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    /**
     * Casts without checking, so viewId must name a TextView or one of its subclasses.
     */
    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    /**
     * Likewise, viewId must name an ImageView.
     */
    public void setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
    }
}
