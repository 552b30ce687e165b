/*
 * Writes a bt as fields 1 to 3 (version, status code, Intent) between the two c.a calls that use
 * headerPos. It reads a bt back by looping over fields until the parcel position reaches end,
 * dispatching on the id from b.a(header). Unknown ids are passed to b.b, and absent fields keep 0,
 * 0 and null. A read that finishes past end throws rather than returning a bt.
 */
package com.google.android.gms.d;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

public class bu implements Parcelable.Creator {

  static void a(bt result, Parcel parcel, int flags) {
    int headerPos = c.a(parcel);
    c.a(parcel, 1, result.a);
    c.a(parcel, 2, result.b());
    c.a(parcel, 3, result.c(), flags, false);
    c.a(parcel, headerPos);
  }

  public bt a(Parcel parcel) {
    int end = b.b(parcel);
    int version = 0;
    int statusCode = 0;
    Intent intent = null;
    while (parcel.dataPosition() < end) {
      int header = b.a(parcel);
      switch (b.a(header)) {
        case 1:
          version = b.d(parcel, header);
          break;
        case 2:
          statusCode = b.d(parcel, header);
          break;
        case 3:
          intent = b.a(parcel, header, Intent.CREATOR);
          break;
        default:
          b.b(parcel, header);
      }
    }
    if (parcel.dataPosition() == end) {
      return new bt(version, statusCode, intent);
    }
    throw new b.a(
        "Overread allowed size end=" + end, parcel);

  }

  public bt[] a(int size) {
    return new bt[size];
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
