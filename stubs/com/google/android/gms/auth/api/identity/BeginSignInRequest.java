// Stand-in for Play services' com.google.android.gms.auth.api.identity.BeginSignInRequest: what a
// One Tap sign-in asks for.
package com.google.android.gms.auth.api.identity;

/**
 * Only Google ID token options and auto-select are kept; the Play services request also carries
 * password and passkey options and more.
 */
public final class BeginSignInRequest {
    final GoogleIdTokenRequestOptions googleIdTokenRequestOptions;
    final boolean autoSelectEnabled;

    private BeginSignInRequest(GoogleIdTokenRequestOptions options, boolean autoSelectEnabled) {
        this.googleIdTokenRequestOptions = options;
        this.autoSelectEnabled = autoSelectEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private GoogleIdTokenRequestOptions options;
        private boolean autoSelectEnabled;

        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
            this.options = options;
            return this;
        }

        public Builder setAutoSelectEnabled(boolean enabled) {
            autoSelectEnabled = enabled;
            return this;
        }

        public BeginSignInRequest build() {
            return new BeginSignInRequest(options, autoSelectEnabled);
        }
    }

    /**
     * Lacks the nonce and linked-service settings of Play services' options.
     */
    public static final class GoogleIdTokenRequestOptions {
        final boolean supported;
        final String serverClientId;
        final boolean filterByAuthorizedAccounts;

        private GoogleIdTokenRequestOptions(boolean supported, String serverClientId, boolean filterByAuthorizedAccounts) {
            this.supported = supported;
            this.serverClientId = serverClientId;
            this.filterByAuthorizedAccounts = filterByAuthorizedAccounts;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private boolean supported;
            private String serverClientId;
            private boolean filterByAuthorizedAccounts = true;

            public Builder setSupported(boolean supported) {
                this.supported = supported;
                return this;
            }

            public Builder setServerClientId(String serverClientId) {
                this.serverClientId = serverClientId;
                return this;
            }

            public Builder setFilterByAuthorizedAccounts(boolean filter) {
                filterByAuthorizedAccounts = filter;
                return this;
            }

            public GoogleIdTokenRequestOptions build() {
                return new GoogleIdTokenRequestOptions(supported, serverClientId, filterByAuthorizedAccounts);
            }
        }
    }
}
