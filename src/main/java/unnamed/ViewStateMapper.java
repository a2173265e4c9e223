/*
 * A one-argument function whose kind picks one of several small mappings, from discarding the
 * argument to testing visibility, naming a class or keeping half of a packed long. Shared
 * instances cover kinds 0–10, kinds 11–14 come only from the two-int constructor, and the mo6
 * constructor always gives kind 15, which falls to the default branch.
 */
package unnamed;

import android.webkit.WebView;

import java.util.List;

public final class ViewStateMapper extends tb4 implements e83 {
    /**
     * Each shared instance passes arity 1 to tb4 and differs only in its kind.
     */
    public static final ViewStateMapper FLOAT_SINK = new ViewStateMapper(1, 0);
    public static final ViewStateMapper IGNORE_ARGUMENT = new ViewStateMapper(1, 1);
    public static final ViewStateMapper VALUE_SELECTOR = new ViewStateMapper(1, 2);
    public static final ViewStateMapper NESTED_VALUE_SELECTOR = new ViewStateMapper(1, 3);
    public static final ViewStateMapper VISIBILITY_PROBE = new ViewStateMapper(1, 4);
    public static final ViewStateMapper LIST_SINK = new ViewStateMapper(1, 5);
    public static final ViewStateMapper INDEX_SINK = new ViewStateMapper(1, 6);
    public static final ViewStateMapper SECOND_LIST_SINK = new ViewStateMapper(1, 7);
    public static final ViewStateMapper SECOND_INDEX_SINK = new ViewStateMapper(1, 8);
    public static final ViewStateMapper WEB_VIEW_SINK = new ViewStateMapper(1, 9);
    public static final ViewStateMapper CLASS_NAME_OF = new ViewStateMapper(1, 10);
    public final int kind;

    /**
     * Always gives kind 15, handled by the default branch.
     */
    public ViewStateMapper(mo6 source) {
        super(1);
        this.kind = 15;
    }

    @Override
    public final Object invoke(Object obj) {
        cx8 unit = cx8.a;
        switch (this.kind) {
            // Kinds 0, 1, 5, 6, 7, 8 and 9 only cast or read their argument and return unit. A
            // wrong type throws ClassCastException, and null throws NullPointerException for kinds
            // 0, 6, 8 and 9.
            case 0:
                ((Number) obj).floatValue();
                return unit;
            case 1: {
                y56 ignored = (y56) obj;
                return unit;
            }
            case 2:
                return ((r77) obj).b;
            case 3:
                return ((r77) obj).c.b();
            case 4:
                // True only when the argument is the yj2.Visible constant itself.
                return Boolean.valueOf(((yj2) obj) == yj2.Visible);
            case 5: {
                List ignored = (List) obj;
                return unit;
            }
            case 6: {
                int index = ((nx3) obj).a;
                return unit;
            }
            case 7: {
                List ignored = (List) obj;
                return unit;
            }
            case 8: {
                int index = ((nx3) obj).a;
                return unit;
            }
            case 9:
                ((WebView) obj).getClass();
                return unit;
            case 10: {
                ce1 value = (ce1) obj;
                value.getClass();
                // The class's simple name, so an instance of class Foo gives "Foo"; a null
                // argument throws first.
                return value.getClass().getSimpleName();
            }
            case 11: {
                // Kinds 11 and 13 keep the low 32 bits and clear the high ones, so
                // 0x0000000500000007 becomes 0x7.
                long packed = (int) (((b34) obj).a & 0xffffffffL) & 0xffffffffL | (long) 0 << 32;
                return new b34(packed);
            }
            case 12: {
                // Kinds 12 and 14 keep the high 32 bits and clear the low ones, so
                // 0x0000000500000007 becomes 0x0000000500000000.
                long packed = (long) (int) (((b34) obj).a >> 32) << 32 | 0xffffffffL & 0;
                return new b34(packed);
            }
            case 13: {
                long packed = (int) (((b34) obj).a & 0xffffffffL) & 0xffffffffL | (long) 0 << 32;
                return new b34(packed);
            }
            case 14: {
                long packed = (long) (int) (((b34) obj).a >> 32) << 32 | 0xffffffffL & 0;
                return new b34(packed);
            }
            default:
                ((eo3) obj).getClass();
                return Boolean.TRUE;
        }
    }

    public ViewStateMapper(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }
}
