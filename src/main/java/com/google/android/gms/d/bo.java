/*
 * Defines three protocol-buffer nano messages that serialize, size, parse, compare and hash
 * themselves. Message b is the outer one. Beside a uint64, a string and an int32, it holds
 * repeated c (field 4), a (field 5) and bn.a (field 6) submessages. Each repeated field is written
 * and sized per element and parsed by appending to its array. Each class resets through a method
 * called from its constructor, which clears scalars to null and, in b, points the arrays at the
 * shared zero-length arrays from the static a() methods. Null scalars and null array elements are
 * skipped both when writing and when sizing, so the two stay in step.
 */
package com.google.android.gms.d;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface bo {
  /**
   * Message with an optional string as field 1 and two optional booleans as fields 2 and 3; the
   * String and Boolean wrappers let null stand for a field that was never set, which writeTo then
   * leaves out.
   */
  public final static class a extends MessageNano {
    public String a;
    public Boolean b;
    public Boolean c;

    /**
     * Shared empty array, created once under the lock on InternalNano.LAZY_INIT_LOCK so every
     * caller gets the same instance.
     */
    private static volatile a[] d;
    /**
     * Double-checked locking: the first null test skips the lock once the array exists, and the
     * second, inside the lock, stops two threads that both passed the first test from each
     * creating an array.
     */
    public static a[] a() {
      if (d == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (d == null) {
            d = new a[0];
          }
        }
      }
      return d;
    }

    /**
     * Construction delegates to b(), so a fresh instance starts with all fields null and its size
     * not yet computed.
     */
    public a() {
      b();
    }

    /**
     * Resets every field to unset and marks the cached size (cachedSize = -1) as not yet computed,
     * so a reused instance serializes afresh.
     */
    public a b() {
      a = null;
      b = null;
      c = null;
      cachedSize = -1;
      return this;
    }

    /**
     * Fields are written in ascending field-number order and only when non-null; for example a =
     * "x", b = null, c = true writes field 1 and field 3 only.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (a != null) {
        output.writeString(1, a);
      }
      if (b != null) {
        output.writeBool(2, b.booleanValue());
      }
      if (c != null) {
        output.writeBool(3, c.booleanValue());
      }
      super.writeTo(output);
    }

    /**
     * Must count exactly the fields writeTo emits, using the same null tests, because a parent
     * writing this message as a nested field puts this size in front of its bytes.
     */
    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (a != null) {
        size += CodedOutputByteBufferNano.computeStringSize(1, a);
      }
      if (b != null) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, b.booleanValue());
      }
      if (c != null) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, c.booleanValue());
      }
      return size;
    }

    public a mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Tag 0 ends the input; unknown tags are skipped until one cannot be.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // When WireFormatNano.parseUnknownField returns false the current tag ends the message,
            // so parsing returns with what was read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // A tag is the field number shifted left three bits ORed with the wire type, so 10 = 1
          // << 3 | 2 is field 1 as a length-delimited string.
          case 10: {
            a = input.readString();
            break;
          }
          // Tag 16 = 2 << 3 | 0 is field 2 as a varint; a second occurrence overwrites the earlier
          // value.
          case 16: {
            b = input.readBool();
            break;
          }
          // Tag 24 = 3 << 3 | 0 is field 3 as a varint.
          case 24: {
            c = input.readBool();
            break;
          }
        }
      }
    }

    /**
     * Two instances are equal when each field is null in both or equal by value; any object that
     * is not an a, including null, is unequal.
     */
    @Override
    public boolean equals(Object o) {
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

    /**
     * Starts at 17 and folds in the class name, then each field with multiplier 31; null fields
     * contribute 0, which matches equals treating two nulls as equal.
     */
    @Override
    public int hashCode() {
      int hashCode = 17;
      hashCode = 31 * hashCode + getClass().getName().hashCode();
      hashCode = 31 * hashCode + (a == null ? 0 : a.hashCode());
      hashCode = 31 * hashCode + (b == null ? 0 : b.hashCode());
      hashCode = 31 * hashCode + (c == null ? 0 : c.hashCode());
      return hashCode;
    }
  }

  /**
   * Message with two optional strings, field 1 (tag 10) and field 2 (tag 18 = 2 << 3 | 2), using
   * the same null-skipping write, size, parse, equals and hash scheme as a.
   */
  public final static class c extends MessageNano {
    public String a;
    public String b;

    /**
     * Shared zero-length array returned by a(), created lazily under the same lock and double
     * check as in class a.
     */
    private static volatile c[] c;
    public static c[] a() {
      if (c == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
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

    /**
     * Clears both strings and sets cachedSize to -1 so the next size query recomputes rather than
     * reusing a value from earlier contents.
     */
    public c b() {
      a = null;
      b = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (a != null) {
        output.writeString(1, a);
      }
      if (b != null) {
        output.writeString(2, b);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (a != null) {
        size += CodedOutputByteBufferNano.computeStringSize(1, a);
      }
      if (b != null) {
        size += CodedOutputByteBufferNano.computeStringSize(2, b);
      }
      return size;
    }

    public c mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Tag 0 ends the input; unknown tags are skipped until one cannot be.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          case 10: {
            a = input.readString();
            break;
          }
          case 18: {
            b = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Same null-aware comparison as a.equals, applied to the two strings.
     */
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
   * Outer message: field 1 is a uint64 held in a Long, field 2 a string, field 3 an int32, and
   * fields 4 to 6 are repeated submessages held as arrays of c, a and bn.a.
   */
  public final static class b extends MessageNano {
    public Long a_4;
    public String b;
    public Integer c_3;
    public c[] d;
    public a[] e;
    public bn.a[] f;

    /**
     * Delegates to a(), so a new instance has null scalars and zero-length, not null, arrays.
     */
    public b() {
      a();
    }

    /**
     * The arrays get the shared zero-length instances rather than null; writeTo,
     * computeSerializedSize and mergeFrom all test for null as well, so a caller may also assign
     * null.
     */
    public b a() {
      a_4 = null;
      b = null;
      c_3 = null;
      d = c.a();
      e = a.a();
      f = bn.a.a();
      cachedSize = -1;
      return this;
    }

    /**
     * Each repeated field writes one tagged, length-prefixed entry per non-null element, so d =
     * {x, null, y} produces two field-4 entries and the null is dropped.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (a_4 != null) {
        output.writeUInt64(1, a_4.longValue());
      }
      if (b != null) {
        output.writeString(2, b);
      }
      if (c_3 != null) {
        output.writeInt32(3, c_3.intValue());
      }
      if (d != null && d.length > 0) {
        for (int i = 0; i < d.length; i++) {
          c element = d[i];
          if (element != null) {
            output.writeMessage(4, element);
          }
        }
      }
      if (e != null && e.length > 0) {
        for (int i = 0; i < e.length; i++) {
          a element = e[i];
          if (element != null) {
            output.writeMessage(5, element);
          }
        }
      }
      if (f != null && f.length > 0) {
        for (int i = 0; i < f.length; i++) {
          bn.a element = f[i];
          if (element != null) {
            output.writeMessage(6, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (a_4 != null) {
        // Field 1 is sized with computeInt64Size, the counterpart of the output.writeUInt64 call
        // used to write the long.
        size += CodedOutputByteBufferNano.computeInt64Size(1, a_4.longValue());
      }
      if (b != null) {
        size += CodedOutputByteBufferNano.computeStringSize(2, b);
      }
      if (c_3 != null) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, c_3.intValue());
      }
      // Null elements are skipped here exactly as in writeTo, keeping the computed size equal to
      // the bytes written.
      if (d != null && d.length > 0) {
        for (int i = 0; i < d.length; i++) {
          c element = d[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, element);
          }
        }
      }
      if (e != null && e.length > 0) {
        for (int i = 0; i < e.length; i++) {
          a element = e[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, element);
          }
        }
      }
      if (f != null && f.length > 0) {
        for (int i = 0; i < f.length; i++) {
          bn.a element = f[i];
          if (element != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, element);
          }
        }
      }
      return size;
    }

    public b mergeFrom(CodedInputByteBufferNano input) throws IOException {
      // Tag 0 ends the input; unknown tags are skipped until one cannot be.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
          // Tag 8 = 1 << 3 | 0 is field 1 as a varint, read as an unsigned 64-bit value into the
          // Long.
          case 8: {
            a_4 = input.readUInt64();
            break;
          }
          case 18: {
            b = input.readString();
            break;
          }
          case 24: {
            c_3 = input.readInt32();
            break;
          }
          case 34: {
            // Repeated field: append the consecutive elements to the existing ones.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            // getRepeatedFieldArrayLength counts how many tag-34 entries follow back to back,
            // starting at the current one. Example: d has 2 elements and 3 entries follow, so
            // newArray has 5 slots and elements 0 and 1 are copied. The loop fills 2 and 3,
            // reading the next tag after each. Slot 4 is filled without reading a tag, which
            // leaves the tag after the run to the outer loop.
            int i = d == null ? 0 : d.length;
            c[] newArray = new c[arrayLength + i];
            if (i != 0) {
              System.arraycopy(d, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new c();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new c();
            input.readMessage(newArray[i]);
            // The elements go into a new array that is then assigned, so the previous array,
            // possibly the shared zero-length one from c.a(), is never written into.
            d = newArray;
            break;
          }
          // Tag 42 = 5 << 3 | 2 is field 5, appended with the same scheme as field 4, for a
          // elements.
          case 42: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
            int i = e == null ? 0 : e.length;
            a[] newArray = new a[arrayLength + i];
            if (i != 0) {
              System.arraycopy(e, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new a();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new a();
            input.readMessage(newArray[i]);
            e = newArray;
            break;
          }
          // Tag 50 = 6 << 3 | 2 is field 6, appended with the same scheme, for bn.a elements.
          case 50: {
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
            int i = f == null ? 0 : f.length;
            bn.a[] newArray = new bn.a[arrayLength + i];
            if (i != 0) {
              System.arraycopy(f, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new bn.a();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            newArray[i] = new bn.a();
            input.readMessage(newArray[i]);
            f = newArray;
            break;
          }
        }
      }
    }

    /**
     * Scalars compare as in a, with null equal only to null; the three arrays are checked in field
     * order after them.
     */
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
      // Arrays compare element by element through InternalNano.equals.
      if (!InternalNano.equals(d, other.d)) {
        return false;
      }
      if (!InternalNano.equals(e, other.e)) {
        return false;
      }
      if (!InternalNano.equals(f, other.f)) {
        return false;
      }
      return true;
    }

    /**
     * Follows the scheme of a.hashCode, folding each array in through InternalNano.hashCode in the
     * same order as equals compares them.
     */
    @Override
    public int hashCode() {
      int hashCode = 17;
      hashCode = 31 * hashCode + getClass().getName().hashCode();
      hashCode = 31 * hashCode + (a_4 == null ? 0 : a_4.hashCode());
      hashCode = 31 * hashCode + (b == null ? 0 : b.hashCode());
      hashCode = 31 * hashCode + (c_3 == null ? 0 : c_3.hashCode());
      hashCode = 31 * hashCode + InternalNano.hashCode(d);
      hashCode = 31 * hashCode + InternalNano.hashCode(e);
      hashCode = 31 * hashCode + InternalNano.hashCode(f);
      return hashCode;
    }
  }
}
