package solritia.data;

/**
 * Holds one action of a key action statement: its verb and what to do, the
 * evidence quality grade, the benefits, the risks and the benefit-harm balance
 */
public class WhatBean {

    private String verbWord;
    private String doWhat;
    private GradeBean grade;
    private BenefitsBean benefits;
    private RisksBean risks;
    private BalanceBean balance;

    public String getVerbWord() {
        return verbWord;
    }

    public void setVerbWord(String verbWord) {
        this.verbWord = verbWord;
    }

    public String getDoWhat() {
        return doWhat;
    }

    public void setDoWhat(String doWhat) {
        this.doWhat = doWhat;
    }

    public GradeBean getGrade() {
        return grade;
    }

    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }

    public BenefitsBean getBenefits() {
        return benefits;
    }

    public void setBenefits(BenefitsBean benefits) {
        this.benefits = benefits;
    }

    public RisksBean getRisks() {
        return risks;
    }

    public void setRisks(RisksBean risks) {
        this.risks = risks;
    }

    public BalanceBean getBalance() {
        return balance;
    }

    public void setBalance(BalanceBean balance) {
        this.balance = balance;
    }
}
