package com.tallanex.yinshengzhanyebao.jsondto;

/**
 * 提现应答.
 */
public class ProfitDrawResponseDTO extends BaseDTO {
}
