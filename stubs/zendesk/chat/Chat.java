// Stand-in for Zendesk Chat's zendesk.chat.Chat (a chat service, not rebuilt): no providers until
// init; the account then reads offline, since no agents can be reached.
package zendesk.chat;

import android.content.Context;

import com.zendesk.service.ZendeskCallback;

public enum Chat {
    INSTANCE;

    public interface AccountProvider {
        void getAccount(ZendeskCallback<Account> callback);

        void observeAccount(ObservationScope scope, Observer<Account> observer);
    }

    public interface Providers {
        AccountProvider accountProvider();
    }

    private Providers providers;

    public void init(Context context, String accountKey) {
        final Account offline = new Account(AccountStatus.OFFLINE);
        final AccountProvider accounts = new AccountProvider() {
            @Override
            public void getAccount(ZendeskCallback<Account> callback) {
                callback.onSuccess(offline);
            }

            @Override
            public void observeAccount(ObservationScope scope, Observer<Account> observer) {
                if (!scope.isCancelled()) {
                    observer.update(offline);
                }
            }
        };
        providers = () -> accounts;
    }

    public Providers providers() {
        return providers;
    }
}
