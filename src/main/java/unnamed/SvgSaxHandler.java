/*
 * Forwards SAX parse events to an SvgBuilder. Element starts, element ends and text chunks pass
 * straight through. startDocument gives the builder a fresh SvgDocument, and each processing
 * instruction is wrapped and handed to SvgBuilder's static handler. XmlParseException thrown by
 * the builder propagates out of the parse.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class SvgSaxHandler extends DefaultHandler2 {
    public final SvgBuilder builder;

    public SvgSaxHandler(SvgBuilder svgBuilder) {
        this.builder = svgBuilder;
    }

    @Override
    public final void characters(char[] ch, int i, int i2) throws XmlParseException {
        // SAX may split one text run across several calls, so appendText can receive pieces of a
        // single text node.
        this.builder.appendText(new String(ch, i, i2));
    }

    @Override
    public final void endDocument() {
        this.builder.getClass();
    }

    @Override
    public final void endElement(String str, String localName, String str3) throws XmlParseException {
        this.builder.endElement(str, localName, str3);
    }

    @Override
    public final void processingInstruction(String target, String data) {
        SvgProcessingInstruction svgProcessingInstruction = new SvgProcessingInstruction(data);
        this.builder.getClass();
        SvgBuilder.handleProcessingInstruction(svgProcessingInstruction);
        target.equals("xml-stylesheet");
    }

    @Override
    public final void startDocument() {
        SvgBuilder svgBuilder = this.builder;
        svgBuilder.getClass();
        // Each parse start replaces the builder's document, so a reused builder begins from an
        // empty SvgDocument.
        svgBuilder.coreAttrs = new SvgDocument();
    }

    @Override
    public final void startElement(String namespace, String localName, String qName, Attributes attributes) throws XmlParseException {
        this.builder.startElement(namespace, localName, qName, attributes);
    }
}
