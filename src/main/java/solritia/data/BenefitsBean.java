package solritia.data;

/**
 * Holds the benefits text of an action
 */
public class BenefitsBean {

    private String benefits;

    public String getBenefits() {
        return benefits;
    }

    public void setBenefits(String benefits) {
        this.benefits = benefits;
    }
}
