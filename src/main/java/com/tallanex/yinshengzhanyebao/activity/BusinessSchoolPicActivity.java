/*
 * Reuses NewBusinessSchoolPicActivity by rewriting its own launch intent. The "data" IconItem
 * becomes the "title" and "url" extras, e.g. code 1-1 gives the file 1-1.png.
 */
package com.tallanex.yinshengzhanyebao.activity;

import android.os.Bundle;

import com.tallanex.yinshengzhanyebao.jsondto.IconItem;
import com.tallanex.yinshengzhanyebao.net.ActionOfUrl;

/**
 * 商学院固定列表一项（"data"）的图片：标题是它的名称，图片按它的编号从服务器取.
 */
public class BusinessSchoolPicActivity extends NewBusinessSchoolPicActivity {

    /**
     * 商学院固定列表的文件地址，如 schoolFile("1-1.png").
     */
    public static String schoolFile(String name) {
        return ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "files/school/" + name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IconItem item = (IconItem) getIntent().getSerializableExtra("data");
        getIntent().putExtra("title", getResources().getString(item.getNameId()));
        getIntent().putExtra("url", schoolFile(item.getCode() + ".png"));
        // The extras are written before super.onCreate, so they are already in the intent when the
        // parent's onCreate runs.
        super.onCreate(savedInstanceState);
    }
}
