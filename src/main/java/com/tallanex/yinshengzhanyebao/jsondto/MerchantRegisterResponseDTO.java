/*
 * Declares nothing of its own, so it carries only what BaseDTO provides.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class MerchantRegisterResponseDTO extends BaseDTO {
}
