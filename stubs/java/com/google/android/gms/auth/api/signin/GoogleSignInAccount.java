// Stand-in for the Play services signed-in Google account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
}
