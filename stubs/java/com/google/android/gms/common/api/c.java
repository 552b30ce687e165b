// Stand-in for the Play services API client; b is its connection callback, c_2 its connection-failed
// listener.
package com.google.android.gms.common.api;

public abstract class c {
    public interface b {
    }

    public interface c_2 {
    }
}
