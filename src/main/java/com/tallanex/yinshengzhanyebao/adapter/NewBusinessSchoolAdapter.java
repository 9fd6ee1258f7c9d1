/*
 * Binds notice entries to adapter_school_notice rows, with the content as the title and the
 * creation time as the date.
 */
package com.tallanex.yinshengzhanyebao.adapter;

import android.content.Context;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.NewBusinessSchoolDTO;

import java.util.List;

/**
 * 品牌介绍、产品说明的列表：标题、发布日期.
 */
public class NewBusinessSchoolAdapter extends CommonAdapter<NewBusinessSchoolDTO.ListBean> {

    public NewBusinessSchoolAdapter(Context context, List<NewBusinessSchoolDTO.ListBean> list) {
        super(context, list, R.layout.adapter_school_notice);
    }

    @Override
    public void convert(ViewHolder holder, NewBusinessSchoolDTO.ListBean item, int position) {
        holder.setText(R.id.tv_title, item.getContent());
        // The kind view is cleared on every bind, so a reused row never keeps earlier text there.
        holder.setText(R.id.tv_kind, "");
        holder.setText(R.id.tv_time, item.getCreateTime());
    }
}
