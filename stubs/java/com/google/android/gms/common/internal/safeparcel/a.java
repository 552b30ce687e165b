// Stand-in for the Play services safe-parcel base class: a Parcelable written field by field.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class a implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
