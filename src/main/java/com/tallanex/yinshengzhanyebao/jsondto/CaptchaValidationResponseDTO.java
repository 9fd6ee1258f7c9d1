/*
 * Adds no fields; only the inherited code and message come back.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class CaptchaValidationResponseDTO extends BaseDTO {
}
