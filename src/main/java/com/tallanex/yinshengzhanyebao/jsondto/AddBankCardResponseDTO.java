/*
 * Response to adding a card; it adds no fields, so only the inherited retCode and retMessage come
 * back.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class AddBankCardResponseDTO extends BaseDTO {
}
