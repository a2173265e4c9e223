/*
 * Collects static helpers that share little state: text encoding and decoding, an int max-heap
 * stored in an IntHeapList, SSH public-key encoding and parsing, 12-word multiply and square
 * routines, Android resource, stream and file helpers, Compose node, menu and icon builders,
 * serialization descriptor classification and a backtracking string parser. heapPush and heapSort
 * both keep the max-heap order, where every parent is at least as large as its children, so any
 * other writes to the same list must keep that order too. encodePublicKey and parsePublicKey use
 * the same SSH field orders, and classifyKind relies on unwrapDescriptor to see through contextual
 * and inline types. The four icon getters fill static cache fields on their first call. decode
 * checks its buffer before passing it to the decodeBuffer that a subclass supplies, and checked
 * exceptions from encoding and parsing are rethrown unchecked through rethrowUnchecked.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KClass;

/**
 * Subclasses must implement decodeBuffer, which decode calls; every other member is static and is
 * used without an instance.
 */
public abstract class UtilityHelpers {
    // Pops every copy of the current maximum off the max-heap and returns that maximum.
    public static final int heapSort(IntHeapList heap) {
        int initialSize = heap.size;
        // The root is read before anything is removed, so the heap is expected to be non-empty and
        // in max-heap order. The loop compares each new root against this value.
        int top = heap.get(0);

        // Example: with the heap [5, 5, 3], the first pass moves 3 to the root, leaving [3, 5],
        // and sifts it down to [5, 3]. The second pass moves 3 up again, leaving [3]. Because 3
        // differs from 5, the loop stops and the method returns 5.
        while (heap.size != 0 && heap.get(0) == top) {
            // The last element overwrites the root and the list shrinks by one, which leaves the
            // root out of order until the sift-down below restores it.
            heap.set(0, heap.last());
            heap.removeAt(heap.size - 1);
            int size = heap.size;
            // Only indices below size / 2 have a left child. For example, size 5 gives half 2, so
            // only nodes 0 and 1 can move down.
            int half = size >>> 1;
            int index = 0;

            while (index < half) {
                int current = heap.get(index);
                // The children of index i are at 2i+1 (left) and 2i+2 (right); for i = 1 they are
                // 3 and 4.
                int right = (index + 1) * 2;
                int left = right - 1;
                int leftValue = heap.get(left);
                // The right child exists only when right < size. When it is missing, or when it is
                // not larger than the left child, the left child becomes the candidate for the
                // swap.
                if (right < size) {
                    int rightValue = heap.get(right);
                    if (rightValue > leftValue) {
                        if (rightValue > current) {
                            heap.set(index, rightValue);
                            heap.set(right, current);
                            index = right;
                            continue;
                        }

                        // The right child is the larger one but is not above current, so order
                        // already holds at this node and the sift ends.
                        break;
                    }
                }

                // A left child equal to or below current means no swap is needed; equal values
                // stay where they are.
                if (leftValue <= current) {
                    break;
                }

                heap.set(index, leftValue);
                heap.set(left, current);
                index = left;
            }
        }

        return top;
    }

    public static final byte[] toBytes(String text, Charset charset) {
        try {
            Charset utf8 = CharsetDefaults.UTF_8;
            if (charset.equals(utf8)) {
                int length = text.length();
                // Bounds of 0 and the full length always pass here; the check covers the range
                // handed to CharBuffer.wrap.
                RangeChecks.checkBounds(0, length, text.length());
                CharsetEncoder encoder = utf8.newEncoder();
                // REPORT makes malformed or unmappable input raise CharacterCodingException
                // instead of writing replacement bytes. An unpaired surrogate char is one such
                // input, and the catch below rethrows the exception unchecked.
                CodingErrorAction action = CodingErrorAction.REPORT;
                ByteBuffer buffer = encoder.onMalformedInput(action).onUnmappableCharacter(action)
                        .encode(CharBuffer.wrap(text, 0, length));
                // Reuse the encoder's backing array when it holds exactly the result
                if (buffer.hasArray() && buffer.arrayOffset() == 0) {
                    int remaining = buffer.remaining();
                    byte[] backing = buffer.array();
                    if (remaining == backing.length) {
                        return buffer.array();
                    }
                }
                // Otherwise exactly remaining() bytes are copied out. The encoder's array can be
                // longer than its output, for example a capacity of 12 holding 10 encoded bytes.
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                return bytes;
            }
            // Any charset other than UTF-8 goes through CharsetEncoding.encode with a fresh
            // encoder over the whole text.
            return CharsetEncoding.encode(charset.newEncoder(), text, 0, text.length());
        } catch (Throwable thrown) {
            // Every throwable leaves unchanged, checked ones included. rethrowUnchecked never
            // returns; the throw keyword only satisfies the compiler's flow analysis.
            throw rethrowUnchecked(thrown);
        }
    }

    public static Instant2 toTimestamp(SerializableDateTime dateTime, TimeZoneHolder timezone) {
        // atZone follows the java.time rules: a local time that falls in a daylight-saving gap
        // moves forward by the length of the gap, and a time in an overlap takes the earlier
        // offset.
        Instant instant = dateTime.dateTime.atZone(timezone.zoneId).toInstant();
        // getClass acts only as a null check on the converted instant.
        instant.getClass();
        Instant2 minimum = Instant2.MIN;
        long epochSecond = instant.getEpochSecond();
        // The nanosecond part is passed before the epoch second. For an instant 1.5 seconds after
        // the epoch, the call receives 500000000 and 1.
        return InstantFactory.fromEpochSeconds(instant.getNano(), epochSecond);
    }

    /**
     * Maps a widget type code to an Android widget class name. Codes 2 and 4, and any value
     * outside 0 to 7, give null, so callers must handle a missing name.
     */
    public static final String widgetClassName(int widgetType) {
        switch (widgetType) {
            case 0:
                return "android.widget.Button";
            case 1:
                return "android.widget.CheckBox";
            case 2:
            case 4:
            default:
                return null;
            case 3:
                return "android.widget.RadioButton";
            case 5:
                return "android.widget.ImageView";
            case 6:
                return "android.widget.Spinner";
            case 7:
                return "android.widget.NumberPicker";
        }
    }

    public static void writeUtf8(OkBuffer buffer, CharSequence string, int endIndex, int defaultsMask) {
        // A 4 bit in defaultsMask means endIndex was not supplied, and the full length is used
        // instead. For "hello", mask 4 writes all 5 chars; mask 0 with endIndex 3 writes "hel".
        int end = (defaultsMask & 4) != 0 ? string.length() : endIndex;

        Charset charset = CharsetDefaults.UTF_8;
        // A null string fails here with NullPointerException before anything is written to the
        // buffer.
        string.getClass();
        StringResources.writeUtf8(buffer, string.toString(), 0, end);
    }

