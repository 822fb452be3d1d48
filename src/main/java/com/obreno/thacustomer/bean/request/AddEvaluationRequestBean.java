/*
 * Holds the six String fields of an evaluation request. Each setter stores its value as given, so
 * nothing here checks the score's range or that the waybill and salesman are set.
 */
package com.obreno.thacustomer.bean.request;

/**
 * Body of evaluation/add: the waybill, the salesman rated, the score, the reasons picked (reasonType) and the text.
 */
public class AddEvaluationRequestBean {
    private String evaluationType;
    private String billcode;
    private String salesMan;
    /**
     * A String, not a number, so whatever text the caller sets goes out unchanged and the caller
     * formats the score.
     */
    private String evaluationScore;
    private String evaluationContent;
    /**
     * Though several reasons can be picked, they share this one String, so the caller decides how
     * they are joined into it.
     */
    private String reasonType;

    public String getEvaluationType() {
        return evaluationType;
    }

    public void setEvaluationType(String evaluationType) {
        this.evaluationType = evaluationType;
    }

    public String getBillcode() {
        return billcode;
    }

    public void setBillcode(String billcode) {
        this.billcode = billcode;
    }

    public String getSalesMan() {
        return salesMan;
    }

    public void setSalesMan(String salesMan) {
        this.salesMan = salesMan;
    }

    public String getEvaluationScore() {
        return evaluationScore;
    }

    public void setEvaluationScore(String evaluationScore) {
        this.evaluationScore = evaluationScore;
    }

    public String getEvaluationContent() {
        return evaluationContent;
    }

    public void setEvaluationContent(String evaluationContent) {
        this.evaluationContent = evaluationContent;
    }

    public String getReasonType() {
        return reasonType;
    }

    public void setReasonType(String reasonType) {
        this.reasonType = reasonType;
    }
}
