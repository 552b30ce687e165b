/*
 * Overrides five by.a callbacks with empty bodies, so passing it as a callback discards every
 * status, account, result and update it receives.
 */
package com.google.android.gms.d;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class bv extends by.a {

  @Override
  public void a(Status status) {

  }

  @Override
  public void a(Status status, GoogleSignInAccount account) {

  }

  @Override
  public void b(Status status) {

  }

  @Override
  public void a(com.google.android.gms.common.a result, bt response) {

  }

  @Override
  public void a(cf update) {

  }
}
