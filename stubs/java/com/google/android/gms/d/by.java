// Stand-in for the Play services sign-in callbacks; a is the base class a receiver extends.
package com.google.android.gms.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public interface by {
    void a(Status status);

    void a(Status status, GoogleSignInAccount account);

    void b(Status status);

    void a(com.google.android.gms.common.a result, bt response);

    void a(cf update);

    abstract class a implements by {
    }
}
