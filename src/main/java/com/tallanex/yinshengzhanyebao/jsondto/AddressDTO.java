/*
 * Response wrapping the address list; it is Serializable through BaseDTO, and ArrayList with
 * Serializable Address entries lets the whole list be serialized with it.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.ArrayList;

/**
 * 收货地址列表.
 */
public class AddressDTO extends BaseDTO {
    private ArrayList<Address> merchantAddress;

    public ArrayList<Address> getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(ArrayList<Address> merchantAddress) {
        this.merchantAddress = merchantAddress;
    }
}
