/*
 * Maps a response with five strings, shortName, crpIdTyp, crpIdNo, email and bankCardNumber, each
 * filled from the key of the same spelling.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

public class SearchRealNameAuthenticationInformationResponseDTO extends BaseDTO {
    private String shortName;
    /**
     * crpIdTyp and crpIdNo are case-sensitive keys; a field renamed to another spelling would
     * silently stay null because Gson skips keys it has no field for.
     */
    private String crpIdTyp;
    private String crpIdNo;
    private String email;
    /**
     * Kept as a String, so the digits arrive as the server wrote them.
     */
    private String bankCardNumber;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCrpIdTyp() {
        return crpIdTyp;
    }

    public void setCrpIdTyp(String crpIdTyp) {
        this.crpIdTyp = crpIdTyp;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }
}
