package solritia.data;

/**
 * Holds the risks text of an action
 */
public class RisksBean {

    private String risks;

    public String getRisks() {
        return risks;
    }

    public void setRisks(String risks) {
        this.risks = risks;
    }
}
