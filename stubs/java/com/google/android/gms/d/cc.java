// Stand-in for the Play services sign-in client that bq's builders make. There is no sign-in service
// here: a sign-in request is answered at once with a failed response.
package com.google.android.gms.d;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.c;
import com.google.android.gms.common.internal.o;

public class cc implements br {
    final boolean a;
    final bs b;
    final Bundle c;

    public cc(Context context, Looper looper, boolean publicApi, o settings, bs options,
            c.b connected, c.c_2 failed) {
        this(publicApi, options, null);
    }

    public cc(Context context, Looper looper, boolean publicApi, o settings, Bundle options,
            c.b connected, c.c_2 failed) {
        this(publicApi, null, options);
    }

    private cc(boolean publicApi, bs options, Bundle bundle) {
        a = publicApi;
        b = options;
        c = bundle;
    }

    @Override
    public void a(by callback) {
        callback.a(new com.google.android.gms.common.a(), new bt(8, null));
    }

    @Override
    public void h() {
    }
}
