/*
 * Supplies notice type "0" to NoticeListFragment, which does the rest.
 */
package com.tallanex.yinshengzhanyebao.fragment;

/**
 * 消息中心的"激活商户"页
 */
public class ActiveMerchantFragment extends NoticeListFragment {

    @Override
    protected String noticeType() {
        return "0";
    }
}
