/*
 * Writes a bw as field 1 version, field 2 flag and field 3 Scope list. It reads a bw back by
 * looping until the parcel position reaches end, dispatching on the field id from b.a(header).
 * Field 3 is read into a list with Scope.CREATOR, and that list stays null when the field is
 * absent, while unknown ids go to b.b. If reading ends anywhere but exactly at end, a b.a
 * exception is thrown instead of returning a partly filled bw.
 */
package com.google.android.gms.d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

import java.util.ArrayList;

public class bx implements Parcelable.Creator {

  static void a(bw scopes, Parcel parcel, int flags) {
    int headerPos = c.a(parcel);
    c.a(parcel, 1, scopes.a);
    c.a(parcel, 2, scopes.b);
    c.b(parcel, 3, scopes.c, false);
    c.a(parcel, headerPos);
  }

  public bw a(Parcel parcel) {
    int end = b.b(parcel);
    int version = 0;
    boolean flag = false;
    ArrayList scopes = null;
    while (parcel.dataPosition() < end) {
      int header = b.a(parcel);
      switch (b.a(header)) {
        case 1:
          version = b.d(parcel, header);
          break;
        case 2:
          flag = b.c(parcel, header);
          break;
        case 3:
          scopes = b.c(parcel, header, Scope.CREATOR);
          break;
        default:
          b.b(parcel, header);
      }
    }
    if (parcel.dataPosition() == end) {
      return new bw(version, flag, scopes);
    }
    throw new b.a(
        "Overread allowed size end=" + end, parcel);
  }

  public bw[] a(int size) {
    return new bw[size];
  }

  @Override
  public Object createFromParcel(Parcel parcel) {
    return a(parcel);
  }

  @Override
  public Object[] newArray(int size) {
    return a(size);
  }
}
