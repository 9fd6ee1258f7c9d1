/*
 * A response type whose nested row class has no fields, so Gson keeps nothing it reads for a row.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 商户详情的费率行；MyCustomerDetailActivity 只声明了它的列表.
 */
public class MyCustomerDetailDTO extends BaseDTO {

    public static class DtoRateBean {
    }
}
