/*
 * Registers two APIs with the common API layer, named SignIn.API and SignIn.INTERNAL_API, each
 * paired with its own anonymous a.b implementation that constructs a cc and with its own g<cc>
 * instance. The public one takes bs options. The internal one takes an a and passes on the Bundle
 * it holds. Two Scope constants, profile and email, are defined alongside.
 */
package com.google.android.gms.d;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

public final class bq {
  public static final com.google.android.gms.common.api.a.g<cc> a =
      new com.google.android.gms.common.api.a.g<cc>();
  public static final com.google.android.gms.common.api.a.g<cc> b =
      new com.google.android.gms.common.api.a.g<cc>();
  /**
   * Replaces null options with bs.a before building, so cc gets bs.a rather than null; the third
   * constructor argument is true here and false in d.
   */
  public static final com.google.android.gms.common.api.a.b<cc, bs> c =
      new com.google.android.gms.common.api.a.b<cc, bs>() {
        @Override
        public cc a(
            Context context, Looper looper, com.google.android.gms.common.internal.o options,
            bs apiOptions, com.google.android.gms.common.api.c.b connectedListener,
            com.google.android.gms.common.api.c.c_2 connectionFailedListener) {
          if (apiOptions == null) {
            apiOptions = bs.a;
          }
          return new cc(
              context, looper, true, options, apiOptions, connectedListener, connectionFailedListener);
        }
  };
  /**
   * Unlike c, it does no null check and passes apiOptions.a(), the Bundle held by an a, instead of
   * the options object itself.
   */
  static final com.google.android.gms.common.api.a.b<cc, a> d =
      new com.google.android.gms.common.api.a.b<cc, a>() {
        @Override
        public cc a(
            Context context, Looper looper, com.google.android.gms.common.internal.o options,
            a apiOptions, com.google.android.gms.common.api.c.b connectedListener,
            com.google.android.gms.common.api.c.c_2 connectionFailedListener) {
          return new cc(
              context, looper, false, options, apiOptions.a(), connectedListener,
              connectionFailedListener);
        }
  };
  public static final Scope e = new Scope("profile");
  public static final Scope f = new Scope("email");
  /**
   * g ties SignIn.API to c and a, while h ties SignIn.INTERNAL_API to d and b, so the two APIs
   * never share a g instance.
   */
  public static final com.google.android.gms.common.api.a<bs> g =
      new com.google.android.gms.common.api.a<bs>("SignIn.API", bq.c, bq.a);
  public static final com.google.android.gms.common.api.a<a> h =
      new com.google.android.gms.common.api.a<a>("SignIn.INTERNAL_API", bq.d,
          bq.b);

  /**
   * Options type for h; a() returns the stored Bundle, which d hands to cc.
   */
  public static class a implements com.google.android.gms.common.api.a.a_2.a_3 {
    private Bundle a;

    public Bundle a() {
      return a;
    }
  }
}
