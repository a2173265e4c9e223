/*
 * Keeps extension fields in a SortedArrayMap, whose array part and overflow map are walked in
 * turn. writeField encodes one value in protobuf wire format: a tag, then a body chosen by the
 * field type's ordinal, or start-group and end-group tags around a nested message for GROUP.
 * makeImmutable freezes nested messages and then the map, guarded by isImmutable so repeat calls
 * return at once. equals and hashCode both depend only on fields, which keeps them consistent.
 * clone returns a new empty message when the map holds no entries.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ExtensionMessage
{
   public static final int ZERO = 0;

    public boolean isImmutable;
    /**
     * Keys and values of extension fields; equality, hashing and freezing all go through this map.
     */
    public final SortedArrayMap fields = new SortedArrayMap();

    static {
        // The shared immutable instance is built here but not kept.
        new ExtensionMessage(ZERO);
    }

    /**
     * Cases are matched on ProtoFieldType's ordinal, so reordering that enum's constants would
     * change which encoding each type gets.
     */
    public static void writeField(WireWriter output, ProtoFieldType fieldType, int fieldNumber, Object obj) throws FieldWriteException {
            if (fieldType != ProtoFieldType.GROUP) {
                // Every non-group value is preceded by its tag, built from the field number and
                // the type's wire type.
                output.writeTag(fieldNumber, fieldType.wireType);
                ProtoJavaType javaType = ProtoJavaType.INT;
                switch (fieldType.ordinal()) {
                    case 0:
                        // The raw bit pattern is written so NaN payloads and negative zero survive
                        // unchanged.
                        output.writeFixed64NoTag(Double.doubleToRawLongBits((Double)obj));
                        return;
                    case 1:
                        output.writeFixed32NoTag(Float.floatToRawIntBits((Float)obj));
                        return;
                    case 2:
                        output.writeUInt64NoTag((Long)obj);
                        return;
                    case 3:
                        output.writeUInt64NoTag((Long)obj);
                        return;
                    case 4:
                        output.writeInt32NoTag((Integer)obj);
                        return;
                    case 5:
                        output.writeFixed64NoTag((Long)obj);
                        return;
                    case 6:
                        output.writeFixed32NoTag((Integer)obj);
                        return;
                    case 7:
                        // A boolean takes one raw byte, 1 for true and 0 for false.
                        output.writeRawByte(((Boolean)obj).booleanValue() ? (byte)1 : (byte)0);
                        return;
                    case 8:
                        // Text can arrive already encoded as ImmutableBytes, in which case it is
                        // written as bytes rather than converted from a String.
                        if ((obj instanceof ImmutableBytes) == true) {
                            output.writeBytesNoTag((ImmutableBytes)obj);
                            return;
                        } else {
                            String it = (String)obj;
                            output.writeStringNoTag(it);
                            return;
                        }
                    case 9:
                        ((GeneratedProtoMessage)obj).writeTo(output);
                        return;
                    case 10: {
                        GeneratedProtoMessage message = (GeneratedProtoMessage)obj;
                        // The size prefix must be written before the body so a reader knows where
                        // the nested message ends.
                        output.writeUInt32NoTag(message.getSerializedSize());
                        message.writeTo(output);
                        return;
                    }
                    case 11:
                        if ((obj instanceof ImmutableBytes) == true) {
                            output.writeBytesNoTag((ImmutableBytes)obj);
                            return;
                        } else {
                            byte[] bytes = (byte[])obj;
                            int length = bytes.length;
                            // A plain byte array is written as its length then its raw bytes; an
                            // empty array writes only a zero length.
                            output.writeUInt32NoTag(length);
                            output.writeRawBytes(length, bytes);
                            return;
                        }
                    case 12:
                        output.writeUInt32NoTag((Integer)obj);
                        return;
                    case 13:
                        // An enum value can be given either as a ProtoEnum, whose number is
                        // written, or as a bare Integer.
                        if ((obj instanceof ProtoEnum) == true) {
                            output.writeInt32NoTag(((ProtoEnum)obj).getNumber());
                            return;
                        } else {
                            output.writeInt32NoTag((Integer)obj);
                            return;
                        }
                    case 14:
                        output.writeFixed32NoTag((Integer)obj);
                        return;
                    case 15:
                        output.writeFixed64NoTag((Long)obj);
                        return;
                    case 16: {
                        // zigzag encoding
                        int value = (Integer)obj;
                        // Shift and addition bind tighter than XOR, so this is (value >> 31) ^ (2
                        // * value): -1 gives -1 ^ -2 = 1, and 1 gives 0 ^ 2 = 2.
                        output.writeUInt32NoTag(value >> 31 ^ value + value);
                        return;
                    }
                    case 17: {
                        // zigzag encoding
                        long value = (Long)obj;
                        output.writeUInt64NoTag(value >> 63 ^ value + value);
                        return;
                    }
                    // Ordinals outside 0 to 17 write only the tag and no body.
                    default:
                        return;
                }
            }
            // Only GROUP reaches here: wire type 3 opens the group and wire type 4 closes it
            // around the message body.
            ProtoMessage message = (ProtoMessage)obj;
            Charset charset = ProtoCharsets.UTF_8;
            output.writeTag(fieldNumber, 3);
            ((GeneratedProtoMessage)message).writeTo(output);
            output.writeTag(fieldNumber, 4);
      }

    public final void makeImmutable() {
            if (isImmutable) {
                return;
            }
            SortedArrayMap map = this.fields;
            int nbOfThisInstanceFields = map.arraySize;
            // Array entries and overflow entries are each scanned, so nested messages in either
            // part are frozen through their schema and then marked immutable.
            for (int i = 0; i < nbOfThisInstanceFields; ++i) {
                Object value = map.getArrayEntryAt(i).value;
                if ((value instanceof GeneratedProtoMessage) == true) {
                    GeneratedProtoMessage message = (GeneratedProtoMessage)value;
                    SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                    message.markImmutable();
                }
            }

            Iterator entrySet = map.getOverflowEntries().iterator();

            while(entrySet.hasNext()) {
                Object value = ((Map.Entry)entrySet.next()).getValue();
                if ((value instanceof GeneratedProtoMessage) == true) {
                    GeneratedProtoMessage message = (GeneratedProtoMessage)value;
                    SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                    message.markImmutable();
                }
            }

            // For a map not yet frozen, any entry in either part ends the call through
            // RuntimeChecks.fail, leaving isImmutable false.
            if (!map.isImmutable) {
                if (map.arraySize > 0) {
                    map.getArrayEntryAt(0).key.getClass();
                    RuntimeChecks.fail();
                    return;
                }
                Iterator overflow = map.getOverflowEntries().iterator();
                if (overflow.hasNext()) {
                    ((Map.Entry)overflow.next()).getKey().getClass();
                    RuntimeChecks.fail();
                    return;
                }
            }

            if (!map.isImmutable) {
                // Empty maps are swapped for the shared empty map and others for unmodifiable
                // views, so later writes through these fields throw UnsupportedOperationException.
                map.overflowEntries = map.overflowEntries.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map.overflowEntries);
                map.overflowEntriesDescending = map.overflowEntriesDescending.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(map.overflowEntriesDescending);
                map.isImmutable = true;
            }
            this.isImmutable = true;
      }

    @Override
    public final Object clone() {
            ExtensionMessage newMessage = new ExtensionMessage();
            SortedArrayMap map = this.fields;
            // Only an empty map gives a plain new message; an overflow entry with a null key
            // throws NullPointerException, and any other entry goes through RuntimeChecks.fail and
            // returns null.
            if (map.arraySize <= 0) {
                Iterator iterator = map.getOverflowEntries().iterator();
                if (!iterator.hasNext()) {
                    return newMessage;
                }
                Map.Entry entry = (Map.Entry)iterator.next();
                if (entry.getKey() == null) {
                    entry.getValue();
                    throw null;
                }
                RuntimeChecks.fail();
                return null;
            }
            map.getArrayEntryAt(0).key.getClass();
            RuntimeChecks.fail();
            return null;
      }

    @Override
    public final boolean equals(Object obj) {
            return this == obj || obj instanceof ExtensionMessage && this.fields.equals(((ExtensionMessage)obj).fields);
      }

    @Override
    public final int hashCode() {
            return this.fields.hashCode();
      }

   /**
    * The second makeImmutable call returns at once because the first already set isImmutable.
    */
   public ExtensionMessage(int flag) {
      makeImmutable();
      makeImmutable();
   }

   public ExtensionMessage() {
   }
}
