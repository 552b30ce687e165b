/*
 * Defines six protobuf nano message types nested in one interface, which nest inside one another.
 * Type a holds repeated e and b messages, e holds a c, c holds an f and a d, and b holds repeated
 * c messages and a d. Each type reads its fields in mergeFrom by switching on wire tags, writes
 * its non-null fields in ascending field-number order in writeTo, and counts the same bytes in
 * computeSerializedSize. Every constructor calls the type's reset method, so fields start absent
 * and cachedSize starts at -1. Types e, c, a and b also keep a lazily created, shared empty array
 * of their own type, which a and b use as the reset value of their repeated fields.
 */
package com.google.android.gms.d;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The interface declares no methods and only holds the message classes, which as members of an
 * interface are implicitly public and static.
 */
public interface bn {

  /**
   * Message with an int32 at field 1, a string at field 2 and a nested c message at field 3; class
   * a keeps a repeated list of these in b_3.
   */
  public final class e extends MessageNano {
    /**
     * Shared zero-length array returned by a(); volatile so the double-checked creation below
     * publishes it to other threads once set.
     */
    private static volatile e[] d;
    public Integer a;
    public c c;
    public String b;

    /**
     * Running the reset method b() leaves every field null and cachedSize at -1 before any merge.
     */
    public e() {
      b();
    }

    /**
     * Returns the single empty array, creating it on the first call. a.b() assigns it to b_3, and
     * because it has no slots, mergeFrom never writes into it but allocates a new array instead.
     */
    public static e[] a() {
      if (d == null) {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating an array.
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (d == null) {
            d = new e[0];
          }
        }
      }
      return d;
    }

