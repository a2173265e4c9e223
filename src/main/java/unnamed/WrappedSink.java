package unnamed;

/**
 * Forwards each callback to the wrapped {@link ox6}, wrapping the received
 * {@link p73} in an {@link i68}.
 */
public final class WrappedSink extends al0 {
    public final ox6 sink;

    public WrappedSink(final ox6 sink, final int n) {
        super(n, 3);
        this.sink = sink;
    }

    @Override
    public final void j(final p73 target) {
        this.sink.d(new i68(target));
    }

    @Override
    public final void k(final p73 target, final int n, final int n2) {
        this.m(target, n, n2);
    }

    @Override
    public final void l(final p73 target) {
        this.sink.f(new i68(target));
        this.sink.g = target;
    }

    @Override
    public final void m(final p73 target, final int n, final int n2) {
        this.sink.e(new i68(target), n, n2);
    }
}
