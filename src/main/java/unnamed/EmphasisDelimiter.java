/*
 * Implements two inline markdown delimiter rules, picked by kind. Kind 0 handles ~~ runs and wraps
 * the enclosed nodes in a StrikeNode; any other kind handles == runs and wraps them in a MarkNode.
 * Both rules need runs of at least two characters on each side.
 */
package unnamed;

public final class EmphasisDelimiter implements DelimiterRule {
    public final int kind;

    public EmphasisDelimiter(int i) {
        this.kind = i;
    }

    @Override
    public final char getOpenChar() {
        switch (this.kind) {
            case 0:
                return '~';
            default:
                return '=';
        }
    }

    @Override
    public final int getMinLength() {
        switch (this.kind) {
            case 0:
                return 2;
            default:
                return 2;
        }
    }

    @Override
    public final char getCloseChar() {
        switch (this.kind) {
            case 0:
                return '~';
            default:
                return '=';
        }
    }

    @Override
    public final void processEmphasis(TextNode opener, TextNode closer, int i) {
        MarkdownNode wrapper;
        MarkdownNode node;
        MarkdownNode next;
        switch (this.kind) {
            case 0:
                wrapper = new StrikeNode();
                node = (MarkdownNode) opener.next;
                // next is saved before each move, so the walk follows the original sibling chain.
                // It stops at closer or, if closer is never reached, at the end of the siblings.
                while (node != null && node != closer) {
                    next = (MarkdownNode) node.next;
                    wrapper.appendChild(node);
                    node = next;
                }
                // The wrapper is placed right after the opener, ahead of the closer.
                opener.insertAfter(wrapper);
                return;
            default:
                // getClass() here throws NullPointerException when opener.content is null.
                opener.content.getClass();
                wrapper = new MarkNode();
                node = (MarkdownNode) opener.next;
                while (node != null && node != closer) {
                    next = (MarkdownNode) node.next;
                    wrapper.appendChild(node);
                    node = next;
                }
                opener.insertAfter(wrapper);
                return;
        }
    }

    @Override
    public final int calculateStrength(DelimiterRunInfo openerRun, DelimiterRunInfo closerRun) {
        switch (this.kind) {
            case 0:
                // Both runs need length 2 or more: "~~a~~" gives strength 2, and "~a~" gives 0.
                return (openerRun.length < 2 || closerRun.length < 2) ? 0 : 2;
            default:
                return (openerRun.length < 2 || closerRun.length < 2) ? 0 : 2;
        }
    }
}
