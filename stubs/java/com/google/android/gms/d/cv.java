// Stand-in for the Play services protocol-buffer parse exception (javanano's InvalidProtocolBufferNanoException).
package com.google.android.gms.d;

import java.io.IOException;

public class cv extends IOException {
    public cv(String message) {
        super(message);
    }
}
