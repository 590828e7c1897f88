// Stand-in for Firebase's com.google.firebase.auth.AuthResult.
package com.google.firebase.auth;

public interface AuthResult {
}
