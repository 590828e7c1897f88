// Stand-in for Zendesk Chat's zendesk.chat.Account: whether the chat account has agents online.
package zendesk.chat;

public class Account {
    private final AccountStatus status;

    public Account(AccountStatus status) {
        this.status = status;
    }

    public AccountStatus getStatus() {
        return status;
    }
}
