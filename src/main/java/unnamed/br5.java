/*
 * Reads arguments 0 and 1 from args and calls target.q with argument 1, cast to p83, and argument
 * 0 as the value.
 */
package unnamed;

public final class br5 extends er5 {
    public static final br5 c = new br5(0, 2, 1);

    @Override
    public final void a(hz0 args, bu target, st7 opContext, np6 control, fr5 done) {
        Object value = args.g(0);
        target.q((p83) args.g(1), value);
    }

    public br5(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
