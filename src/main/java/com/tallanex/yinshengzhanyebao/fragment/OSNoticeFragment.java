/*
 * Fills the message-center page with notices of type "9".
 */
package com.tallanex.yinshengzhanyebao.fragment;

/**
 * 消息中心的"系统公告"页
 */
public class OSNoticeFragment extends NoticeListFragment {

    @Override
    protected String noticeType() {
        return "9";
    }
}
