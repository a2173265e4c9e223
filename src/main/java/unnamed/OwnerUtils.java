package unnamed;

/**
 * Utility holding shared owner defaults and a lookup that requires a layout node to be attached to
 * an owner.
 */
public abstract class OwnerUtils {
    /**
     * Created once when the class is initialised, and shared by all users.
     */
    public static final OwnerDefaults ownerDefaults = CommentHeaderParser.createDefaults();

    /**
     * Returns the node's owner; a detached node, whose owner is null, makes it throw the exception
     * built by HashMixer.illegalState with the attachment message.
     */
    public static final Owner getOwner(LayoutNode $this$requireOwner) {
        Owner it = $this$requireOwner.owner;
        if (it != null) return it;
        throw HashMixer.illegalState("LayoutNode should be attached to an owner");
    }
}
