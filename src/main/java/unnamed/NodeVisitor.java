/*
 * Double-dispatch interface for walking a parsed document tree, with one visit overload per node
 * type. Java picks the overload from the argument's static type at compile time, so the specific
 * overload runs only when a node passes itself from its own class.
 */
package unnamed;

public interface NodeVisitor {
    void visit(ParsedEntry parsedEntry);

    void visit(Break breakNode);

    void visit(CharLiteralNode charLiteralNode);

    void visit(Code code);

    void visit(Strike strike);

    void visit(Heading heading);

    void visit(NavigateToScreen navigateToScreen);

    void visit(Html html);

    void visit(Emphasis emphasis);

    void visit(Table table);

    void visit(ListNode listNode);

    void visit(Link link);

    void visit(Quote quote);

    void visit(ElementAcceptor elementAcceptor);

    void visit(Image image);

    void visit(CharNode charNode);

    void visit(Text text);

    void visit(Strong strong);

    void visit(Group group);

    void visit(VisitorAcceptNode visitorAcceptNode);

    void visit(Rule rule);

    void visit(PrioritizedNode prioritizedNode);

    void visit(DestinationTitleItem destinationTitleItem);
}
