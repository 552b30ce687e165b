/*
 * Holds an ax instance given to its constructor, which first passes it to c.a, and declares three
 * empty nested classes.
 */
package com.google.firebase.a;

import com.google.android.gms.messages.ax;

public final class a {
    private final ax a;

    public a(ax source) {
        com.google.android.gms.common.internal.c.a(source);
        this.a = source;
    }


    public static class c {
    }

    public static class b {
    }

    public static class a_2 {
    }
}
