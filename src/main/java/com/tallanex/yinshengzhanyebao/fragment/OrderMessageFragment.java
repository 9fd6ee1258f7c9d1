/*
 * Fills the message-center page with notices of type "1".
 */
package com.tallanex.yinshengzhanyebao.fragment;

/**
 * 消息中心的"订单消息"页
 */
public class OrderMessageFragment extends NoticeListFragment {

    @Override
    protected String noticeType() {
        return "1";
    }
}
