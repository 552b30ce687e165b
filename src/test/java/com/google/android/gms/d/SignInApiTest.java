/*
 * Tests, run against the stubs, for bq's two client builders, bt's code-to-Status mapping and a
 * constructor refusing null.
 */
package com.google.android.gms.d;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.o;

import org.junit.Test;

/** The sign-in API definitions of bq, bt's status mapping and firebase.a.a's null check. */
public class SignInApiTest {

    @Test
    public void publicBuilderFallsBackToDefaultOptions() {
        // With null options the client should be public (a true) and hold the shared default bs.a,
        // while a given bs is kept as the same object.
        cc client = bq.c.a(null, null, new o(), null, null, null);
        assertTrue(client.a);
        assertSame(bs.a, client.b);
        bs given = new bs();
        assertSame(given, bq.c.a(null, null, new o(), given, null, null).b);
    }

    @Test
    public void internalBuilderPassesItsBundle() {
        // The Bundle constructor of cc sets b to null and c to the bundle, and here c is expected
        // null.
        cc client = bq.d.a(null, null, new o(), new bq.a(), null, null);
        assertFalse(client.a);
        assertNull(client.c);
    }

    @Test
    public void onlyCodeZeroIsSuccess() {
        assertSame(Status.a, new bt().a());
        assertSame(Status.a, new bt(0, null).a());
        // Any nonzero code, negative too, should give the failure status e.
        assertSame(Status.e, new bt(8, null).a());
        assertSame(Status.e, new bt(-1, null).a());
    }

    @Test
    public void firebaseHolderRefusesNull() {
        assertThrows(NullPointerException.class, () -> new com.google.firebase.a.a(null));
        // Passes only if a non-null argument does not throw.
        new com.google.firebase.a.a(new com.google.android.gms.messages.ax());
    }
}
