package solritia.data;

/**
 * Holds the balance text of an action
 */
public class BalanceBean {

    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
