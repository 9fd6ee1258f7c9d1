/*
 * Reuses the PartnerSkillFragment list page with a different fixed menu. It overrides items() to
 * return four entries keyed "3-1" to "3-4", each with the same left icon and its own string.
 */
package com.tallanex.yinshengzhanyebao.fragment;

import com.tallanex.yinshengzhanyebao.R;
import com.tallanex.yinshengzhanyebao.jsondto.IconItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 商学院：合伙人运营，固定的几项，点一项打开它的图片.
 */
public class PartnerOperateFragment extends PartnerSkillFragment {

    @Override
    protected List<IconItem> items() {
        List<IconItem> items = new ArrayList<>();
        items.add(new IconItem(R.drawable.icon_left, R.string.bs_3_1, "3-1"));
        items.add(new IconItem(R.drawable.icon_left, R.string.bs_3_2, "3-2"));
        items.add(new IconItem(R.drawable.icon_left, R.string.bs_3_3, "3-3"));
        items.add(new IconItem(R.drawable.icon_left, R.string.bs_3_4, "3-4"));
        return items;
    }
}
