package com.tencent.tbs.license.core;

import android.text.TextUtils;
import android.util.SparseArray;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The strings edits add to a workbook's shared string table, by the index each was given, and the
 * writing of the whole table with them: the items read from the part (their texts and the texts of
 * their runs), then the added ones, with the counts grown by them.
 */
public class ExtraStringTable {
    private final SparseArray<String> added = new SparseArray<String>();
    private int totalCount;

    /** The counts the part states: all references to its strings, and its distinct strings (counted again on writing). */
    public void setCounts(int totalCount, int uniqueCount) {
        this.totalCount = totalCount;
    }

    public void addString(int index, String text) {
        added.put(index, text);
    }

    public SharedStringItem getItem(int index) {
        String text = added.get(index);
        if (text == null) {
            return null;
        }
        SharedStringItem item = new SharedStringItem();
        TextNode t = new TextNode();
        t.text = text;
        item.putChild("t", t);
        return item;
    }

    public boolean hasPending() {
        return added.size() > 0;
    }

    /** Writes xl/sharedStrings.xml; the navigator is the one the table was read with. */
    public boolean flush(OutputStream out, DeltaFile nav, XPathContext xpath) throws IOException, LicenseException {
        StringBuilder items = new StringBuilder();
        int read = 0;
        nav.moveTo(0);
        if (nav.toElement(2, "si")) {
            do {
                items.append("<si>");
                if (nav.toElement(2, "t")) {
                    appendText(items, nav);
                    nav.moveTo(1);
                }
                if (nav.toElement(2, "r")) {
                    do {
                        items.append("<r>");
                        if (nav.toElement(2, "t")) {
                            appendText(items, nav);
                            nav.moveTo(1);
                        }
                        items.append("</r>");
                    } while (nav.toElement(4, "r"));
                    nav.moveTo(1);
                }
                items.append("</si>");
                read++;
            } while (nav.toElement(4, "si"));
        }
        for (int i = 0; i < added.size(); i++) {
            items.append("<si><t xml:space=\"preserve\">").append(TextUtils.htmlEncode(added.valueAt(i))).append("</t></si>");
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n")
                .append("<sst xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" count=\"")
                .append(Math.max(totalCount, 0) + added.size()).append("\" uniqueCount=\"")
                .append(read + added.size()).append("\">").append(items).append("</sst>");
        out.write(xml.toString().getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static void appendText(StringBuilder items, DeltaFile nav) throws LicenseException {
        int index = nav.getTextIndex();
        String text = index == -1 ? "" : nav.getTokenString(index);
        items.append("<t xml:space=\"preserve\">").append(TextUtils.htmlEncode(text)).append("</t>");
    }
}
