package unnamed;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Parses markup into a DOM without namespace processing, so prefixed names such as tt:span or
 * ttm:agent keep their prefix.
 */
public final class XmlDocuments {
    private XmlDocuments() {
    }

    /** The document, or null when the text is not well-formed XML. */
    public static Document parse(String text) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            return factory.newDocumentBuilder().parse(new InputSource(new StringReader(text.trim())));
        } catch (Exception e) {
            return null;
        }
    }
}
