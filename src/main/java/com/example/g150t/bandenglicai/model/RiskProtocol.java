package com.example.g150t.bandenglicai.model;

/**
 * 风险揭示书
 */
public class RiskProtocol {

    /**
     * The only field. It is null until setLoanRiskProtocol runs.
     */
    private String loanRiskProtocol;

    public void setLoanRiskProtocol(String loanRiskProtocol) {
        this.loanRiskProtocol = loanRiskProtocol;
    }

    public String getLoanRiskProtocol() {
        return loanRiskProtocol;
    }
}
