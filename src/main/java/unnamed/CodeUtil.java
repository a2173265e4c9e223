/*
 * Gathers independent static helpers that keep no state. They cover descriptor lookups by index,
 * protobuf string sizing and writing, and hash-combining steps. They also cover string
 * concatenation, path segment building, composer group calls and releasing closeable, pooled or
 * native resources.
 */
package unnamed;

import android.content.res.TypedArray;
import android.database.Cursor;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.LazyStringArrayList;
import com.k2.consolelauncher.core.data.supabase.File$$serializer$annotationImpl$nl_adaptivity_xmlutil_serialization_XmlElement$0;

import in.dragonbra.javasteam.protobufs.steamclient.Enums;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class CodeUtil {
    public static void addAnnotation(boolean flag, int index, DefaultArgs args, GeneratedDescriptor descriptor) {
        // The annotation object is built from the flag, index and defaults and then pushed onto
        // the descriptor.
        descriptor.pushAnnotation(new File$$serializer$annotationImpl$nl_adaptivity_xmlutil_serialization_XmlElement$0(flag, index, args));
    }

    public static Object getEnumType(final int i) {
        // Indexes into the enum types of the Enums descriptor. An index outside the list makes
        // List.get throw IndexOutOfBoundsException.
        return Enums.getDescriptor().getEnumTypes().get(i);
    }

    // Accepts only the values 1 to 4.
    public static int normalizeLevel(int i) {
        int level = 1;
        if (i != 1) {
            level = 2;
            if (i != 2) {
                level = 3;
                if (i != 3) {
                    if (i != 4) {
                        // Any other value throws a NullPointerException, because throw null raises
                        // one.
                        throw null;
                    }
                    return 4;
                }
            }
        }
        return level;
    }

    public static int hashFloat(int i, int i2, float value) {
        // Adds i to the float's hash and then multiplies by i2. For example, hashFloat(3, 31, 0f)
        // gives (0 + 3) * 31 = 93.
        return (Float.hashCode(value) + i) * i2;
    }

    public static int hashObject(NullaryCallback function, int i, int i2) {
        // This is the same step as hashFloat, but it uses the callback's own hashCode.
        return (function.hashCode() + i) * i2;
    }

    public static int computeStringSize(final LazyStringArrayList lazyStringArrayList, final int i, final int n) {
        // Returns the untagged encoded size of list element i, plus the running total n.
        return GeneratedMessage.computeStringSizeNoTag(lazyStringArrayList.getRaw(i)) + n;
    }

    public static int writeStringField(LazyStringArrayList list, int i, CodedOutputStream codedOutputStream, int n, int n3, int n4) throws IOException {
        // The raw element is passed through unchanged, so the writer handles both the String and
        // the byte form.
        Object raw = list.getRaw(i);
        GeneratedMessage.writeString(codedOutputStream, n, raw);
        // The returned sum depends only on n3 and n4, not on what was written.
        return n3 + n4;
    }

    public static Objects2 combine(Objects2 objects2, Objects2 objects3, Objects2 objects4) {
        // Chains from the base of the first value, so any chain already on objects2 beyond its
        // base is not carried over.
        return objects2.base().then(objects3).then(objects4);
    }

    public static ClassBinding createSource(int index, BoxChildSelector selector) {
        return new ClassBinding(selector, new IndexBinder(index));
    }

    public static ClassBinding createSourceFromStream(int index, BindingTarget target) {
        return new ClassBinding(target, new IndexHandler(index));
    }

    public static Object getMessageType(int i) {
        return DescriptorProtos.getDescriptor().getMessageTypes().get(i);
    }

    public static String appendIntAndString(int i, String prefix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(i);
        return builder.toString();
    }

    public static String concat2(String str, String str2) {
        return str + str2;
    }

    public static String concat3(String s, String s3, String s2) {
        return s + s3 + s2;
    }

    public static String concat4(String str, String str4, String str3, String str2) {
        return new StringBuilder(str).append(str4).append(str3).append(str2).toString();
    }

    public static String concatWithList(String str, String str2, List list) {
        // The list's toString text goes between str and str2. For example, ("a", "b", [1]) gives
        // "a[1]b".
        return new StringBuilder(str).append(list).append(str2).toString();
    }

    public static String concatWithBuilder(String str, StringBuilder stringBuilder) {
        return new StringBuilder(str).append((Object) stringBuilder).toString();
    }

    public static String appendFour(StringBuilder stringBuilder, String str, String str2, String str3, String str4) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
        stringBuilder.append(str4);
        return stringBuilder.toString();
    }

    public static String appendMixed(StringBuilder stringBuilder, boolean b, String str, boolean b2, String str2) {
        stringBuilder.append(b);
        stringBuilder.append(str);
        stringBuilder.append(b2);
        stringBuilder.append(str2);
        return stringBuilder.toString();
    }

    public static StringBuilder newBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }

    public static void addLineSegments(float x, float y, ArrayList list, float x2) {
        // Starts a new subpath at (x, y), then adds an axis line to x2.
        list.add(new PathMove(x, y));
        list.add(new PathAxisLine(x2));
    }

    public static void addQuadSegments(float x, float y, ArrayList list, float x2, float y2) {
        // Starts at (x, y), then adds a straight line to (x2, y2).
        list.add(new PathMove(x, y));
        list.add(new PathLine(x2, y2));
    }

    public static void invokeAndSetFlag(int i, ComposableLambda2 content, GroupComposer composer, boolean flag) {
        // The content must run before endGroup, so it emits inside the group that is still open.
        // The int is boxed for the generic invoke.
        content.invoke(composer, Integer.valueOf(i));
        composer.endGroup(flag);
    }

    public static void invokeIntAndSetFlag(int i, BinaryInvokable content, GroupComposer composer, boolean flag) {
        // This does the same as invokeAndSetFlag, but passes the int without boxing.
        content.invoke(composer, i);
        composer.endGroup(flag);
    }

    public static void putNamedValue(int code, String reason, HashMap map, String key) {
        // A key that is already present has its CodeReason replaced.
        map.put(key, new CodeReason(code, reason));
    }

    public static void subscribeDelegate(DelegateSource source, DelegateRegistry registry) {
        // The source is wrapped before it is registered, so the registry holds the wrapper, not
        // the source.
        registry.register(new DelegateWrapper(source));
    }

    /**
     * Picks a release step by runtime type, and the first match wins. A null argument matches no
     * check and reaches HttpConfig.fail().
     */
    public static void closeQuietly(final Cursor cursor) {
        if (cursor instanceof AutoCloseable) {
            cursor.close();
            return;
        }

        if (cursor instanceof ExecutorService) {
            final ExecutorService executorService = (ExecutorService) cursor;
            // The shared common pool is left running because other code depends on it.
            if (executorService == ForkJoinPool.commonPool()) {
                return;
            }
            boolean terminated = executorService.isTerminated();
            if (!terminated) {
                executorService.shutdown();
                boolean interrupted = false;
                // Waits in one-day steps until termination. The first interrupt escalates to
                // shutdownNow, and later interrupts keep the wait going.
                while (!terminated) {
                    try {
                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    // The interrupt is swallowed during the wait, then restored here so callers
                    // still see it.
                    Thread.currentThread().interrupt();
                }
            }
            return;
        }

        if (cursor instanceof TypedArray) {
            ((TypedArray) cursor).recycle();
            return;
        }

        if (cursor instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) cursor).release();
            return;
        }

        if ((Object) cursor instanceof MediaDrm) {
            ((MediaDrm) (Object) cursor).release();
            return;
        }

        HttpConfig.fail();
    }

    public static void appendIntPair(final StringBuilder sb, final int first, final String separator, final int second, final String suffix) {
        // For example, (sb, 3, "x", 4, "]") appends "3x4]". The result stays in sb because nothing
        // is returned.
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(suffix);
    }
}
