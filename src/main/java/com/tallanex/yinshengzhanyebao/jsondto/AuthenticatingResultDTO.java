/*
 * Response holding the result of an authentication check: a status, a set of agent and account
 * text fields, and a list of agreements that each pair a name with a URL. All scalar fields are
 * Strings that stay null until set, and the setter stores the agreement list exactly as given.
 */
package com.tallanex.yinshengzhanyebao.jsondto;

import java.util.List;

public class AuthenticatingResultDTO extends BaseDTO {
    /**
     * Text, so compare it as a string; this class defines no status values and does not interpret
     * it.
     */
    private String checkStatus;
    private String agenttype;
    private String contracttype;
    private String shortName;
    private String agentname;
    private String accountName;
    /**
     * Passed through as text like the other fields; this class neither reads nor transforms it.
     */
    private String kek1;
    private String regDate;
    private String crpIdNo;
    private String bankNumber;
    /**
     * Null until set; the setter accepts whatever list or null is passed, so code that iterates it
     * needs a null check.
     */
    private List<AgreementDTO> agreement;

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getAgenttype() {
        return agenttype;
    }

    public void setAgenttype(String agenttype) {
        this.agenttype = agenttype;
    }

    public String getContracttype() {
        return contracttype;
    }

    public void setContracttype(String contracttype) {
        this.contracttype = contracttype;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getAgentname() {
        return agentname;
    }

    public void setAgentname(String agentname) {
        this.agentname = agentname;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getKek1() {
        return kek1;
    }

    public void setKek1(String kek1) {
        this.kek1 = kek1;
    }

    public String getRegDate() {
        return regDate;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public String getCrpIdNo() {
        return crpIdNo;
    }

    public void setCrpIdNo(String crpIdNo) {
        this.crpIdNo = crpIdNo;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setBankNumber(String bankNumber) {
        this.bankNumber = bankNumber;
    }

    public List<AgreementDTO> getAgreement() {
        return agreement;
    }

    public void setAgreement(List<AgreementDTO> agreement) {
        this.agreement = agreement;
    }

    /**
     * Name and URL of one agreement; it does not extend BaseDTO, so it has no result code of its
     * own.
     */
    public static class AgreementDTO {
        private String agreementName;
        private String agreementUrl;

        public String getAgreementName() {
            return agreementName;
        }

        public void setAgreementName(String agreementName) {
            this.agreementName = agreementName;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public void setAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
        }
    }
}
