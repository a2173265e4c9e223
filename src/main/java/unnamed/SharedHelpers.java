/*
 * Stateless static helpers that shorten repeated call sequences: sums passed to
 * CommentHeaderContentParser.combine, string concatenation, parsing of unit names, null checks,
 * path and slot construction and small map inserts. None holds state, so they can be called in any
 * order.
 */
package unnamed;

import in.dragonbra.javasteam.protobufs.webui.ServiceClientcomm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.reflect.KMutableProperty1;

import org.xml.sax.Attributes;

public abstract class SharedHelpers {

    public static int combineOfSum(int i, int i2, int i3, int i4) {
        // Example: combineOfSum(1, 2, 3, 4) returns combine(3, 3) + 4.
        return CommentHeaderContentParser.combine(i + i2, i3) + i4;
    }

    public static int combineOfTripleSum(int i, int i2, int i3, int i4, int i5) {
        return CommentHeaderContentParser.combine(i + i2 + i3, i4) + i5;
    }

    public static int localNameOrdinal(Attributes attributes, int i) {
        return UnitType.fromName(attributes.getLocalName(i)).ordinal();
    }

    public static long multiplyAdd(long j, long j2, long j3, long j4) {
        // Example: multiplyAdd(2, 3, 4, 5) = 6 + 4 + 5 = 15; overflow wraps as in plain long
        // arithmetic.
        return (j * j2) + j3 + j4;
    }

    public static ChildSlotState applyAndCreateSlotState(Composer composer, Modifier modifier, SlotSetter slotSetter, float f, boolean z) {
        ComposeUtils.applySetter(slotSetter, composer, modifier);
        return new ChildSlotState(f, z);
    }

    public static PathBuilder2 newPath(float f, float f2, float f3) {
        PathBuilder2 pathBuilder2 = new PathBuilder2();
        // Starts a subpath at (f, f2) and draws a horizontal line to x = f3, leaving y at f2.
        pathBuilder2.moveTo(f, f2);
        pathBuilder2.horizontalLineTo(f3);
        return pathBuilder2;
    }

    public static Object descriptor(int i) {
        // Returns the message type at index i of the file descriptor's list, in declaration order.
        return ServiceClientcomm.getDescriptor().getMessageTypes().get(i);
    }

    public static String concatInt(int i, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        return sb.toString();
    }

    public static String concatLong(long j, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(j);
        sb.append(str2);
        return sb.toString();
    }

    public static String concatClass(Class cls, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        // Appends cls through its toString, so the text reads like "class a.b.C"; a null cls
        // appends "null".
        sb.append(cls);
        sb.append(str2);
        return sb.toString();
    }

    public static int parseUnit(String str) {
        // A null name throws through NodeIdentity.throwNpe; the return after it is reached only if
        // that helper returns.
        if (str == null) {
            NodeIdentity.throwNpe("Name is null");
            return 0;
        }
        // Maps unit names to 1 through 9: px 1, em 2, ex 3, in 4, cm 5, mm 6, pt 7, pc 8, percent
        // 9. Matching is exact and case-sensitive, so "PX" fails.
        if (!str.equals("px")) {
            if (str.equals("em")) {
                return 2;
            }
            if (!str.equals("ex")) {
                if (str.equals("in")) {
                    return 4;
                }
                if (!str.equals("cm")) {
                    if (str.equals("mm")) {
                        return 6;
                    }
                    if (!str.equals("pt")) {
                        if (!str.equals("pc")) {
                            if (str.equals("percent")) {
                                return 9;
                            }
                            // An unknown name fails through Checks.fail, with the name in the
                            // message.
                            Checks.fail("No enum constant com.caverock.androidsvg.SVG.Unit.".concat(str));
                            return 0;
                        }
                        return 8;
                    }
                    return 7;
                }
                return 5;
            }
            return 3;
        }
        return 1;
    }

    public static String concatStrings(String str, String str2, String str3, String str4, String str5) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        sb.append(str5);
        return sb.toString();
    }

    public static String appendCharAndBuild(StringBuilder sb, String str, char c) {
        // Changes the caller's builder and returns its full text, not only the appended part.
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String appendListAndBuild(StringBuilder sb, List list, String str) {
        sb.append(list);
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder builderWithLong(long j, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(j);
        sb.append(str2);
        // Returns the builder rather than a string, so the caller can keep appending.
        return sb;
    }

    public static ArrayList createList(List<?> list) {
        // The argument is only null-checked; the new ArrayList is empty and holds none of its
        // elements.
        list.getClass();
        return new ArrayList();
    }

    public static KMutableProperty1 mutableProperty(Class cls, String str, String str2, int i, ReflectionFactory reflectionFactory) {
        return reflectionFactory.mutableProperty1(new MutablePropertyRef(cls, str, str2, i));
    }

    public static void invokeAndEnd(int i, ComposableFunction2 composableFunction2, Composer composer, boolean z, boolean z2) {
        // The integer becomes the second argument, then recordReuse is called with z and then with
        // z2, in that order.
        composableFunction2.invoke(composer, Integer.valueOf(i));
        composer.recordReuse(z);
        composer.recordReuse(z2);
    }

    public static void reset(PlayerController playerController, long j) {
        // The buffer is cleared before the seek, so nothing buffered for the old position survives
        // it.
        playerController.getBuffer().clear();
        playerController.seekTo(j);
    }

    public static void throwClassCast(Object obj) {
        // Always throws, and obj is not read.
        throw new ClassCastException();
    }

    public static void requireNonNull4(String str, String str2, String str3, String str4) {
        // Each getClass call throws NullPointerException on null; the arguments are checked in
        // order, so the first null stops the rest.
        str.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
    }

    public static void requireNonNull5(String str, String str2, String str3, String str4, String str5) {
        str.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
        str5.getClass();
    }

    public static void appendActions(StringBuilder sb, ClickAction clickAction, String str, ClickAction clickAction2, String str2) {
        sb.append(clickAction);
        sb.append(str);
        sb.append(clickAction2);
        sb.append(str2);
    }

    public static void putIntConstant17(HashMap hashMap, ObjectIdentifier objectIdentifier) {
        // put replaces any earlier value stored under the same identifier.
        hashMap.put(objectIdentifier, new IntConstant(17));
    }

    public static void putIntConstant20(HashMap hashMap, ObjectIdentifier objectIdentifier) {
        hashMap.put(objectIdentifier, new IntConstant(20));
    }
}
