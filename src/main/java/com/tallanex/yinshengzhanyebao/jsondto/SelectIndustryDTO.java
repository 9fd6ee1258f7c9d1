/*
 * Maps a response with two IndustryInfo lists under the keys list and dto; either is null when its
 * key is absent.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

public class SelectIndustryDTO extends BaseDTO {
    private List<IndustryInfo> list;
    private List<IndustryInfo> dto;

    public List<IndustryInfo> getList() {
        return list;
    }

    public void setList(List<IndustryInfo> list) {
        this.list = list;
    }

    public List<IndustryInfo> getDto() {
        return dto;
    }

    public void setDto(List<IndustryInfo> dto) {
        this.dto = dto;
    }
}