    /**
     * Each tag is the field number shifted left by 3, or-ed with the wire type. For example, 8 is
     * field 1 as a varint, 18 is field 2 length-delimited, and 26 is field 3 length-delimited. Tag
     * 0 ends the message. An unknown tag is handed to WireFormatNano.parseUnknownField, and reading
     * stops when that returns false.
     */
    public e mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            // Boxing keeps absence as null, so 0 read from the wire is still stored and written
            // back; a later field 1 replaces an earlier one.
            a = Integer.valueOf(input.readInt32());
            break;
          case 18:
            b = input.readString();
            break;
          case 26:
            // An existing c is reused, so when field 3 appears twice the second occurrence merges
            // into the first instead of replacing it.
            if (c == null) {
              c = new c();
            }
            // readMessage reads the length prefix and limits c's own mergeFrom to that many bytes.
            input.readMessage(c);
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Only null counts as absent here, so a field holding 0 or an empty string is still written.
      if (a != null) {
        output.writeInt32(1, a.intValue());
      }
      if (b != null) {
        output.writeString(2, b);
      }
      if (c != null) {
        output.writeMessage(3, c);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // When e is nested in a, the length prefix written for it comes from this size, so each
      // branch must match a write in writeTo byte for byte.
      int size = super.computeSerializedSize();
      if (a != null) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, a.intValue());
      }
      if (b != null) {
        size += CodedOutputByteBufferNano.computeStringSize(2, b);
      }
      if (c != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(3, c);
      }
      return size;
    }

    /**
     * Returns every field to absent. cachedSize = -1 is set together with the fields in each reset
     * here.
     */
    public e b() {
      a = null;
      b = null;
      c = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public boolean equals(Object o) {
      // Fields compare by value, with null equal only to null; field c uses c's own equals, so the
      // comparison recurses into nested messages.
      if (o == this) {
        return true;
      }
      if (!(o instanceof e)) {
        return false;
      }
      e other = (e) o;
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
      // Starting at 17 and folding in the class name makes different message types with matching
      // field values usually hash apart. a.intValue() gives the same number as Integer.hashCode,
      // keeping this consistent with equals.
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + ((a == null) ? 0 : a.intValue());
      result = 31 * result + ((b == null) ? 0 : b.hashCode());
      result = 31 * result + ((c == null) ? 0 : c.hashCode());
      return result;
    }
  }

  /**
   * Message with a nested f at field 1, a nested d at field 2, a bool at field 3 and a string at
   * field 4; it is field 3 of e and the element type of b's repeated field 3.
   */
  public final class c extends MessageNano {
    /**
     * Shared empty array returned by a(); b.b() uses it to reset c_3.
     */
    private static volatile c[] e;
    public Boolean c;
    public d b;
    public String d;
    public f a;

    public c() {
      b();
    }

    public static c[] a() {
      if (e == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (e == null) {
            e = new c[0];
          }
        }
      }
      return e;
    }

    public c mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form used for
          // nested messages.
          case 10:
            if (a == null) {
              a = new f();
            }
            input.readMessage(a);
            break;
          case 18:
            // As with field 1, a second field 2 merges into the existing d instead of replacing
            // it.
            if (b == null) {
              b = new d();
            }
            input.readMessage(b);
            break;
          // Tag 24 is field 3 as a varint (3 << 3 | 0); readBool treats any nonzero varint as
          // true.
          case 24:
            c = Boolean.valueOf(input.readBool());
            break;
          case 34:
            d = input.readString();
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Nested messages go out with their tag and a length prefix taken from their own serialized
      // size.
      if (a != null) {
        output.writeMessage(1, a);
      }
      if (b != null) {
        output.writeMessage(2, b);
      }
      if (c != null) {
        output.writeBool(3, c.booleanValue());
      }
      if (d != null) {
        output.writeString(4, d);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Mirrors writeTo field for field; computeMessageSize includes the tag, the length varint
      // and the nested body.
      int size = super.computeSerializedSize();
      if (a != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, a);
      }
      if (b != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, b);
      }
      if (c != null) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, c.booleanValue());
      }
      if (d != null) {
        size += CodedOutputByteBufferNano.computeStringSize(4, d);
      }
      return size;
    }

    /**
     * Clears all four fields to absent and sets cachedSize to -1, returning this for chaining.
     */
    public c b() {
      a = null;
      b = null;
      c = null;
      d = null;
      cachedSize = -1;
      return this;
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
      if (c == null) {
        if (other.c != null) {
          return false;
        }
      } else if (!c.equals(other.c)) {
        return false;
      }
      if (d == null) {
        if (other.d != null) {
          return false;
        }
      } else if (!d.equals(other.d)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      // Field a here is an f message, so its hashCode is used rather than an int value.
      result = 31 * result + ((a == null) ? 0 : a.hashCode());
      result = 31 * result + ((b == null) ? 0 : b.hashCode());
      result = 31 * result + ((c == null) ? 0 : c.hashCode());
      result = 31 * result + ((d == null) ? 0 : d.hashCode());
      return result;
    }
  }

  /**
   * Message with an enum-like int at field 1, kept on read only for 0 through 6, a string at field
   * 2, a bool at field 3 and repeated strings at field 4; it is field 1 of c. Unlike e, c, a and
   * b, it keeps no shared empty array of its own type.
   */
  public final class f extends MessageNano {
    public Boolean c;
    public Integer a;
    public String b;
    public String[] d;

    public f() {
      a();
    }

    public f mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            // readInt32 consumes the varint whether or not the value is kept.
            int value = input.readInt32();
            // only known enum values are kept
            switch (value) {
              // A value outside 0 through 6, such as 9, leaves a at whatever it held before, null
              // included, and is stored nowhere else.
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
              case 5:
              case 6:
                a = Integer.valueOf(value);
                break;
            }
            break;
          case 18:
            b = input.readString();
            break;
          case 24:
            c = Boolean.valueOf(input.readBool());
            break;
          case 34:
            // getRepeatedFieldArrayLength counts the run of consecutive tag-34 entries starting
            // here, this one included, and leaves the read position where it was. Example: d
            // already holds 2 strings and 3 entries follow, so is = 3, i = 2 and entries has 5
            // slots; the old 2 are copied, so new entries append rather than replace.
            int is = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
            int i = (d == null) ? 0 : d.length;
            String[] entries = new String[i + is];
            if (i != 0) {
              System.arraycopy(d, 0, entries, 0, i);
            }
            // All but the last entry are read here, each followed by readTag to consume the next
            // entry's tag 34; in the example this fills slots 2 and 3.
            while (i < entries.length - 1) {
              entries[i] = input.readString();
              input.readTag();
              i++;
            }
            // The last entry, slot 4 in the example, is read without consuming a tag, so the outer
            // loop's readTag sees whatever follows the run. When is is 1 the loop body never runs
            // and only this line reads.
            entries[i] = input.readString();
            d = entries;
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (a != null) {
        output.writeInt32(1, a.intValue());
      }
      if (b != null) {
        output.writeString(2, b);
      }
      if (c != null) {
        output.writeBool(3, c.booleanValue());
      }
      // Each non-null entry is written as its own tag-34 string; null entries are skipped here and
      // in the size loop alike, so the two stay in step.
      if ((d != null) && (d.length > 0)) {
        for (String entry : d) {
          if (entry != null) {
            output.writeString(4, entry);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (a != null) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, a.intValue());
      }
      if (b != null) {
        size += CodedOutputByteBufferNano.computeStringSize(2, b);
      }
      if (c != null) {
        size += CodedOutputByteBufferNano.computeBoolSize(3, c.booleanValue());
      }
      if ((d != null) && (d.length > 0)) {
        int dataCount = 0;
        int dataSize = 0;
        for (String entry : d) {
          if (entry != null) {
            dataCount++;
            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(entry);
          }
        }
        size += dataSize;
        // Tag 34 fits in a one-byte varint, so each non-null entry adds 1 tag byte to its length
        // prefix and text. For entries "ab" and "c": dataSize = (1+2) + (1+1) = 5, dataCount = 2,
        // total 7 bytes.
        size += 1 * dataCount;
      }
      return size;
    }

    /**
     * d is set to WireFormatNano.EMPTY_STRING_ARRAY rather than null, so the write loop and the
     * size loop see an array. a is not touched in this method.
     */
    public f a() {
      b = null;
      c = null;
      d = WireFormatNano.EMPTY_STRING_ARRAY;
      cachedSize = -1;
      return this;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof f)) {
        return false;
      }
      f other = (f) o;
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
      // The array comparison is delegated to InternalNano.equals, so a null d and an empty d are
      // judged by that helper.
      if (!InternalNano.equals(d, other.d)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + ((a == null) ? 0 : a.intValue());
      result = 31 * result + ((b == null) ? 0 : b.hashCode());
      result = 31 * result + ((c == null) ? 0 : c.hashCode());
      // The array's hash comes from InternalNano.hashCode, the counterpart of the
      // InternalNano.equals used in equals, so the two treat d the same way.
      result = 31 * result + InternalNano.hashCode(d);
      return result;
    }
  }

  /**
   * Message with an enum-like int at field 1, kept on read only for 0 through 4, a bool at field 2
   * and strings at fields 3, 4 and 5; it is field 2 of c and field 5 of b.
   */
  public final class d extends MessageNano {
    public Integer a;
    public Boolean b;
    public String c;
    public String d;
    public String e;

    public d() {
      a();
    }

    public d mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            // The varint is always consumed; a value outside 0 through 4, such as 7, is dropped
            // and a keeps its prior value.
            int value = input.readInt32();
            // only known enum values are kept
            switch (value) {
              case 0:
              case 1:
              case 2:
              case 3:
              case 4:
                a = Integer.valueOf(value);
                break;
            }
            break;
          // Tag 16 is field 2 as a varint (2 << 3 | 0).
          case 16:
            b = Boolean.valueOf(input.readBool());
            break;
          case 26:
            c = input.readString();
            break;
          case 34:
            d = input.readString();
            break;
          // Tag 42 is field 5 length-delimited (5 << 3 | 2).
          case 42:
            e = input.readString();
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (a != null) {
        output.writeInt32(1, a.intValue());
      }
      if (b != null) {
        output.writeBool(2, b.booleanValue());
      }
      if (c != null) {
        output.writeString(3, c);
      }
      if (d != null) {
        output.writeString(4, d);
      }
      if (e != null) {
        output.writeString(5, e);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (a != null) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, a.intValue());
      }
      if (b != null) {
        size += CodedOutputByteBufferNano.computeBoolSize(2, b.booleanValue());
      }
      if (c != null) {
        size += CodedOutputByteBufferNano.computeStringSize(3, c);
      }
      if (d != null) {
        size += CodedOutputByteBufferNano.computeStringSize(4, d);
      }
      if (e != null) {
        size += CodedOutputByteBufferNano.computeStringSize(5, e);
      }
      return size;
    }

    /**
     * Sets fields b through e to null and cachedSize to -1; a is left as it is.
     */
    public d a() {
      b = null;
      c = null;
      d = null;
      e = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof d)) {
        return false;
      }
      d other = (d) o;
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
      if (d == null) {
        if (other.d != null) {
          return false;
        }
      } else if (!d.equals(other.d)) {
        return false;
      }
      if (e == null) {
        if (other.e != null) {
          return false;
        }
      } else if (!e.equals(other.e)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + ((a == null) ? 0 : a.intValue());
      result = 31 * result + ((b == null) ? 0 : b.hashCode());
      result = 31 * result + ((c == null) ? 0 : c.hashCode());
      result = 31 * result + ((d == null) ? 0 : d.hashCode());
      result = 31 * result + ((e == null) ? 0 : e.hashCode());
      return result;
    }
  }

  /**
   * Message with an int32 at field 1, repeated e messages at field 2 held in b_3, and repeated b
   * messages at field 3 held in c. No other type here holds a as a field.
   */
  public final class a extends MessageNano {
    /**
     * Shared empty array returned by a(), created on first use under InternalNano.LAZY_INIT_LOCK.
     */
    private static volatile a[] d;
    public e[] b_3;
    public b[] c;
    public Integer a;

    public a() {
      b();
    }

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

    public a mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            a = Integer.valueOf(input.readInt32());
            break;
          case 18:
            // Same append pattern as f's repeated strings, but each slot gets a fresh e that
            // readMessage fills, so entries never merge into older ones. Example: b_3 is empty and
            // two tag-18 entries follow, so objectData has 2 slots; slot 0 is read in the loop and
            // slot 1 after it.
            int is = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
            int i = (b_3 == null) ? 0 : b_3.length;
            e[] objectData = new e[i + is];
            if (i != 0) {
              System.arraycopy(b_3, 0, objectData, 0, i);
            }
            while (i < objectData.length - 1) {
              objectData[i] = new e();
              input.readMessage(objectData[i]);
              // Consumes the tag of the next entry in the run, which getRepeatedFieldArrayLength
              // has already counted.
              input.readTag();
              i++;
            }
            objectData[i] = new e();
            input.readMessage(objectData[i]);
            b_3 = objectData;
            break;
          case 26:
            // Field 3 follows the same pattern with its own counters, tag 26 (3 << 3 | 2) and b
            // elements.
            int is2 = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i2 = (c == null) ? 0 : c.length;
            b[] objectData2 = new b[i2 + is2];
            if (i2 != 0) {
              System.arraycopy(c, 0, objectData2, 0, i2);
            }
            while (i2 < objectData2.length - 1) {
              objectData2[i2] = new b();
              input.readMessage(objectData2[i2]);
              input.readTag();
              i2++;
            }
            objectData2[i2] = new b();
            input.readMessage(objectData2[i2]);
            c = objectData2;
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (a != null) {
        output.writeInt32(1, a.intValue());
      }
      // Each non-null e becomes its own tag-2 entry; null slots are skipped here and in
      // computeSerializedSize alike.
      if (b_3 != null && b_3.length > 0) {
        for (e objectData : b_3) {
          if (objectData != null) {
            output.writeMessage(2, objectData);
          }
        }
      }
      if (c != null && c.length > 0) {
        for (b objectData2 : c) {
          if (objectData2 != null) {
            output.writeMessage(3, objectData2);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (a != null) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, a.intValue());
      }
      if (b_3 != null && b_3.length > 0) {
        for (e objectData : b_3) {
          if (objectData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, objectData);
          }
        }
      }
      if (c != null && c.length > 0) {
        for (b objectData2 : c) {
          if (objectData2 != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, objectData2);
          }
        }
      }
      return size;
    }

    /**
     * The repeated fields reset to the shared empty arrays of e and b rather than null, so a later
     * mergeFrom starts from length 0, copies nothing and allocates a fresh array.
     */
    public a b() {
      a = null;
      b_3 = e.a();
      c = b.a();
      cachedSize = -1;
      return this;
    }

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
      // Repeated fields are compared through InternalNano.equals and hashed through
      // InternalNano.hashCode, so equals and hashCode rely on the same pair of helpers.
      if (!InternalNano.equals(b_3, other.b_3)) {
        return false;
      }
      if (!InternalNano.equals(c, other.c)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + ((a == null) ? 0 : a.intValue());
      result = 31 * result + InternalNano.hashCode(b_3);
      result = 31 * result + InternalNano.hashCode(c);
      return result;
    }
  }

  /**
   * Message with an int32 at field 1, a string at field 2, repeated c messages at field 3 in c_3,
   * a bool at field 4 and a nested d at field 5; class a keeps a repeated list of these at its
   * field 3.
   */
  public final class b extends MessageNano {
    /**
     * Shared empty array returned by a(); a.b() uses it to reset a.c.
     */
    private static volatile b[] f;
    public Integer a;
    public Boolean d;
    public c[] c_3;
    public d e;
    public String b;

    public b() {
      b();
    }

    public static b[] a() {
      if (f == null) {
        synchronized (InternalNano.LAZY_INIT_LOCK) {
          if (f == null) {
            f = new b[0];
          }
        }
      }
      return f;
    }

    public b mergeFrom(CodedInputByteBufferNano input) throws IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          case 8:
            a = Integer.valueOf(input.readInt32());
            break;
          case 18:
            b = input.readString();
            break;
          case 26:
            // Appends the run of tag-26 entries to c_3 in the same way a appends to b_3, with a
            // new c in each slot.
            int is = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int i = (c_3 == null) ? 0 : c_3.length;
            c[] objectData = new c[i + is];
            if (i != 0) {
              System.arraycopy(c_3, 0, objectData, 0, i);
            }
            while (i < objectData.length - 1) {
              objectData[i] = new c();
              input.readMessage(objectData[i]);
              input.readTag();
              i++;
            }
            objectData[i] = new c();
            input.readMessage(objectData[i]);
            c_3 = objectData;
            break;
          // Tag 32 is field 4 as a varint (4 << 3 | 0).
          case 32:
            d = Boolean.valueOf(input.readBool());
            break;
          case 42:
            // An existing d is reused, so a second field 5 merges into the first.
            if (e == null) {
              e = new d();
            }
            input.readMessage(e);
            break;
          default:
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
        }
      }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (a != null) {
        output.writeInt32(1, a.intValue());
      }
      if (b != null) {
        output.writeString(2, b);
      }
      // Writing c_3 between fields 2 and 4 keeps the output in ascending field order.
      if (c_3 != null && c_3.length > 0) {
        for (c objectData : c_3) {
          if (objectData != null) {
            output.writeMessage(3, objectData);
          }
        }
      }
      if (d != null) {
        output.writeBool(4, d.booleanValue());
      }
      if (e != null) {
        output.writeMessage(5, e);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (a != null) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, a.intValue());
      }
      if (b != null) {
        size += CodedOutputByteBufferNano.computeStringSize(2, b);
      }
      if (c_3 != null && c_3.length > 0) {
        for (c objectData : c_3) {
          if (objectData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, objectData);
          }
        }
      }
      if (d != null) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, d.booleanValue());
      }
      if (e != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(5, e);
      }
      return size;
    }

    /**
     * c_3 resets to c's shared empty array, while every other field becomes null.
     */
    public b b() {
      a = null;
      b = null;
      c_3 = c.a();
      d = null;
      e = null;
      cachedSize = -1;
      return this;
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
      // c_3 goes through InternalNano.equals, matching InternalNano.hashCode in hashCode, while
      // the singular fields compare by value with null equal only to null.
      if (!InternalNano.equals(c_3, other.c_3)) {
        return false;
      }
      if (d == null) {
        if (other.d != null) {
          return false;
        }
      } else if (!d.equals(other.d)) {
        return false;
      }
      if (e == null) {
        if (other.e != null) {
          return false;
        }
      } else if (!e.equals(other.e)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 17;
      result = 31 * result + getClass().getName().hashCode();
      result = 31 * result + ((a == null) ? 0 : a.intValue());
      result = 31 * result + ((b == null) ? 0 : b.hashCode());
      result = 31 * result + InternalNano.hashCode(c_3);
      result = 31 * result + ((d == null) ? 0 : d.hashCode());
      result = 31 * result + ((e == null) ? 0 : e.hashCode());
      return result;
    }
  }
}
