/*
 * Fills adapter_school_notice rows with each item's content, kind and creation time.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.BusinessSchoolDTO;

import java.util.List;

/**
 * 商学院列表：标题、图文或视频、发布日期.
 */
public class BusinessSchoolAdapter extends CommonAdapter<BusinessSchoolDTO.ContentListBean> {

    public BusinessSchoolAdapter(Context context, List<BusinessSchoolDTO.ContentListBean> list) {
        super(context, list, R.layout.adapter_school_notice);
    }

    @Override
    public void convert(ViewHolder holder, BusinessSchoolDTO.ContentListBean item, int position) {
        holder.setText(R.id.tv_title, item.getContent());
        // A null or "1" group id means picture and text; any other id, such as "2" or "", shows
        // video.
        holder.setText(R.id.tv_kind, item.getGroupId() == null || "1".equals(item.getGroupId()) ? "图文" : "视频");
        holder.setText(R.id.tv_time, item.getCreateTime());
    }
}
