// Stand-in for the Facebook SDK's com.facebook.AuthenticationToken: the OpenID token of a login.
package com.facebook;

public class AuthenticationToken {
    private final String token;

    public AuthenticationToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
