package com.tencent.tbs.license.core;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads a small part (a .rels) with the platform's pull parser and hands each element, with its
 * attributes, to the handlers added. namespaces: whether prefixes are resolved (off, names are
 * read as written); charset: the input's encoding.
 */
public class RelPartReader {
    private final boolean namespaces;
    private final Charset charset;
    private final ArrayList<RelsHandler> handlers = new ArrayList<RelsHandler>();

    public RelPartReader(boolean namespaces, Charset charset) {
        this.namespaces = namespaces;
        this.charset = charset;
    }

    public void addHandler(RelsHandler handler) {
        handlers.add(handler);
    }

    public void removeHandler(RelsHandler handler) {
        handlers.remove(handler);
    }

    public void parse(InputStream in) throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, namespaces);
        parser.setInput(in, charset == null ? null : charset.name());
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                HashMap<String, String> attributes = new HashMap<String, String>();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                for (RelsHandler handler : handlers) {
                    handler.onElement(parser.getName(), attributes);
                }
            }
        }
    }
}
