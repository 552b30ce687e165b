package com.google.android.gms.d;

/**
 * Each nested type is a protobuf-style message: fields are written only when non-null, and parsing
 * stops at tag 0 or at an unknown tag that cannot be skipped.
 */
public interface bo {
  public final static class a extends cw {
    public String a;
    public Boolean b;
    public Boolean c;

    /**
     * Shared empty array, created once under the lock on cu.c so every caller gets the same
     * instance.
     */
    private static volatile a[] d;
    public static a[] a() {
      // Double-checked locking; the field is volatile so a second thread never sees a
      // half-published array.
      if (d == null) {
        synchronized (cu.c) {
          if (d == null) {
            d = new a[0];
          }
        }
      }
      return d;
    }

    public a() {
      b();
    }

    /**
     * Resets every field to unset and marks the cached size (H = -1) as not yet computed, so a
     * reused instance serializes afresh.
     */
    public a b() {
      a = null;
      b = null;
      c = null;
      H = -1;
      return this;
    }

    @Override
    public void a(ct output) throws ct.a {
      if (a != null) {
        output.a(1, a);
      }
      if (b != null) {
        output.a(2, b.booleanValue());
      }
      if (c != null) {
        output.a(3, c.booleanValue());
      }
      super.a(output);
    }

    @Override
    protected int c() {
      int size = super.c();
      if (a != null) {
        size += ct.b(1, a);
      }
      if (b != null) {
        size += ct.b(2, b.booleanValue());
      }
      if (c != null) {
        size += ct.b(3, c.booleanValue());
      }
      return size;
    }

    public a a(cs input) throws cv {
      // Tag 0 ends the input; unknown tags are skipped until one cannot be.
      while (true) {
        // A tag is field number times 8 plus wire type: 10 is field 1 length-delimited, 16 and 24
        // are fields 2 and 3 as varints.
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          default: {
            // When cy.a returns false the current tag ends the message, so parsing returns with
            // what was read so far.
            if (!cy.a(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            a = input.i();
            break;
          }
          case 16: {
            b = input.h();
            break;
          }
          case 24: {
            c = input.h();
            break;
          }
        }
      }
    }

    @Override
    public cw b(cs input) throws cv {
      return a(input);
    }

    @Override
    public boolean equals(Object o) {
      // Fields compare by value and null equals only null, matching hashCode below.
      if (o == this) {
        return true;
      }
      if (!(o instanceof a)) {
        return false;
      }
      a other = (a) o;
      if (a == null) {
        if (other.a != null) {
          return false;
        }
      } else if (!a.equals(other.a)) {
        return false;
      }
      if (b == null) {
        if (other.b != null) {
          return false;
        }
      } else if (!b.equals(other.b)) {
        return false;
      }
      if (c == null) {
        if (other.c != null) {
          return false;
        }
      } else if (!c.equals(other.c)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 17;
      // Mixing in the class name keeps two message types with equal field values from hashing
      // alike.
      hashCode = 31 * hashCode + getClass().getName().hashCode();
      hashCode = 31 * hashCode + (a == null ? 0 : a.hashCode());
      hashCode = 31 * hashCode + (b == null ? 0 : b.hashCode());
      hashCode = 31 * hashCode + (c == null ? 0 : c.hashCode());
      return hashCode;
    }
  }

  public final static class c extends cw {
    public String a;
    public String b;

    private static volatile c[] c;
    public static c[] a() {
      if (c == null) {
        synchronized (cu.c) {
          if (c == null) {
            c = new c[0];
          }
        }
      }
      return c;
    }

    public c() {
      b();
    }

    public c b() {
      a = null;
      b = null;
      H = -1;
      return this;
    }

    @Override
    public void a(ct output) throws ct.a {
      if (a != null) {
        output.a(1, a);
      }
      if (b != null) {
        output.a(2, b);
      }
      super.a(output);
    }

    @Override
    protected int c() {
      int size = super.c();
      if (a != null) {
        size += ct.b(1, a);
      }
      if (b != null) {
        size += ct.b(2, b);
      }
      return size;
    }

    public c a(cs input) throws cv {
      // Tag 0 ends the input; unknown tags are skipped until one cannot be.
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!cy.a(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            a = input.i();
            break;
          }
          // Tag 18 is field 2 length-delimited, read as a string.
          case 18: {
            b = input.i();
            break;
          }
        }
      }
    }

