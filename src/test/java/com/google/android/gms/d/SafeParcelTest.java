/*
 * Writes y, bt and bw into an android.os.Parcel and reads them back through each CREATOR.
 * roundTrip writes a value; back rewinds the parcel and reads. Other tests build parcels by hand
 * with calls on c, pairing each returned start with a closing call after the fields. They cover
 * field values after a round trip, parcels with older version numbers and an extra field, reads
 * that run past an object's end, and truncated data.
 */
package com.google.android.gms.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** y, bt and bw through android.os.Parcel with the safe-parcel reader b and writer c. */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {

    static <T> T back(Parcel p, Parcelable.Creator<T> creator) {
        // Writing leaves the position at the end of the data, so reading must restart from 0.
        p.setDataPosition(0);
        return creator.createFromParcel(p);
    }

    static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel p = Parcel.obtain();
        value.writeToParcel(p, 0);
        return back(p, creator);
    }

    @Test
    public void yRoundTrips() {
        y in = new y("key", "", "value", 11L, "label", 3L, -4L, "source", false, true, "extra");
        y out = roundTrip(in, y.CREATOR);
        // a is expected to be 6 although the constructor never received it. The arguments do not
        // map to fields in order: the fourth argument, 11L, is expected in k, and the empty second
        // argument comes back as null in c_3.
        assertEquals(6, out.a);
        assertEquals("key", out.b);
        assertNull(out.c_3);
        assertEquals("value", out.d);
        assertEquals("label", out.e);
        assertEquals(3L, out.f);
        assertEquals(-4L, out.g);
        assertEquals("source", out.h);
        assertFalse(out.i);
        assertTrue(out.j);
        assertEquals(11L, out.k);
        assertEquals("extra", out.l);
        // A null first argument is expected to throw NullPointerException at construction.
        assertThrows(NullPointerException.class,
                () -> new y(null, "a", "v", 0L, "l", 0L, 0L, "s", true, true, "x"));
    }

    static y oldY(int version) {
        Parcel p = Parcel.obtain();
        // start is handed back to c.a(p, start) after the fields, closing the pair around them.
        int start = c.a(p);
        c.a(p, 1, version);
        c.a(p, 2, "key", false);
        c.a(p, 50, 1234L); // a field from a newer writer, skipped
        c.a(p, 9, false);
        c.a(p, 11, 99L);
        c.a(p, start);
        return back(p, y.CREATOR);
    }

    @Test
    public void olderYVersionsGetDefaults() {
        // The parcel always holds false for field 9 and 99 for field 11. Version 2 is expected to
        // read i as true and k as Integer.MIN_VALUE. Version 4 keeps the written false but still
        // gives MIN_VALUE, and version 5 takes the written 99.
        y v2 = oldY(2);
        assertEquals("key", v2.b);
        assertTrue(v2.i);
        assertEquals(Integer.MIN_VALUE, v2.k);
        y v4 = oldY(4);
        assertFalse(v4.i);
        assertEquals(Integer.MIN_VALUE, v4.k);
        assertEquals(99L, oldY(5).k);
    }

    @Test
    public void overreadIsRejected() {
        // The unknown field 7 is closed after the object, so skipping it runs past the object's end.
        Parcel p = Parcel.obtain();
        int object = c.a(p);
        int unknown = c.a(p);
        c.a(p, 1, 5);
        // The object is closed while unknown is still open, so field 2 and unknown's close land
        // after the object's recorded end.
        c.a(p, object);
        c.a(p, 2, "beyond the end", false);
        c.a(p, unknown);
        // The same bytes go to all three creators, and each is expected to throw b.a.
        assertThrows(b.a.class, () -> back(p, y.CREATOR));
        assertThrows(b.a.class, () -> back(p, bt.CREATOR));
        assertThrows(b.a.class, () -> back(p, bw.CREATOR));

        Parcel cut = Parcel.obtain();
        new bt(1, null).writeToParcel(cut, 0);
        // Shrinking the data size by 4 drops the last 4 bytes written, and reading the cut parcel
        // is expected to throw b.a.
        cut.setDataSize(cut.dataSize() - 4);
        assertThrows(b.a.class, () -> back(cut, bt.CREATOR));
    }

    @Test
    public void btAndBwRoundTrip() {
        bt withIntent = roundTrip(new bt(3, new Intent("some.ACTION").putExtra("k", 5)), bt.CREATOR);
        // a comes back as 2, while b() returns the 3 passed to the constructor and c() holds the
        // intent with its extra.
        assertEquals(2, withIntent.a);
        assertEquals(3, withIntent.b());
        assertEquals("some.ACTION", withIntent.c().getAction());
        assertEquals(5, withIntent.c().getIntExtra("k", 0));
        // A bt from the no-argument constructor is expected to come back with a null c().
        assertNull(roundTrip(new bt(), bt.CREATOR).c());

        // bq.e and bq.f are expected back as Scope("profile") and Scope("email"), in that order.
        bw scopes = roundTrip(new bw(1, true, Arrays.asList(bq.e, bq.f)), bw.CREATOR);
        assertEquals(1, scopes.a);
        assertTrue(scopes.b);
        assertEquals(Arrays.asList(new Scope("profile"), new Scope("email")), scopes.c);
        // A null list must come back as null, not as an empty list.
        bw none = roundTrip(new bw(2, false, null), bw.CREATOR);
        assertFalse(none.b);
        assertNull(none.c);
    }
}
