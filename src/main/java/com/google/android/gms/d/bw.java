/*
 * Parcelable holding a version, a boolean flag and a list of Scope values, all final and set only
 * through the package-private constructor. Writing is delegated to bx.a, and bx rebuilds instances
 * from a parcel.
 */
package com.google.android.gms.d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import java.util.List;

public class bw extends com.google.android.gms.common.internal.safeparcel.a {
  public static final Parcelable.Creator<bw> CREATOR = new bx();
  final int a;
  final boolean b;
  final List<Scope> c;

  bw(int version, boolean flag, List<Scope> scopes) {
    this.a = version;
    this.b = flag;
    this.c = scopes;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    bx.a(this, dest, flags);
  }
}