    /**
     * Skips skipBytes of a named raw resource, reads at most bufferSize bytes and decodes them as
     * UTF-8. A bufferSize of zero or less means reading to the end of the stream.
     */
    public static String readRawResourceText(Context context, String resourceName, long skipBytes, int bufferSize) {
        Resources resources = context.getApplicationContext().getResources();
        // The name is resolved in the package that owns a fixed resource ID. An unknown name
        // yields ID 0, and openRawResource then throws Resources.NotFoundException, which is not
        // an IOException and so passes through uncaught.
        int resId = resources.getIdentifier(resourceName, "raw",
                resources.getResourcePackageName(2131820565));

        byte[] buffer = new byte[1024];
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        try {
            InputStream inputStream = resources.openRawResource(resId);
            inputStream.skip(skipBytes);
            // remainingBytes caps the total read. For example, bufferSize 1500 reads at most 1024
            // bytes and then at most 476 before the loop stops.
            int remainingBytes = bufferSize > 0 ? bufferSize : Integer.MAX_VALUE;
            while (remainingBytes > 0) {
                int bytesRead =
                        inputStream.read(buffer, 0, Math.min(remainingBytes, 1024));
                // A return of -1 marks the end of the stream and stops the loop early when the
                // resource is shorter than the cap.
                if (bytesRead == -1) {
                    break;
                }
                remainingBytes -= bytesRead;
                result.write(buffer, 0, bytesRead);
            }
            inputStream.close();
        } catch (IOException ioEx) {
            // The null return runs only if throwRuntimeCause returns normally.
            HttpConfig.throwRuntimeCause("Failed to read license or metadata text.", ioEx);
            return null;
        }
        try {
            // If the byte cap cuts a multi-byte character, the malformed tail is decoded as the
            // replacement character U+FFFD and no error is raised.
            return result.toString("UTF-8");
        } catch (UnsupportedEncodingException ignored) {
            HttpConfig.throwRuntimeCause(
                    "Unsupported encoding UTF8. This should always be supported.", ignored);
            return null;
        }
    }

    /**
     * Emits one layout node in a fixed order: startNode, then createNode when inserting or useNode
     * when reusing an existing node, then the property setters, then endNode. The setters rely on
     * the node opened by this start step, so they must stay between startNode and endNode.
     */
    public static final void updateNodeState(Composer composer, ActionChain args) {
        AccountsPageAction state = AccountsPageAction.INSTANCE;
        // Long.hashCode folds the 64-bit compound key hash into an int by XOR-ing its high and low
        // halves.
        int currentCompositeKeyHash = Long.hashCode(composer.compoundKeyHash);

        // The args chain is materialized against this composer before it is stored as the node's
        // modifier below.
        ActionChain node = DrawContextHelper.materialize(composer, args);
        LocalValueMap localMap = composer.currentLocalMap();

        // getClass serves only as a null check on the shared defaults instance.
        ComposeNodeDefaults.instance.getClass();

        ComposeNodeFactory factory = ComposeNodeSlots.nodeFactory;
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else  {
            composer.useNode();
        }

        // Measure policy and local map are set before attachNode runs, and the modifier and
        // composite key hash are set after it.
        Errors2.set(ComposeNodeSlots.setMeasurePolicy, composer, state);
        Errors2.set(ComposeNodeSlots.setLocalMap, composer, localMap);
        Errors2.apply(ComposeNodeSlots.attachNode, composer);
        Errors2.set(ComposeNodeSlots.setModifier, composer, node);
        Errors2.set(ComposeNodeSlots.setCompositeKeyHash, composer, currentCompositeKeyHash);

        composer.endNode(true);
    }

    // Sifts the value up into the max-heap unless it already sits at the root or the end.
    public static final void heapPush(IntHeapList heap, int value) {
        // Only the root and the last slot are compared with value; an equal value elsewhere in the
        // heap does not stop the insert.
        if (heap.size != 0 && (heap.get(0) == value || heap.get(heap.size - 1) == value)) {
            return;
        }

        // Example: pushing 8 into [9, 4, 7] appends it at index 3. Its parent 4 moves down into
        // index 3, then the next parent 9 stops the climb, and 8 lands at index 1, giving [9, 8,
        // 7, 4].
        int index = heap.size;
        heap.add(value);
        int parent;

        for (; index > 0; index = parent) {
            // This equals (index - 1) / 2 for positive index; for instance, index 4 gives (5 >>>
            // 1) - 1 = 1.
            parent = (index + 1 >>> 1) - 1;
            int parentValue = heap.get(parent);
            // A value not above its parent stops the climb, so an equal value settles below its
            // equal parent.
            if (value <= parentValue) {
                break;
            }

            heap.set(index, parentValue);
        }

        // Parents were shifted down into the hole as the loop climbed, so a single write places
        // value at its final slot.
        heap.set(index, value);
    }

    /**
     * Finds the descriptor that is actually encoded. A contextual descriptor is replaced by the
     * descriptor of the serializer that module registers for its captured class, and an inline
     * descriptor by its single element's descriptor, each applied recursively; an inline wrapper
     * around a contextual type therefore unwraps twice. With no captured class or no registered
     * serializer, the contextual descriptor is returned as it is.
     */
    public static final EnumDescriptor unwrapDescriptor(EnumDescriptor descriptor, Key2 module) {
        if (Objects2.areEqual(descriptor.getKind(), StringKindSerializer.contextual)) {
            KClass kClass = DescriptorKClasses.capturedClass(descriptor);
            EnumDescriptor nestedDescriptor = null;
            if (kClass != null) {
                ValueSerializer serializer = Key2.getContextual(module, kClass);
                if (serializer != null) {
                    nestedDescriptor = serializer.getDescriptor();
                }
            }
            if (nestedDescriptor != null) {
                EnumDescriptor v = unwrapDescriptor(nestedDescriptor, module);
                if (v != null) {
                    return v;
                }
            }
        } else if (descriptor.isInline()) {
            // An inline descriptor keeps its wrapped value type at element 0.
            descriptor =
                    unwrapDescriptor(descriptor.elementDescriptorAt(0), module);
        }

        return descriptor;
    }

    /**
     * Visits source to collect menu components and filter predicates, then builds the visible item
     * list from them and wraps it in TextContextMenuData.
     */
    public static final TextContextMenuData buildFilteredSequence(EventSource source) {
        final StatePair filterScope = new StatePair();
        final LambdaDispatcher6 addFilterFunction =
                new LambdaDispatcher6(1, filterScope, StatePair.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 16);

        final Dispatcher2 state = new Dispatcher2(filterScope, 14);
        final Dispatcher2 applied = new Dispatcher2(state, addFilterFunction);

        // After this visit, filterScope.firstState holds the components in order and secondState
        // holds the filter predicates read below.
        Sect233Arith.visit(source, TextContextMenuKeys.key, applied);
        ObjectListBuffer result = new ObjectListBuffer();

        ObjectListBuffer components = filterScope.firstState;
        Object[] items = components.content;
        int count = components.size;
        boolean first = true;
        MenuComponent previous =
                null;
        // Separators are recognised by identity with this single INSTANCE, not by equals.
        MenuSeparator iStart = MenuSeparator.INSTANCE;

        for (int index = 0; index < count; index++) {
            MenuComponent next = (MenuComponent) items[index];
            // A separator is dropped at the start and right after another separator
            if (first && next == iStart) {
                continue;
            }
            first = false;
            if (next == iStart && previous == iStart) {
                continue;
            }
            // Only non-separator items are filtered. An item stays only when every filter returns
            // true, so with no filters every item stays.
            if (next != iStart) {
                boolean b = true;
                ObjectListBuffer filters = filterScope.secondState;
                Object[] filterItems = filters.content;
                int filterCount = filters.size;
                for (int filterIndex = 0; filterIndex < filterCount; filterIndex++) {
                    if (!(Boolean) ((UnaryCallback) filterItems[filterIndex]).invoke(next)) {
                        b = false;
                        break;
                    }
                }
                if (!b) {
                    continue;
                }
            }
            result.add(next);
            // previous tracks the last item kept, not the last item seen. Example: [Sep, A, Sep, B
            // rejected, Sep] yields [A, Sep], because the final separator follows the kept
            // separator.
            previous = next;
        }

        // A separator can only come last after a kept item, and separators are never kept back to
        // back, so removing one trailing element is enough; [A, Sep] becomes [A].
        MenuComponent element0 = (MenuComponent) ((!result.isEmpty()) ? result.content[result.size - 1] : null);
        if (element0 == iStart) {
            result.removeAt(result.size - 1);
        }

        // The list view is built once and stored on result, so later reads get the same view.
        ListSnapshot view = result.listView;
        if (view == null) {
            view = new ListSnapshot(result, 0);
            result.listView = view;
        }

        return new TextContextMenuData(view);
    }

