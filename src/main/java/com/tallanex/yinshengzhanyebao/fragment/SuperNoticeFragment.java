/*
 * Fills the message-center page with notices of type "4".
 */
package com.tallanex.yinshengzhanyebao.fragment;

/**
 * 消息中心的"上级公告"页：上级代理商发给下级的公告
 */
public class SuperNoticeFragment extends NoticeListFragment {

    @Override
    protected String noticeType() {
        return "4";
    }
}
