/*
 * Parses either a root container or a break block, chosen once by kind. Kind 0 gives a root that
 * accepts any child and continues at the current index. Any other value gives a break block that
 * defers containment to the base parser and offers no continuation. Added lines are discarded.
 */
package unnamed;

public final class SequenceCodec extends BaseBlockParser
{
    public final int kind;
    public final MarkdownBlock block;

    public SequenceCodec(int kind) {
        this.kind = kind;
        switch (kind) {
            // Every kind other than 0, negatives included, builds a break block.
            default: {
                this.block = new BreakBlock();
                break;
            }
            case 0: {
                this.block = new RootBlock();
                break;
            }
        }
    }

    private void ignoreLine(final CharSequence charSequence) {}

    @Override
    public void addLine(final CharSequence charSequence) {
        // Neither block kind keeps line content
    }

    @Override
    public boolean canContain(final MarkdownBlock markdownBlock) {
        switch (this.kind) {
            default: {
                return super.canContain(markdownBlock);
            }
            case 0: {
                return true;
            }
        }
    }

    @Override
    public final MarkdownBlock getBlock() {
        switch (this.kind) {
            default: {
                return (BreakBlock)this.block;
            }
            case 0: {
                return (RootBlock)this.block;
            }
        }
    }

    @Override
    public boolean isContainer() {
        switch (this.kind) {
            default: {
                return super.isContainer();
            }
            case 0: {
                return true;
            }
        }
    }

    @Override
    public final BlockContinuation tryContinue(final ParserState parserState) {
        switch (this.kind) {
            default: {
                // Returning null offers no continuation for the break block.
                return null;
            }
            case 0: {
                // Continuing at the current index consumes no characters, which keeps the root
                // open.
                return BlockContinuation.atIndex(parserState.index);
            }
        }
    }
}
