// Stand-in for the Play services API definition: a name, a client builder (b) and a client key (g);
// f is a client, a_2 the API options (a_2.a_3 the optional ones).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.o;

public final class a<O> {
    public <C extends f> a(String name, b<C, O> builder, g<C> key) {
    }

    public interface f {
    }

    public interface a_2 {
        interface a_3 extends a_2 {
        }
    }

    public static final class g<C extends f> {
    }

    public abstract static class b<C extends f, O> {
        public abstract C a(Context context, Looper looper, o settings, O options,
                c.b connectedListener, c.c_2 connectionFailedListener);
    }
}
