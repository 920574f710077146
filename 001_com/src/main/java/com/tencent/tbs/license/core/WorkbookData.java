/*
 * Reads an .xlsx workbook in steps. First the root relationships give the workbook part's path,
 * with xl/workbook.xml as the fallback. Then the workbook's own relationships turn each sheet's
 * r:id into a part path. After that, the styles part fills a StyleTable from its cellXfs/xf
 * entries, and the shared strings part is loaded into RichStrings. read must run before the
 * getters: until then the sheet lists are empty and the style table and rich strings are null.
 */
package com.tencent.tbs.license.core;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * The workbook part of an .xlsx (found through _rels/.rels): its sheets in tab order, its style
 * table and its shared strings, each read from the part its relationships name.
 */
public class WorkbookData {
    /**
     * Prefix of relationship Type values; targetOfType appends a short type such as "styles" and
     * compares the whole string.
     */
    private static final String REL = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";

    private final SheetContext book;
    /**
     * names, paths and sheets are parallel lists indexed by sheet position. read fills all three
     * together, putting null in sheets so getSheet can build each provider later.
     */
    private final ArrayList<String> names = new ArrayList<String>();
    private final ArrayList<String> paths = new ArrayList<String>();
    private final ArrayList<SheetProvider> sheets = new ArrayList<SheetProvider>();
    private StyleTable styleTable;
    private RichStrings richStrings;

    public WorkbookData(SheetContext book) {
        this.book = book;
    }

    /**
     * When the part has no .rels stream, an empty store is returned, so a missing relationships
     * part is not an error. The handler gets the part's directory as its base path, and the stream
     * is closed even when parsing throws.
     */
    private RelationshipStore readRels(String partPath) throws Exception {
        InputStream in = book.openPart(PartPaths.getRelsPath(partPath));
        if (in == null) {
            return new RelationshipStore();
        }
        try {
            RelPartReader reader = new RelPartReader(false, Charset.forName("UTF-8"));
            RelsHandler handler = new RelsHandler(new RelsFactory(book));
            handler.setBasePath(PartPaths.getDirectory(partPath));
            reader.addHandler(handler);
            reader.parse(in);
            return (RelationshipStore) handler.getResult();
        } finally {
            in.close();
        }
    }

    /**
     * The first relationship whose Type equals REL + type wins; with no match the fallback is
     * returned, which is null for styles and shared strings.
     */
    private static String targetOfType(RelationshipStore rels, String type, String fallback) {
        for (Relationship r : rels.all()) {
            if ((REL + type).equals(r.getAttribute("Type"))) {
                return r.getTarget();
            }
        }
        return fallback;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        byte[] data = StreamUtils.readAll(in);
        in.close();
        return data;
    }

    /**
     * A missing attribute or a non-numeric value gives 0: numFmtId=" 7 " gives 7 after trim, and
     * numFmtId="x" gives 0.
     */
    private static int intAttribute(DeltaFile nav, String name) throws LicenseException {
        String value = AttributeReader.read(nav, name);
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Reads the workbook's sheet list, styles and shared strings; false when the book has no readable workbook part. */
    boolean read() {
        try {
            // An empty part path stands for the package root, whose relationships name the
            // officeDocument part.
            String workbookPath = targetOfType(readRels(""), "officeDocument", "xl/workbook.xml");
            InputStream in = book.openPart(workbookPath);
            if (in == null) {
                book.reportError(ErrorCode.PARSE_FAILED, "no workbook part " + workbookPath);
                return false;
            }
            RelationshipStore rels;
            // If the workbook's relationships can't be read, the open workbook stream is closed
            // before the exception reaches the outer catch.
            try {
                rels = readRels(workbookPath);
            } catch (Exception e) {
                in.close();
                throw e;
            }
            VtdParser parser = new VtdParser();
            parser.setDocument(readAll(in));
            parser.parse(book, true);
            DeltaFile nav = parser.getNavigator();
            XPathContext xpath = new XPathContext(nav);
            xpath.selectXPath("/workbook/sheets/sheet");
            while (xpath.evalXPath() != -1) {
                // A sheet whose r:id has no target is skipped, so indexes count only the sheets
                // that have a target.
                String path = rels.getTarget(AttributeReader.read(nav, "r:id"));
                if (path != null) {
                    names.add(AttributeReader.read(nav, "name"));
                    paths.add(path);
                    sheets.add(null);
                }
            }

            styleTable = new StyleTable();
            // When no styles stream opens, the table stays empty and getStyle returns null for
            // every index.
            InputStream styles = book.openPart(targetOfType(rels, "styles", null));
            if (styles != null) {
                // The parser is reused: setDocument drops the previous navigator before the new
                // bytes are parsed.
                parser.setDocument(readAll(styles));
                parser.parse(book, true);
                nav = parser.getNavigator();
                xpath = new XPathContext(nav);
                xpath.selectXPath("/styleSheet/cellXfs/xf");
                while (xpath.evalXPath() != -1) {
                    styleTable.add(new StyleTable.Style(intAttribute(nav, "numFmtId"), intAttribute(nav, "fontId")));
                }
            }
            richStrings = new RichStrings(book);
            InputStream strings = book.openPart(targetOfType(rels, "sharedStrings", null));
            // load is called even when no shared strings stream opened; any stream that did open
            // is closed here.
            richStrings.load(strings);
            if (strings != null) {
                strings.close();
            }
            // A workbook whose sheets all lack targets counts as unreadable, even though parsing
            // succeeded.
            return !names.isEmpty();
        } catch (Exception e) {
            // Any I/O or parse failure is reported once and read returns false; entries added to
            // the lists before the failure stay.
            book.reportException(ErrorCode.PARSE_FAILED, "WorkbookData:read", e);
            return false;
        }
    }

    public List<String> getSheetNames() {
        return names;
    }

    /** The sheet at index (0-based), made on first use; null past the last. */
    SheetProvider getSheet(int index) {
        if (index < 0 || index >= sheets.size()) {
            return null;
        }
        if (sheets.get(index) == null) {
            // Sheet numbers given to SheetProvider are 1-based: index 0 builds sheet 1.
            sheets.set(index, new SheetProvider(book, index + 1, names.get(index), paths.get(index)));
        }
        return sheets.get(index);
    }

    public StyleTable getStyleTable() {
        return styleTable;
    }

    public RichStrings getRichStrings() {
        return richStrings;
    }
}
