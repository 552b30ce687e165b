// Stand-in for the Play services OAuth scope: a Parcelable holding the scope's name.
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Scope implements Parcelable {
    public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel p) {
            return new Scope(p.readString());
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    private final String name;

    /**
     * Unlike Play services, which refuses a null or empty name, this stub takes any name.
     */
    public Scope(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && name.equals(((Scope) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(name);
    }
}
