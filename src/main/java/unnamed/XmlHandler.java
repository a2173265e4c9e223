/*
 * Adapts SAX parse callbacks to an XmlDelegate. Document start, element start and end, and
 * character data are forwarded. Each character chunk becomes a String appended through appendText,
 * and endDocument does nothing. A processing instruction's data is wrapped in a StringScanner and
 * handed to XmlDelegate's static handler whatever its target.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class XmlHandler extends DefaultHandler2 {
    public final XmlDelegate delegate;

    public XmlHandler(XmlDelegate xmlDelegate) {
        this.delegate = xmlDelegate;
    }

    @Override // org.xml.sax.ext.DefaultHandler2, org.xml.sax.ContentHandler
    public final void characters(char[] chars, int start, int length) throws RegistrationException {
        // SAX parsers may split one text run across several calls, so the delegate receives pieces
        // that it appends in order.
        String text = new String(chars, start, length);
        this.delegate.appendText(text);
    }

    @Override // org.xml.sax.ext.DefaultHandler2, org.xml.sax.ContentHandler
    public final void endDocument() {
    }

    @Override // org.xml.sax.ext.DefaultHandler2, org.xml.sax.ContentHandler
    public final void endElement(String uri, String localName, String qName) {
        this.delegate.endElement(uri, localName, qName);
    }

    @Override // org.xml.sax.ext.DefaultHandler2, org.xml.sax.ContentHandler
    public final void processingInstruction(String target, String data) {
        // Only the data is passed on; the target name does not reach the handler.
        XmlDelegate.handleProcessingInstruction(new StringScanner(data));
        // result is not used
        target.equals("xml-stylesheet");
    }

    @Override // org.xml.sax.ext.DefaultHandler2, org.xml.sax.ContentHandler
    public final void startDocument() {
        this.delegate.startDocument();
    }

    @Override // org.xml.sax.ext.DefaultHandler2, org.xml.sax.ContentHandler
    public final void startElement(String uri, String localName, String qName, Attributes attributes) throws RegistrationException {
        this.delegate.startElement(uri, localName, qName, attributes);
    }
}