    @Override
    public cw b(cs input) throws cv {
      return a(input);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof c)) {
        return false;
      }
      c other = (c) o;
      if (a == null) {
        if (other.a != null) {
          return false;
        }
      } else if (!a.equals(other.a)) {
        return false;
      }
      if (b == null) {
        if (other.b != null) {
          return false;
        }
      } else if (!b.equals(other.b)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 17;
      hashCode = 31 * hashCode + getClass().getName().hashCode();
      hashCode = 31 * hashCode + (a == null ? 0 : a.hashCode());
      hashCode = 31 * hashCode + (b == null ? 0 : b.hashCode());
      return hashCode;
    }
  }

  /**
   * Repeated fields d, e and f start as the shared empty arrays rather than null.
   */
  public final static class b extends cw {
    public Long a_4;
    public String b;
    public Integer c_3;
    public c[] d;
    public a[] e;
    public bn.a[] f;

    public b() {
      a();
    }

    public b a() {
      a_4 = null;
      b = null;
      c_3 = null;
      d = c.a();
      e = a.a();
      f = bn.a.a();
      H = -1;
      return this;
    }

    @Override
    public void a(ct output) throws ct.a {
      if (a_4 != null) {
        output.b(1, a_4.longValue());
      }
      if (b != null) {
        output.a(2, b);
      }
      if (c_3 != null) {
        output.a(3, c_3.intValue());
      }
      // Null entries inside a repeated array are skipped rather than written.
      if (d != null && d.length > 0) {
        for (int i = 0; i < d.length; i++) {
          c element = d[i];
          if (element != null) {
            output.a(4, element);
          }
        }
      }
      if (e != null && e.length > 0) {
        for (int i = 0; i < e.length; i++) {
          a element = e[i];
          if (element != null) {
            output.a(5, element);
          }
        }
      }
      if (f != null && f.length > 0) {
        for (int i = 0; i < f.length; i++) {
          bn.a element = f[i];
          if (element != null) {
            output.a(6, element);
          }
        }
      }
      super.a(output);
    }

    @Override
    protected int c() {
      int size = super.c();
      if (a_4 != null) {
        // Field 1 is sized with ct.c, the counterpart of the output.b call used to write the long.
        size += ct.c(1, a_4.longValue());
      }
      if (b != null) {
        size += ct.b(2, b);
      }
      if (c_3 != null) {
        size += ct.b(3, c_3.intValue());
      }
      if (d != null && d.length > 0) {
        for (int i = 0; i < d.length; i++) {
          c element = d[i];
          if (element != null) {
            size += ct.b(4, element);
          }
        }
      }
      if (e != null && e.length > 0) {
        for (int i = 0; i < e.length; i++) {
          a element = e[i];
          if (element != null) {
            size += ct.b(5, element);
          }
        }
      }
      if (f != null && f.length > 0) {
        for (int i = 0; i < f.length; i++) {
          bn.a element = f[i];
          if (element != null) {
            size += ct.b(6, element);
          }
        }
      }
      return size;
    }

    public b a(cs input) throws cv {
      // Tag 0 ends the input; unknown tags are skipped until one cannot be.
      while (true) {
        int tag = input.a();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!cy.a(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 is field 1 as a varint, read as a long.
          case 8: {
            a_4 = input.f();
            break;
          }
          case 18: {
            b = input.i();
            break;
          }
          case 24: {
            c_3 = input.g();
            break;
          }
          case 34: {
            // Repeated field: append the consecutive elements to the existing ones.
            int arrayLength = cy.b(input, 34);
            int i = d == null ? 0 : d.length;
            c[] newArray = new c[arrayLength + i];
            if (i != 0) {
              System.arraycopy(d, 0, newArray, 0, i);
            }
            // Every element but the last reads the next tag after itself; that tag is known to
            // repeat this field, so it is consumed here.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new c();
              input.a(newArray[i]);
              input.a();
            }
            // The last element is read without consuming a tag, leaving the next tag to the outer
            // loop.
            newArray[i] = new c();
            input.a(newArray[i]);
            d = newArray;
            break;
          }
          case 42: {
            int arrayLength = cy.b(input, 42);
            int i = e == null ? 0 : e.length;
            a[] newArray = new a[arrayLength + i];
            if (i != 0) {
              System.arraycopy(e, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new a();
              input.a(newArray[i]);
              input.a();
            }
            newArray[i] = new a();
            input.a(newArray[i]);
            e = newArray;
            break;
          }
          case 50: {
            int arrayLength = cy.b(input, 50);
            int i = f == null ? 0 : f.length;
            bn.a[] newArray = new bn.a[arrayLength + i];
            if (i != 0) {
              System.arraycopy(f, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new bn.a();
              input.a(newArray[i]);
              input.a();
            }
            newArray[i] = new bn.a();
            input.a(newArray[i]);
            f = newArray;
            break;
          }
        }
      }
    }

    @Override
    public cw b(cs input) throws cv {
      return a(input);
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof b)) {
        return false;
      }
      b other = (b) o;
      if (a_4 == null) {
        if (other.a_4 != null) {
          return false;
        }
      } else if (!a_4.equals(other.a_4)) {
        return false;
      }
      if (b == null) {
        if (other.b != null) {
          return false;
        }
      } else if (!b.equals(other.b)) {
        return false;
      }
      if (c_3 == null) {
        if (other.c_3 != null) {
          return false;
        }
      } else if (!c_3.equals(other.c_3)) {
        return false;
      }
      // Arrays compare element by element through cu.a.
      if (!cu.a(d, other.d)) {
        return false;
      }
      if (!cu.a(e, other.e)) {
        return false;
      }
      if (!cu.a(f, other.f)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int hashCode = 17;
      hashCode = 31 * hashCode + getClass().getName().hashCode();
      hashCode = 31 * hashCode + (a_4 == null ? 0 : a_4.hashCode());
      hashCode = 31 * hashCode + (b == null ? 0 : b.hashCode());
      hashCode = 31 * hashCode + (c_3 == null ? 0 : c_3.hashCode());
      hashCode = 31 * hashCode + cu.a(d);
      hashCode = 31 * hashCode + cu.a(e);
      hashCode = 31 * hashCode + cu.a(f);
      return hashCode;
    }
  }
}
