// Stand-in for Zendesk Chat's zendesk.chat.AccountStatus.
package zendesk.chat;

public enum AccountStatus {
    ONLINE,
    OFFLINE
}
