/*
 * Response with a list of content entries; each entry holds a group id, text, a creation time and
 * a list of address strings whose meaning depends on the group.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 商学院列表：groupId 为 1（或空）的一条是图文，dataList 是它的各页地址；为 2 的是视频，dataList 的第一项是视频地址.
 */
public class BusinessSchoolDTO extends BaseDTO {
    private List<ContentListBean> contentList;

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<ContentListBean> contentList) {
        this.contentList = contentList;
    }

    public static class ContentListBean {
        /**
         * Text, so compare it as a string, e.g. "2".equals(groupId); that call returns false for a
         * null id without throwing.
         */
        private String groupId;
        private String content;
        private String createTime;
        /**
         * May be null or empty, so reading the first item of a video entry needs a size check
         * first, or get(0) throws.
         */
        private List<String> dataList;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<String> getDataList() {
            return dataList;
        }

        public void setDataList(List<String> dataList) {
            this.dataList = dataList;
        }
    }
}
