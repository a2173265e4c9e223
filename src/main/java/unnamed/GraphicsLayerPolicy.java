/*
 * Op that takes the Ref in object argument slot 0, releases it through the channel's recycler and
 * then registers it with the channel's tracker, in that order.
 */
package unnamed;

public final class GraphicsLayerPolicy extends BaseOp {
    public static final GraphicsLayerPolicy DEFAULT = new GraphicsLayerPolicy(0, 1, 1);

    public GraphicsLayerPolicy(int intArgs, int objectArgs, int extraArgs) {
        super(intArgs, objectArgs, extraArgs);
    }

    @Override
    public void execute(ArgsFrame args, CommandTarget target, OpContext context,
                  Channel channel, Callback callback) {
        Ref ref = (Ref) args.objectAt(0);
        RecyclableDownsampler recycler = channel.recycler;
        recycler.release(ref);
        channel.tracker.track(ref);
    }
}
