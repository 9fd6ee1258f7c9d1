/*
 * A three-level tree: each instance holds a code, a name and CityBean children, and each CityBean
 * holds a code, a name and a plain list of area names, so the third level has no codes. Walking
 * from province to city to area takes two nested loops, over cityList and then area, and either
 * list may be null.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

/**
 * 省市区数据中的一个省：行政区划代码、名称与所辖城市，每个城市带它的区县.
 */
public class JsonBean {
    /**
     * code and name are independent; nothing here looks one up from the other.
     */
    private String code;
    private String name;
    private List<CityBean> cityList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public static class CityBean {
        private String code;
        private String name;
        private List<String> area;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