    /**
     * Copies the stream into outFile, replacing any earlier contents, and reports success. The
     * caller keeps ownership of inputStream; this method does not close it.
     */
    public static boolean copyStreamToFile(File outFile, InputStream inputStream) {
        // StrictMode is relaxed for disk writes on this thread for the copy only. The finally
        // block restores the earlier policy on every path, including the false return.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream out = null;
        try {
            FileOutputStream outputStream = new FileOutputStream(outFile, false);
            out = outputStream;
            byte[] buffer = new byte[1024];
            int c;
            while ((c = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, c);
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            // A read or write failure is logged and reported as false; the file may then hold a
            // partial copy.
            return false;
        } finally {
            if (out != null) {
                try {
                    // A failure while closing is ignored, so a copy that has fully written still
                    // reports true.
                    out.close();
                } catch (IOException unused) {
                }
            }
            StrictMode.setThreadPolicy(oldPolicy);
        }
        return true;
    }

    /**
     * Serializes a public key in the SSH wire layout: a block naming the key type, followed by
     * that type's fields, all written through SshKeyWriter. Errors go through CoroutineErrors.fail
     * or ErrorHelpers.failConcat, and the null returns after those calls run only if those calls
     * return normally.
     */
    public static byte[] encodePublicKey(ValueHolderBase keyParameters) {
        if (keyParameters != null) {
            SshKeyWriter writer;
            ByteArrayOutputStream stream;
            if (keyParameters instanceof RsaKeyParams) {
                // An RSA key flagged private is refused.
                if (keyParameters.isPrivate) {
                    CoroutineErrors.fail("RSAKeyParamaters was for encryption");
                    return null;
                }

                RsaKeyParams rsaKey = (RsaKeyParams) keyParameters;
                writer = new SshKeyWriter(2);
                writer.writeBlock(ByteStrings.fromString("ssh-rsa"));
                // SSH stores the RSA exponent before the modulus, and parsePublicKey reads them
                // back in that order.
                writer.writeBigNum(rsaKey.exponent);
                writer.writeBigNum(rsaKey.modulus);
                stream = writer.stream;
            } else if (keyParameters instanceof EcPublicKeyParams) {
                writer = new SshKeyWriter(2);
                EcPublicKeyParams ecKey = (EcPublicKeyParams) keyParameters;
                ECKeyGenerationParams ecParams = (ECKeyGenerationParams) ecKey.params;
                CurveFactory curve = ecParams.curve;
                String name;
                // Named parameters map their OID straight to an SSH curve name. Other parameters
                // map the curve object to a curve name and that name to an SSH name; a null from
                // any of these lookups ends in the error below.
                if (ecParams instanceof NamedEcParams) {
                    ObjectIdentifier id = ((NamedEcParams) ecParams).oid;
                    name = (String) SshCurveNames.oidToName.get(id);
                } else {
                    Map curve1 = SshCurveNames.oidToName;
                    name = (String) SshCurveNames.curveNameToSshName
                            .get(SshCurveNames.curveToName.get(curve));
                }

                if (name == null) {
                    CoroutineErrors.fail("unable to derive ssh curve name for ".concat(curve.getClass().getName()));
                    return null;
                }

                // Writes three blocks: the type block, which is the SSH name with the ecdsa-sha2-
                // prefix, then the bare SSH name, then the encoded point.
                writer.writeBlock(ByteStrings.fromString("ecdsa-sha2-".concat(name)));
                writer.writeBlock(ByteStrings.fromString(name));
                writer.writeBlock(ecKey.point.encoded());
                stream = writer.stream;
            } else if (keyParameters instanceof DsaPublicKey) {
                DsaPublicKey dsaKey = (DsaPublicKey) keyParameters;
                DsaDomainParams params = (DsaDomainParams) dsaKey.params;
                writer = new SshKeyWriter(2);
                writer.writeBlock(ByteStrings.fromString("ssh-dss"));
                // p, q and g are written as BigInteger.toByteArray output, a big-endian
                // two's-complement form that adds a leading zero byte when the top bit is set. y
                // goes through writeBigNum instead.
                writer.writeBlock(params.p.toByteArray());
                writer.writeBlock(params.q.toByteArray());
                writer.writeBlock(params.g.toByteArray());
                writer.writeBigNum(dsaKey.y);
                stream = writer.stream;
            } else {
                // Any key class other than RSA, EC, DSA or Ed25519 is rejected, and the error
                // names the class.
                if (!(keyParameters instanceof Ed25519PublicKey)) {
                    ErrorHelpers.failConcat("unable to convert ", keyParameters.getClass().getName(), " to public key");
                    return null;
                }

                writer = new SshKeyWriter(2);
                writer.writeBlock(ByteStrings.fromString("ssh-ed25519"));
                Ed25519PublicKey edKey = (Ed25519PublicKey) keyParameters;
                // The Ed25519 point is written as a fixed 32-byte block packed from its int limb
                // array.
                byte[] encoding = new byte[32];
                HostMatcher point = edKey.point;
                int[] limbs = (int[]) point.coordinates;
                MathUtils.packLimbsToBytes(10, 0, encoding, limbs);
                MathUtils.packLimbsToBytes(15, 16, encoding, limbs);
                byte lastByte = encoding[31];
                // The low bit of the first limb goes into the top bit of the last byte
                encoding[31] = (byte) ((((int[]) point.coordinates)[0] & 1) << 7 | lastByte);
                writer.writeBlock(encoding);
                stream = writer.stream;
            }
            return stream.toByteArray();
        }
        CoroutineErrors.fail("cipherParameters was null.");
        return null;
    }

    /**
     * Follows the Map equality contract. The same object is equal; any other Map is compared by
     * its entry set, so a HashMap and a TreeMap with the same pairs are equal; null or a non-Map
     * is not equal.
     */
    public static boolean mapsEqual(Map map, Object other) {
        if (map == other) {
            return true;
        } else {
            if (other instanceof Map) {
                Map otherMap = (Map) other;
                return map.entrySet().equals(otherMap.entrySet());
            } else {
                return false;
            }
        }
    }

    /**
     * These cache the icon vectors built by the getters below; null means the icon has not been
     * built yet.
     */
    public static FontSpec rocketLaunchIcon;
    public static FontSpec visibilityIcon;
    public static FontSpec scheduleIcon;
    public static FontSpec playArrowIcon;

    /**
     * Builds the rounded play-arrow vector on a 24 by 24 viewport on the first call, stores it,
     * and returns the stored vector on later calls.
     */
    public static final FontSpec getPlayArrowIcon() {
        if (playArrowIcon != null) {
            return playArrowIcon;
        }
        ImageVectorBuilder gx = new ImageVectorBuilder("Rounded.PlayArrow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        final int size = Constants.pathFillType;
        final SolidColor fw = new SolidColor(ColorOps.black);
        var list = new ArrayList(32);
        // Absolute and relative nodes mix in this path. After moving to (8, 6.82), the relative
        // vertical line of 10.36 ends at (8, 17.18), where the next curve starts.
        list.add(new PathMoveTo(8.0F, 6.82F));
        list.add(new PathRelativeVerticalTo(10.36F));
        list.add(new PathRelativeCurveTo(0.0F, 0.79F, 0.87F, 1.27F, 1.54F, 0.84F));
        list.add(new PathRelativeLineTo(8.14F, -5.18F));
        list.add(new PathRelativeCurveTo(0.62F, -0.39F, 0.62F, -1.29F, 0.0F, -1.69F));
        list.add(new PathLineTo(9.54F, 5.98F));
        list.add(new PathCurveTo(8.87F, 5.55F, 8.0F, 6.03F, 8.0F, 6.82F));
        list.add(PathClose.INSTANCE);
        // The node list is filled with the solid black brush built above.
        ImageVectorBuilder.addPath(gx, list, 0, fw, null, 1.0F, 0, 2, 1.0F, 14336);
        FontSpec vec = gx.build();
        playArrowIcon = vec;
        return vec;
    }

    /**
     * Builds the rounded rocket vector once from several closed subpaths and caches it in
     * rocketLaunchIcon.
     */
    public static final FontSpec getRocketLaunchIcon() {
        if (rocketLaunchIcon != null) {
            return rocketLaunchIcon;
        }
        ImageVectorBuilder gx = new ImageVectorBuilder("Rounded.RocketLaunch", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        final int size = Constants.pathFillType;
        final SolidColor fw = new SolidColor(ColorOps.black);
        // createWithSize starts the path builder at (9.19, 6.35), the start of the first subpath.
        var path = HashUtils.createWithSize(9.19F, 6.35F);
        path.relativeCurveTo(-2.04F, 2.29F, -3.44F, 5.58F, -3.57F, 5.89F);
        path.relativeLineTo(-2.26F, -0.97F);
        path.relativeCurveTo(-0.65F, -0.28F, -0.81F, -1.13F, -0.31F, -1.63F);
        path.relativeLineTo(3.01F, -3.01F);
        path.relativeCurveTo(0.47F, -0.47F, 1.15F, -0.68F, 1.81F, -0.55F);
        path.lineTo(9.19F, 6.35F);
        path.lineTo(9.19F, 6.35F);
        path.close();
        // Each moveTo starts a new subpath after the previous one is closed; addPath fills all of
        // them with the same brush.
        path.moveTo(10.68F, 16.51F);
        path.relativeCurveTo(0.3F, 0.3F, 0.74F, 0.38F, 1.12F, 0.2F);
        path.relativeCurveTo(1.16F, -0.54F, 3.65F, -1.81F, 5.26F, -3.42F);
        path.relativeCurveTo(4.59F, -4.59F, 4.63F, -8.33F, 4.36F, -9.93F);
        path.relativeCurveTo(-0.07F, -0.4F, -0.39F, -0.72F, -0.79F, -0.79F);
        path.relativeCurveTo(-1.6F, -0.27F, -5.34F, -0.23F, -9.93F, 4.36F);
        path.relativeCurveTo(-1.61F, 1.61F, -2.87F, 4.1F, -3.42F, 5.26F);
        path.relativeCurveTo(-0.18F, 0.38F, -0.09F, 0.83F, 0.2F, 1.12F);
        path.lineTo(10.68F, 16.51F);
        path.close();
        path.moveTo(17.65F, 14.81F);
        path.relativeCurveTo(-2.29F, 2.04F, -5.58F, 3.44F, -5.89F, 3.57F);
        path.relativeLineTo(0.97F, 2.26F);
        path.relativeCurveTo(0.28F, 0.65F, 1.13F, 0.81F, 1.63F, 0.31F);
        path.relativeLineTo(3.01F, -3.01F);
        path.relativeCurveTo(0.47F, -0.47F, 0.68F, -1.15F, 0.55F, -1.81F);
        path.lineTo(17.65F, 14.81F);
        path.lineTo(17.65F, 14.81F);
        path.close();
        path.moveTo(8.94F, 17.41F);
        path.relativeCurveTo(0.2F, 1.06F, -0.15F, 2.04F, -0.82F, 2.71F);
        path.relativeCurveTo(-0.77F, 0.77F, -3.16F, 1.34F, -4.71F, 1.64F);
        path.relativeCurveTo(-0.69F, 0.13F, -1.3F, -0.48F, -1.17F, -1.17F);
        path.relativeCurveTo(0.3F, -1.55F, 0.86F, -3.94F, 1.64F, -4.71F);
        path.relativeCurveTo(0.67F, -0.67F, 1.65F, -1.02F, 2.71F, -0.82F);
        path.curveTo(7.76F, 15.28F, 8.72F, 16.24F, 8.94F, 17.41F);
        path.close();
        // The last subpath is a circle of radius 2 centred at (15, 9). From (13, 9) the first
        // curve reaches (15, 7), and each reflective curve mirrors the previous control point to
        // continue around the circle.
        path.moveTo(13.0F, 9.0F);
        path.relativeCurveTo(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
        path.relativeReflectiveCurveTo(2.0F, 0.9F, 2.0F, 2.0F);
        path.relativeReflectiveCurveTo(-0.9F, 2.0F, -2.0F, 2.0F);
        path.reflectiveCurveTo(13.0F, 10.1F, 13.0F, 9.0F);
        path.close();
        ImageVectorBuilder.addPath(gx, path.nodes, 0, fw, null, 1.0F, 0, 2, 1.0F, 14336);
        FontSpec vec = gx.build();
        rocketLaunchIcon = vec;
        return vec;
    }

    /**
     * Builds the rounded schedule vector once and caches it in scheduleIcon.
     */
    public static final FontSpec getScheduleIcon() {
        if (scheduleIcon != null) {
            return scheduleIcon;
        }
        ImageVectorBuilder gx = new ImageVectorBuilder("Rounded.Schedule", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        final int size = Constants.pathFillType;
        final SolidColor fw = new SolidColor(ColorOps.black);
        // The first subpath is a circle of radius 10 around (12, 12), starting at (11.99, 2). The
        // next subpath is a circle of radius 8 that starts at (12, 20) and passes through (4, 12),
        // (12, 4) and (20, 12).
        var path = HashUtils.createWithSize(11.99F, 2.0F);
        path.curveTo(6.47F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
        path.relativeReflectiveCurveTo(4.47F, 10.0F, 9.99F, 10.0F);
        path.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F);
        path.reflectiveCurveTo(17.52F, 2.0F, 11.99F, 2.0F);
        path.close();
        path.moveTo(12.0F, 20.0F);
        path.relativeCurveTo(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
        path.relativeReflectiveCurveTo(3.58F, -8.0F, 8.0F, -8.0F);
        path.relativeReflectiveCurveTo(8.0F, 3.58F, 8.0F, 8.0F);
        path.relativeReflectiveCurveTo(-3.58F, 8.0F, -8.0F, 8.0F);
        path.close();
        // After the short horizontal step, the third subpath is at (11.72, 7). The corner curve
        // reaches (11, 7.72), and the vertical run of 4.72 continues down to (11, 12.44).
        path.moveTo(11.78F, 7.0F);
        path.relativeHorizontalTo(-0.06F);
        path.relativeCurveTo(-0.4F, 0.0F, -0.72F, 0.32F, -0.72F, 0.72F);
        path.relativeVerticalTo(4.72F);
        path.relativeCurveTo(0.0F, 0.35F, 0.18F, 0.68F, 0.49F, 0.86F);
        path.relativeLineTo(4.15F, 2.49F);
        path.relativeCurveTo(0.34F, 0.2F, 0.78F, 0.1F, 0.98F, -0.24F);
        path.relativeCurveTo(0.21F, -0.34F, 0.1F, -0.79F, -0.25F, -0.99F);
        path.relativeLineTo(-3.87F, -2.3F);
        path.lineTo(12.5F, 7.72F);
        path.relativeCurveTo(0.0F, -0.4F, -0.32F, -0.72F, -0.72F, -0.72F);
        path.close();
        ImageVectorBuilder.addPath(gx, path.nodes, 0, fw, null, 1.0F, 0, 2, 1.0F, 14336);
        FontSpec vec = gx.build();
        scheduleIcon = vec;
        return vec;
    }

    /**
     * Creates a new empty file in the cache directory with a name built from the process and
     * thread IDs, such as .font1234-5678-0, trying suffixes 0 to 99. It returns null when there is
     * no cache directory or when none of the 100 names can be created.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                // createNewFile creates the file atomically and returns false if the name already
                // exists, so two callers never receive the same file. An IOException simply moves
                // on to the next suffix.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Asks the node's text-layout semantics action to append results to an empty list and returns
     * the first entry when the action reports true. It returns null when the node has no such
     * action, when the action has no callback, or when the callback returns false.
     */
    public static final GridBounds findFirstElement(SemanticsNodeRef node) {
        var list = new ArrayList();
        Property semanticsConfig = SemanticsKeys.getTextLayoutResult;
        Object act = node.config.getOrNull(semanticsConfig);
        SemanticsAction action = (SemanticsAction) act;
        if (action != null) {
            var invoke = (UnaryCallback) action.action;
            if (invoke != null && (Boolean) invoke.invoke(list)) {
                return (GridBounds) list.get(0);
            }
        }

        return null;
    }

    /**
     * Builds the filled visibility vector once and caches it in visibilityIcon.
     */
    public static final FontSpec getVisibilityIcon() {
        if (visibilityIcon != null) {
            return visibilityIcon;
        }
        ImageVectorBuilder gx = new ImageVectorBuilder("Filled.Visibility", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        final int size = Constants.pathFillType;
        final SolidColor fw = new SolidColor(ColorOps.black);
        // The first subpath is an outline from (12, 4.5) to (1, 12), then to (12, 19.5) and (23,
        // 12), and back to the start. The next two subpaths are circles around (12, 12) with
        // radius 5 and radius 3.
        var path = HashUtils.createWithSize(12.0F, 4.5F);
        path.curveTo(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
        path.relativeCurveTo(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
        path.relativeReflectiveCurveTo(9.27F, -3.11F, 11.0F, -7.5F);
        path.relativeCurveTo(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
        path.close();
        path.moveTo(12.0F, 17.0F);
        path.relativeCurveTo(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
        path.relativeReflectiveCurveTo(2.24F, -5.0F, 5.0F, -5.0F);
        path.relativeReflectiveCurveTo(5.0F, 2.24F, 5.0F, 5.0F);
        path.relativeReflectiveCurveTo(-2.24F, 5.0F, -5.0F, 5.0F);
        path.close();
        path.moveTo(12.0F, 9.0F);
        path.relativeCurveTo(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
        path.relativeReflectiveCurveTo(1.34F, 3.0F, 3.0F, 3.0F);
        path.relativeReflectiveCurveTo(3.0F, -1.34F, 3.0F, -3.0F);
        path.relativeReflectiveCurveTo(-1.34F, -3.0F, -3.0F, -3.0F);
        path.close();
        ImageVectorBuilder.addPath(gx, path.nodes, 0, fw, null, 1.0F, 0, 2, 1.0F, 14336);
        FontSpec vec = gx.build();
        visibilityIcon = vec;
        return vec;
    }

    // Depth-first parse over the parser tree; collects errors from dead branches.
    public static ParseState parseInput(ParserNode rootParser, CharSequence charSeq, ParseState initialState) {
        // Any throwable from the parse, checked ones included, leaves through rethrowUnchecked.
        try {
            ArrayList errors = new ArrayList();
            // frames is a stack of pending branches. Each frame holds a state to start from, a
            // parser node and a start position.
            ArrayList frames = ListFactory.arrayListOf(new ParseFrame[]{new ParseFrame(initialState, rootParser, 0)});

            outer:
            while (true) {
                ParseFrame frame = (ParseFrame) CollectionUtils.removeLastOrNull(frames);
                // An empty stack means every branch failed. Each branch either returns or records
                // an error, and a node with followups always pushes at least one frame, so errors
                // is never empty here.
                if (frame == null) {
                    if (errors.size() > 1) {
                        // When there are several errors, IndexComparator orders them before they
                        // are joined into one message.
                        ListSorting.sortWith(errors, new IndexComparator(15));
                    }

                    String message;
                    if (errors.size() == 1) {
                        // With one error, the message has the form "Position 3: " followed by that
                        // error's message, which is produced by invoking its message function.
                        message = "Position " + ((ParseError) errors.get(0)).position + ": " + (String) ((ParseError) errors.get(0)).message.invoke();
                    } else {
                        // The builder is presized at about 33 characters per error; this only
                        // affects allocation.
                        int capacity = errors.size() * 33;
                        StringBuilder builder = new StringBuilder(capacity);
                        CollectionUtils.joinTo(errors, builder, ", ", "Errors: ", null, new ErrorFormatter(19), 56);
                        message = builder.toString();
                    }

                    throw new ParseException(message);
                }

                // Copying on pop gives each branch its own state, so sibling frames pushed from
                // the same parent never see each other's changes.
                ParseState state = (ParseState) ((ParseState) frame.state).copy();
                int position = frame.position;
                ParserNode node = frame.parser;
                List operations = node.operations;
                List followups = node.followups;
                int operationCount = operations.size();

                int index = 0;
                while (index < operationCount) {
                    // Each operation returns either the new position as an Integer or a
                    // ParseError. An error drops this branch, and the outer loop moves on to the
                    // next frame.
                    Object result = ((ParseOperation) node.operations.get(index)).consume(state, charSeq, position);
                    if (result instanceof Integer) {
                        position = ((Number) result).intValue();
                        index++;
                        continue;
                    }
                    if (result instanceof ParseError) {
                        errors.add((ParseError) result);
                        continue outer;
                    }
                    // Any other result type is treated as an internal error; the null return runs
                    // only if failState returns normally.
                    CoroutineErrors.failState(Strings.withPrefix(result, "Unexpected parse result: "));
                    return null;
                }

                if (followups.isEmpty()) {
                    // A leaf succeeds only when it has consumed all input. For example, a leaf
                    // that ends at position 3 of a 5-char input records expectedEnd at 3, and the
                    // search goes on.
                    if (position == charSeq.length()) {
                        return state;
                    }

                    ParseMessages expectedEnd = ParseMessages.expectedEnd;
                    errors.add(new ParseError(position, expectedEnd));
                    continue;
                }

                // Push followups in reverse so the first one is tried first
                int last = followups.size() - 1;
                if (last >= 0) {
                    while (true) {
                        int previous = last - 1;
                        ParserNode child = (ParserNode) followups.get(last);
                        // Every child frame shares this state object; each child copies it when
                        // the frame is popped.
                        frames.add(new ParseFrame(state, child, position));
                        if (previous < 0) {
                            break;
                        }

                        last = previous;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Maps the whole content behind uri read-only into memory. It returns null when the resolver
     * gives no descriptor, or when opening or mapping throws an IOException.
     */
    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }

            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                long size = channel.size();
                // The mapping stays valid after the try blocks close the stream and the
                // descriptor, because a FileChannel mapping does not depend on the channel staying
                // open.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    // Montgomery-style reduction modulo 3329.
    public static short barrettReduce(int value) {
        // Shift binds more loosely than subtraction, so this computes (value - t * 3329) >> 16,
        // where t is 62209 * value truncated to a signed short. For value 3329, t is 1 and the
        // result is 0; for value 65536, t is 0 and the result is 1.
        return (short) (value - (short) (62209 * value) * 3329 >> 16);
    }

    // Karatsuba multiplication of two 12-word values into a 24-word result.
    public static void multiplyFieldElements(int[] x, int[] y, int[] zz) {
        // The first call produces the low-half product. The code below writes the high-half
        // product x[6..11] * y[6..11] into zz[12..23].
        StringResources.mul(x, y, zz);

        long y0 = y[6] & 0xffffffffL;
        long y1 = y[7] & 0xffffffffL;
        long y2 = y[8] & 0xffffffffL;
        long y3 = y[9] & 0xffffffffL;
        long y4 = y[10] & 0xffffffffL;
        long y5 = y[11] & 0xffffffffL;

        long x0 = x[6] & 0xffffffffL;
        // Row 0 multiplies x[6] by each high word of y and writes the products with their carries
        // straight into zz[12..18].
        long c0 = x0 * y0;
        zz[12] = (int) c0;
        long c1 = x0 * y1 + (c0 >>> 32);
        zz[13] = (int) c1;
        long c2 = x0 * y2 + (c1 >>> 32);
        zz[14] = (int) c2;
        long c3 = x0 * y3 + (c2 >>> 32);
        zz[15] = (int) c3;
        long c4 = x0 * y4 + (c3 >>> 32);
        zz[16] = (int) c4;
        long c5 = x0 * y5 + (c4 >>> 32);
        zz[17] = (int) c5;
        zz[18] = (int) (c5 >>> 32);

        // Row i adds x[6+i] * y[6..11] into zz[12+i..17+i] and stores its carry in zz[18+i]. zPos
        // jumps forward for that store and is then reset to one past its previous start.
        int zPos = 12;
        int i = 1;
        while (i < 6) {
            int pos1 = zPos + 1;
            long xi = x[6 + i] & 0xffffffffL;
            long t0 = xi * y0 + (zz[pos1] & 0xffffffffL);
            zz[pos1] = (int) t0;
            int pos2 = zPos + 2;
            long t1 = xi * y1 + (zz[pos2] & 0xffffffffL) + (t0 >>> 32);
            zz[pos2] = (int) t1;
            int pos3 = zPos + 3;
            long t2 = xi * y2 + (zz[pos3] & 0xffffffffL) + (t1 >>> 32);
            zz[pos3] = (int) t2;
            int pos4 = zPos + 4;
            long t3 = xi * y3 + (zz[pos4] & 0xffffffffL) + (t2 >>> 32);
            zz[pos4] = (int) t3;
            int pos5 = zPos + 5;
            long t4 = xi * y4 + (zz[pos5] & 0xffffffffL) + (t3 >>> 32);
            zz[pos5] = (int) t4;
            int pos6 = zPos + 6;
            long t5 = xi * y5 + (zz[pos6] & 0xffffffffL) + (t4 >>> 32);
            zz[pos6] = (int) t5;
            zPos += 7;
            zz[zPos] = (int) (t5 >>> 32);
            i++;
            zPos = pos1;
        }

        // These calls fold the low and high half products into the middle words, as the Karatsuba
        // middle term needs; c18 and c24 are the carries they return.
        int c18 = StringResources.addToEachOther(zz, zz);
        int c24 = StringResources.addTo(18, 12, StringResources.addTo(0, 6, 0, zz, zz) + c18, zz, zz) + c18;

        int[] dx = new int[6];
        int[] dy = new int[6];
        // The middle term is low + high minus (xLow - xHigh)(yLow - yHigh). dx and dy hold the
        // difference magnitudes, so tt is added when the signs reported by diff differ and
        // subtracted when they match.
        int negative = StringResources.diff(x, x, dx) != StringResources.diff(y, y, dy) ? 1 : 0;
        int[] tt = new int[12];
        StringResources.mul(dx, dy, tt);
        Nat256Squarer.addWordAt(24, c24 + (negative != 0 ? Nat256Squarer.addTo(12, 6, tt, zz) : Nat256Squarer.subFrom(12, 6, tt, zz)), 18, zz);
    }

    /**
     * Parses "type/subtype; name=value; ..." and lowercases every part with Locale.ROOT. For
     * example, "Text/HTML; Charset=UTF-8" gives text, html and the parameter charset=utf-8.
     */
    public static MimeType parseMimeType(String mimeType) throws MimeParseException {
        Iterable splitOnSemi = StringUtils.split(mimeType, new String[]{";"}, 6);
        ArrayList segmentsWithParams = new ArrayList(CollectionSizer.collectionSizeOrDefault(splitOnSemi, 10));
        Iterator it = splitOnSemi.iterator();

        while(it.hasNext()) {
            String str = (String)it.next();
            // Each segment is trimmed only as a whole, so in "a = b" the spaces around '=' stay in
            // the name and the value.
            segmentsWithParams.add(StringUtils.trim(str).toString());
        }

        // Empty input, or input that starts with ';', fails here because the first segment is
        // empty.
        if (segmentsWithParams.isEmpty() || ((CharSequence)segmentsWithParams.get(0)).length() == 0) {
            throw new MimeParseException("MIME type string must not be empty");
        } else {
            List typeSubtypeParts = StringUtils.split((CharSequence)segmentsWithParams.get(0), new String[]{"/"}, 6);
            // Exactly one '/' is required in the first segment; "text" splits into one part and
            // fails.
            if (typeSubtypeParts.size() != 2) {
                throw new MimeParseException("Invalid MIME type format: " + mimeType);
            } else {
                // Locale.ROOT keeps lowercasing independent of the default locale, so 'I' becomes
                // 'i' even under a Turkish locale.
                String type = ((String)typeSubtypeParts.get(0)).toLowerCase(Locale.ROOT);
                type.getClass();
                String subtype = ((String)typeSubtypeParts.get(1)).toLowerCase(Locale.ROOT);
                subtype.getClass();
                Set parameters;
                if (segmentsWithParams.size() > 1) {
                    Iterable paramStrings = CollectionUtils.drop(segmentsWithParams, 1);
                    Collection destination = new ArrayList(CollectionSizer.collectionSizeOrDefault(paramStrings, 10));

                    String paramStr;
                    String paramValue;
                    // The add in the for update runs after each body, so every parameter is
                    // checked before it is added. A segment with no '=' or with two of them
                    // throws.
                    for(Iterator paramIterator = paramStrings.iterator(); paramIterator.hasNext(); destination.add(new MimeParameter(paramStr, paramValue))) {
                        String str = (String)paramIterator.next();
                        List parts = StringUtils.split(str, new String[]{"="}, 6);
                        if (parts.size() != 2) {
                            throw new MimeParseException("Invalid parameter in MIME type: " + str);
                        }

                        paramStr = ((String)parts.get(0)).toLowerCase(Locale.ROOT);
                        paramValue = ((String)parts.get(1)).toLowerCase(Locale.ROOT);
                    }

                    // The collected parameters become a set for MimeType; with no parameters, the
                    // shared empty set is used instead.
                    parameters = CollectionUtils.toSet((Iterable)destination);
                } else {
                    parameters = EmptyCollections.emptySet;
                }

                return new MimeType(type, subtype, parameters);
            }
        }
    }

    /**
     * Reads an SSH public-key blob: a type-name string followed by that type's fields, in the same
     * orders encodePublicKey writes. Failures go through CoroutineErrors, and the null returns
     * after those calls run only if those calls return normally.
     */
    public static ValueHolderBase parsePublicKey(byte[] data) {
        SshKeyReader buffer = new SshKeyReader(data);
        String keyType = buffer.readString();
        ValueHolderBase cipherParameters = null;
        // The wire order is exponent then modulus, while the RsaKeyParams constructor takes the
        // modulus first.
        if ("ssh-rsa".equals(keyType)) {
            BigInteger exponent = buffer.readBigNum();
            BigInteger n = buffer.readBigNum();
            cipherParameters = new RsaKeyParams(false, n, exponent, false);
        } else if ("ssh-dss".equals(keyType)) {
            BigInteger p = buffer.readBigNum();
            BigInteger q = buffer.readBigNum();
            BigInteger g = buffer.readBigNum();
            BigInteger publicValue = buffer.readBigNum();
            Object unit = DsaPublicKey.unit;
            DsaDomainParams kParam = new DsaDomainParams(p, q, g);
            DsaPublicKey dsaKey = new DsaPublicKey(kParam, false);
            BigInteger lowerBound = DsaPublicKey.lowerBound;

            // y must lie between lowerBound and p minus lowerBound, both inclusive, and y raised
            // to q mod p must equal DsaPublicKey.unit.
            if (
                lowerBound.compareTo(publicValue) > 0 ||
                p.subtract(lowerBound).compareTo(publicValue) < 0 ||
                // check if y in group
                    !DsaPublicKey.unit.equals(publicValue.modPow(q, p))) {
                CoroutineErrors.fail("y value does not appear to be in correct group");
                return null;
            }

            dsaKey.y = publicValue;
            cipherParameters = dsaKey;
        } else if (keyType.startsWith("ecdsa")) {
            String curveName = buffer.readString(); // curve name
            ObjectIdentifier ecParams = (ObjectIdentifier) SshCurveNames.nameToOid.get(curveName);
            CurveParams x9 = CurveRegistry.byOid(ecParams);
            if (x9 == null) {
                CoroutineErrors.failState(CodeUtil.join("unable to find curve for ", keyType, " using curve name ", curveName));
                return null;
            }

            AffinePoint point = x9.curve.decodePoint(buffer.readBlock());
            NamedEcParams namedParams = new NamedEcParams(x9);
            namedParams.oid = ecParams;
            cipherParameters = new EcPublicKeyParams(point, namedParams);
        } else if (keyType.equals("sk-ecdsa-sha2-nistp256@openssh.com")) {
            String curveName = buffer.readString(); // curve name
            ObjectIdentifier ecParams = (ObjectIdentifier) SshCurveNames.nameToOid.get(curveName);
            CurveParams x9 = CurveRegistry.byOid(ecParams);
            if (x9 == null) {
                CoroutineErrors.failState(CodeUtil.join("unable to find curve for ", keyType, " using curve name ", curveName));
                return null;
            }

            CurveFactory curve = x9.curve;
            byte[] encodedPoint = buffer.readBlock();
            buffer.readString();
            AffinePoint point = curve.decodePoint(encodedPoint);
            NamedEcParams namedParams = new NamedEcParams(x9);
            namedParams.oid = ecParams;
            cipherParameters = new EcPublicKeyParams(point, namedParams);
        } else if ("ssh-ed25519".equals(keyType)) {
            byte[] encoded = buffer.readBlock();
            // Ed25519 public keys must be exactly 32 bytes.
            if (encoded.length != 32) {
                CoroutineErrors.failState("public key value of wrong length");
                return null;
            }

            cipherParameters = new Ed25519PublicKey(encoded);
        } else if ("sk-ssh-ed25519@openssh.com".equals(keyType)) {
            byte[] encoded = buffer.readBlock();
            if (encoded.length != 32) {
                CoroutineErrors.failState("public key value of wrong length");
                return null;
            }

            // The security-key Ed25519 type also carries a trailing string, which is read and
            // dropped.
            buffer.readString();
            cipherParameters = new Ed25519PublicKey(encoded);
        }

        if (cipherParameters != null) {
            // Bytes left over after the key fields reject the whole blob, so padded or
            // concatenated input fails.
            if (buffer.position >= data.length) {
                return cipherParameters;
            }

            CoroutineErrors.fail("decoded key has trailing data");
        } else {
            // Key type names that match none of the branches end here.
            CoroutineErrors.fail("unable to parse key");
        }

        return null;
    }

    public static String readString(
            ByteReader source, Charset charset, int defaultsMask) {
        // A 1 bit in defaultsMask means charset was not passed, and UTF-8 replaces it.
        if ((defaultsMask & 1) != 0) {
            charset = CharsetDefaults.UTF_8;
        }

        source.getClass();
        charset.getClass();
        // UTF-8 reads through StringResources.readUtf8; any other charset is decoded by
        // SettingsKeys.decode with a fresh decoder.
        if (charset.equals(CharsetDefaults.UTF_8)) {
            return StringResources.readUtf8(source);
        }
        return SettingsKeys.decode(charset.newDecoder(), source);
    }

    /**
     * Scans the layout-node-to-holder entries in the map's iteration order and returns the holder
     * of the first key whose nodeId equals id, or null when none matches. The cost grows with the
     * number of holders.
     */
    public static final ViewHolderRef findHolderById(ViewHolderHost host, int id) {
        Iterator iterator = ((Iterable) host.getLayoutNodeToHolder().entrySet()).iterator();
        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while (((LayoutNodeRef) ((Map.Entry) candidate).getKey()).nodeId != id);

        Map.Entry entry = (Map.Entry) candidate;
        if (entry != null) {
            return (ViewHolderRef) entry.getValue();
        }

        return null;
    }

    // Squares a 12-word value into a 24-word result, Karatsuba style.
    public static void squareFieldElement(int[] x, int[] zz) {
        // The first call squares the low half; the rest of the method squares x[6..11] into
        // zz[12..23] and recombines the halves.
        StringResources.square(x, zz);

        long x0 = x[6] & 0xffffffffL;

        int j = 5;
        int zPos = 12;
        int carry = 0;
        // The squares of x[11] down to x[7] are stored one bit to the right in zz[14..23], and
        // carry moves each dropped low bit into the word below. The later left shift, which
        // doubles the cross products, restores them.
        do {
            long xVal = x[j + 6] & 0xffffffffL;
            long product = xVal * xVal;
            zz[zPos + 11] = (int) (product >>> 33) | carry << 31;
            zz[zPos + 10] = (int) (product >>> 1);
            carry = (int) product;
            zPos -= 2;
        } while (--j > 0);

        // x[6] squared is kept unshifted in sq0; its bits enter the shifted layout through sq0 >>>
        // 33 and bit 32.
        long sq0 = x0 * x0;
        zz[12] = (int) sq0;
        long x1 = x[7] & 0xffffffffL;
        long z14 = zz[14] & 0xffffffffL;
        long t1 = x1 * x0 + (carry << 31 & 0xffffffffL | sq0 >>> 33);
        int w13 = (int) t1;
        // Each output word is its running sum shifted left one bit, with the top bit of the word
        // below moved in. This doubles the accumulated cross products.
        zz[13] = w13 << 1 | (int) (sq0 >>> 32) & 1;
        long x2 = x[8] & 0xffffffffL;
        long z15 = zz[15] & 0xffffffffL;
        long z16 = zz[16] & 0xffffffffL;
        long t2 = x2 * x0 + (z14 + (t1 >>> 32));
        int w14 = (int) t2;
        zz[14] = w14 << 1 | w13 >>> 31;
        long t3 = WordMath.mulAdd(x2, x1, t2 >>> 32, z15);
        long t4 = z16 + (t3 >>> 32);
        long x3 = x[9] & 0xffffffffL;
        long t5 = (zz[17] & 0xffffffffL) + (t4 >>> 32);
        int z18 = zz[18];
        long t6 = x3 * x0 + (t3 & 0xffffffffL);
        int w15 = (int) t6;
        zz[15] = w14 >>> 31 | w15 << 1;
        long t7 = WordMath.mulAdd(x3, x1, t6 >>> 32, t4 & 0xffffffffL);
        long t8 = WordMath.mulAdd(x3, x2, t7 >>> 32, t5 & 0xffffffffL);
        long t9 = (z18 & 0xffffffffL) + (t5 >>> 32) + (t8 >>> 32);
        long x4 = x[10] & 0xffffffffL;
        long t10 = (zz[19] & 0xffffffffL) + (t9 >>> 32);
        long t11 = (zz[20] & 0xffffffffL) + (t10 >>> 32);
        long t12 = x4 * x0 + (t7 & 0xffffffffL);
        int w16 = (int) t12;
        zz[16] = w16 << 1 | w15 >>> 31;
        long t13 = WordMath.mulAdd(x4, x1, t12 >>> 32, t8 & 0xffffffffL);
        long t14 = WordMath.mulAdd(x4, x2, t13 >>> 32, t9 & 0xffffffffL);
        long t15 = WordMath.mulAdd(x4, x3, t14 >>> 32, t10 & 0xffffffffL);
        long t16 = t11 + (t15 >>> 32);
        long x5 = x[11] & 0xffffffffL;
        long t17 = (zz[21] & 0xffffffffL) + (t16 >>> 32);
        long t18 = (zz[22] & 0xffffffffL) + (t17 >>> 32);
        long t19 = x5 * x0 + (t13 & 0xffffffffL);
        int w17 = (int) t19;
        zz[17] = w16 >>> 31 | w17 << 1;
        long t20 = WordMath.mulAdd(x5, x1, t19 >>> 32, t14 & 0xffffffffL);
        long t21 = WordMath.mulAdd(x5, x2, t20 >>> 32, t15 & 0xffffffffL);
        long t22 = WordMath.mulAdd(x5, x3, t21 >>> 32, t16 & 0xffffffffL);
        long t23 = WordMath.mulAdd(x5, x4, t22 >>> 32, t17 & 0xffffffffL);
        long t24 = t18 + (t23 >>> 32);
        int w18 = (int) t20;
        zz[18] = w17 >>> 31 | w18 << 1;
        int w19 = (int) t21;
        zz[19] = w18 >>> 31 | w19 << 1;
        int w20 = (int) t22;
        zz[20] = w19 >>> 31 | w20 << 1;
        int w21 = (int) t23;
        zz[21] = w20 >>> 31 | w21 << 1;
        int w22 = (int) t24;
        zz[22] = w21 >>> 31 | w22 << 1;
        zz[23] = zz[23] + (int) (t24 >>> 32) << 1 | w22 >>> 31;

        int c18 = StringResources.addToEachOther(zz, zz);
        int c24 = StringResources.addTo(18, 12, StringResources.addTo(0, 6, 0, zz, zz) + c18, zz, zz) + c18;
        int[] dx = new int[6];
        // The square of the half difference is never negative, so unlike multiplyFieldElements no
        // sign test is needed and tt is always subtracted from the middle words.
        StringResources.diff(x, x, dx);
        int[] tt = new int[12];
        StringResources.square(dx, tt);
        Nat256Squarer.addWordAt(24, Nat256Squarer.subFrom(12, 6, tt, zz) + c24, 18, zz);
    }

    /**
     * Writes value as 8 little-endian bytes at buf[pos..pos+7]; 0x0102030405060708 puts 0x08 at
     * pos and 0x01 at pos+7. Arithmetic shifts are harmless because only the low 8 bits of each
     * shifted value are kept. A buffer that is too short throws after the earlier bytes have been
     * written.
     */
    public static void writeLongLE(long value, byte[] buf, int pos) {
        byte b0 = (byte) value;
        buf[pos] = b0;
        long rshift8 = value >> 8;
            byte rshift8AndMask = (byte) rshift8;
            buf[pos + 1] = rshift8AndMask;
            byte rshift16AndMask = (byte) (rshift8 >> 8);
            buf[pos + 2] = rshift16AndMask;
            byte rshift24AndMask = (byte) (rshift8 >> 16);
            buf[pos + 3] = rshift24AndMask;
            byte rshift32AndMask = (byte) (rshift8 >> 24);
            buf[pos + 4] = rshift32AndMask;
            byte rshift40AndMask = (byte) (rshift8 >> 32);
            buf[pos + 5] = rshift40AndMask;
            byte rshift48AndMask = (byte) (rshift8 >> 40);
            buf[pos + 6] = rshift48AndMask;
            byte rshift56AndMask = (byte) (rshift8 >> 48);
            buf[pos + 7] = rshift56AndMask;
    }

    /**
     * Subclasses decode the metadata here. decode guarantees the buffer starts at position 0 and
     * has an accessible backing array with offset 0, so array indices equal buffer positions.
     */
    public abstract Metadata decodeBuffer(DecoderInputBuffer inputBuffer, ByteBuffer outputBuffer);

    public Metadata decode(DecoderInputBuffer inputBuffer) {
        ByteBuffer data = inputBuffer.data;
        data.getClass();
        // The check rejects buffers that have already been read from, and buffers without an
        // accessible array, such as direct or read-only ones.
        Checks.checkArgument(data.position() == 0 && data.hasArray() && data.arrayOffset() == 0);
        return decodeBuffer(inputBuffer, data);
    }

    /**
     * Chooses the structure encoding by checking polymorphic kinds first, then lists, then maps,
     * and treating everything else as an object. A map keyed by strings gives MAP; a map keyed by
     * a class gives LIST when allowStructuredMapKeys is set and throws otherwise.
     */
    public static final EncodingMode classifyKind(SerialCodec codec, EnumDescriptor descriptor) {
        DescriptorKind kind = descriptor.getKind();
        if (kind instanceof PolymorphicKindBase) {
            return EncodingMode.POLY_OBJ;
        }
        boolean isList = Objects2.areEqual(kind, StructureKinds.list);
        EncodingMode listMode = EncodingMode.LIST;
        if (isList) {
            return listMode;
        }
        if (Objects2.areEqual(kind, StructureKinds.map)) {
            EnumDescriptor keyDescriptor =
                    unwrapDescriptor(descriptor.elementDescriptorAt(0), codec.module);
            DescriptorKind keyKind = keyDescriptor.getKind();
            // Primitive and enum keys are written directly as map keys; any other key kind needs
            // structured map keys.
            if (!(keyKind instanceof PrimitiveKindBase) && !Objects2.areEqual(keyKind, EnumKinds.instance)) {
                if (!codec.configuration.allowStructuredMapKeys) {
                    throw SerializationErrors.invalidKeyKind(keyDescriptor);
                }
                return listMode;
            }
            return EncodingMode.MAP;
        }
        return EncodingMode.OBJ;
    }

    /**
     * Because of the unchecked generic cast, T is inferred as RuntimeException at each call site,
     * so checked throwables pass without a throws clause. The cast is erased at run time, and the
     * original throwable object is thrown. The method never returns; its return type lets callers
     * write "throw rethrowUnchecked(...)".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
