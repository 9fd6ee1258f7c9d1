/*
 * Returns the addresses of uploaded files as a list of Strings, null until set.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

public class UploadFilesResponseDTO extends BaseDTO {
    private List<String> urls;

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
