/*
 * Handles one markdown node, with variant picking its kind. Variants 0 and 1 pass the raw text of
 * an HtmlBlockNode or HtmlInlineNode to HtmlRenderPlugin.applyTo. Any other value appends a
 * TextNode's text to the SpannedTextBuilder and then adds link spans to it. For each
 * AutoLinkPlugin callback, Linkify finds URLs in a copy of the text, and each URL becomes a span
 * from the factory registered for NavigateToScreen. The plugin is cast to whatever type the
 * variant needs, so a mismatched pair throws ClassCastException.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import java.util.List;

public final class LinkifySpanApplier implements NodeHandler {
    public final int variant;
    public final SpanVisitor plugin;

    public LinkifySpanApplier(SpanVisitor spanVisitor, int i) {
        this.variant = i;
        this.plugin = spanVisitor;
    }

    @Override
    public final void visit(Dispatcher dispatcher, MarkdownNode visitedNode) {
        int i = this.variant;
        SpanVisitor spanVisitor = this.plugin;
        switch (i) {
            case 0:
                HtmlBlockNode node = (HtmlBlockNode) visitedNode;
                HtmlRenderPlugin.applyTo((HtmlRenderPlugin) spanVisitor, dispatcher, node.text);
                return;
            case 1:
                HtmlInlineNode node2 = (HtmlInlineNode) visitedNode;
                HtmlRenderPlugin.applyTo((HtmlRenderPlugin) spanVisitor, dispatcher, node2.text);
                return;
            default:
                TextNode node3 = (TextNode) visitedNode;
                RenderConfiguration configuration = (RenderConfiguration) dispatcher.configuration;
                String str3 = node3.text;
                SpannedTextBuilder spannedTextBuilder = (SpannedTextBuilder) dispatcher.builder;
                // The append must come first, because offset subtracts this text's length from the
                // builder's length after the append.
                spannedTextBuilder.text.append(str3);
                List list = ((AutoLinkPlugin) spanVisitor).callbacks;
                if (!list.isEmpty()) {
                    // start of the appended text inside the whole builder
                    int offset = dispatcher.length() - str3.length();
                    // Example: if dispatcher.length() is 19 after appending a 9-character text,
                    // offset is 10, so a Linkify span at 4..9 in the copy is placed at 14..19 in
                    // the builder.
                    for (PluginCallback callback : (List<PluginCallback>) list) {
                        callback.getClass();
                        SuspendHandler lookup = ((SpanFactoryRegistry) configuration.registry).find(NavigateToScreen.class);
                        // If no factory is registered for NavigateToScreen, this callback adds no
                        // links.
                        if (lookup == null) {
                            continue;
                        }
                        SpannableStringBuilder linkBuilder = new SpannableStringBuilder(str3);
                        if (Linkify.addLinks(linkBuilder, callback.linkMask)) {
                            int length = linkBuilder.length();
                            URLSpan[] uRLSpanArr = linkBuilder.getSpans(0, length, URLSpan.class);
                            if (uRLSpanArr != null && uRLSpanArr.length > 0) {
                                MapHolder mapHolder = (MapHolder) dispatcher.renderProps;
                                for (URLSpan uRLSpan : uRLSpanArr) {
                                    // The destination is written into the shared render props just
                                    // before each span is produced, so process sees that span's
                                    // URL.
                                    LinkAnnotation.destination.set(mapHolder, uRLSpan.getURL());
                                    SpannedTextBuilder.addSpanIfInRange(spannedTextBuilder, lookup.process(configuration, mapHolder), linkBuilder.getSpanStart(uRLSpan) + offset, linkBuilder.getSpanEnd(uRLSpan) + offset);
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
