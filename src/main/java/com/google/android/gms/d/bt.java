/*
 * Parcelable result carrying a format version, an integer status code and an optional Intent. a()
 * maps status 0 to Status.a and any other code to Status.e. writeToParcel defers to bu.a.
 */
package com.google.android.gms.d;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public class bt extends com.google.android.gms.common.internal.safeparcel.a implements com.google.android.gms.common.api.f {
  public static final Parcelable.Creator<bt> CREATOR = new bu();

  final int a;
  private int b;
  private Intent c;

  public bt() {
    this(0, null);
  }

  /**
   * Both public constructors record version 2; the no-argument form means status 0 with no Intent.
   */
  public bt(int statusCode, Intent intent) {
    this(2, statusCode, intent);
  }

  bt(int version, int statusCode, Intent intent) {
    this.a = version;
    this.b = statusCode;
    this.c = intent;
  }

  @Override
  public Status a() {
    return b == 0 ? Status.a : Status.e;
  }

  public int b() {
    return b;
  }

  public Intent c() {
    return c;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    bu.a(this, dest, flags);
  }
}
