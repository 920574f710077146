package com.tencent.tbs.license.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The shared string table the cells read their texts from: items past the first page of 200 are
 * found by scanning from their page, and a book without the part gets an empty table.
 */
@RunWith(RobolectricTestRunner.class)
public class RichStringsTest {

    @Test
    public void itemsAreFoundOnEveryPage() {
        StringBuilder sst = new StringBuilder("<sst xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\">");
        for (int i = 0; i < 450; i++) {
            sst.append(i == 403 ? "<si><r><t>Bo</t></r><r><rPr><b/></rPr><t>ar</t></r></si>" : "<si><t>s" + i + "</t></si>");
        }
        RichStrings strings = new RichStrings(null);
        strings.load(new ByteArrayInputStream(sst.append("</sst>").toString().getBytes(StandardCharsets.UTF_8)));

        assertEquals("s0", strings.get(0).getPlain().getText());
        assertEquals("s199", strings.get(199).getPlain().getText());
        assertEquals("s200", strings.get(200).getPlain().getText());
        assertEquals("s449", strings.get(449).getPlain().getText());
        TextRun bold = (TextRun) strings.get(403).getRuns().getChild(1);
        assertEquals("ar", bold.getValue().getText());
        assertNull(strings.get(450));
    }

    @Test
    public void aBookWithoutSharedStringsHasAnEmptyTable() {
        RichStrings strings = new RichStrings(null);
        strings.load(null);

        assertNull(strings.get(0));
    }
}
