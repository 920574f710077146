/*
 * Reads the shared string table of a spreadsheet package and serves each string item by its
 * zero-based position, without parsing every item up front. load reads the whole stream into
 * memory and parses it with VtdParser. It then takes the counts from the root sst element and
 * calls preParse, which walks all si elements once. preParse parses only the first item of each
 * block of 200 and records it with its navigator position as a SharedStringPage. getSharedString
 * answers from a capped cache, then from strings added through handleModification, and otherwise
 * rescans forward from the matching page's position. Every cursor movement happens under the
 * pullReader monitor because the pages, lookups and flushModification all share that one
 * navigator.
 */
package com.tencent.tbs.license.core;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 富文本字符串, 读取xl/sharedStrings.xml中所有工作表可共享使用的字符串项
 */
public class RichStrings implements RowBounds {
    private static final String TAG = "SharedStringPrvd";

    /**
     * Fallback document with zero counts and no si elements, parsed when the part is missing so
     * that the navigator and counts are still set up.
     */
    private final String emptySstXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n<sst xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" count=\"0\" uniqueCount=\"0\"></sst>";

    private VtdParser parser = null;
    private DeltaFile pullReader = null;
    private XPathContext xpathNavigator = null;

    // 共享字符串个数
    private int totalCount = -1;
    // 不重复的共享字符串个数
    private int uniqueCount = -1;
    // 新增的共享字符串
    private ExtraStringTable extraStrings = new ExtraStringTable();

    private final int pageSize = 200; // 每页数量
    /**
     * preParse leaves this at the last parsed index and handleModification pre-increments it, so
     * added strings continue the sequence; with 450 parsed items it is 449 and the first added
     * string gets 450.
     */
    private int nextIndex = -1; // 最后分配的位置
    /**
     * Insertion-ordered (third argument false), so once a put makes the map hold 201 entries the
     * earliest inserted entry is dropped, keeping at most 200 parsed or added items regardless of
     * how often they are read.
     */
    private LinkedHashMap<Integer, SharedStringItem> nodeCache = new LinkedHashMap<Integer, SharedStringItem>(
            pageSize + 1, 0.75f, false) {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > pageSize;
        }
    };

    /**
     * Keyed by pageIndex of the page's first item, so page 2 holds the item at index 400 and the
     * position to resume scanning from.
     */
    private HashMap<Integer, SharedStringPage> pages = new HashMap<Integer, SharedStringPage>();

    SheetContext part;

    public RichStrings(SheetContext part) {
        super();
        this.part = part;
    }

    /**
     * Returns null when the current element has no text token (index -1), so callers store a null
     * value rather than an empty string.
     */
    private String readText() throws LicenseException {
        int tk = pullReader.getTextIndex();
        if (tk != -1) {
            return pullReader.getTokenString(tk);
        }
        return null;
    }

    /**
     * Returns false only when load has not produced a navigator; a LicenseException during the
     * scan is printed and true is still returned, with whatever pages were recorded so far.
     */
    public boolean preParse() {
        Logger.debug(TAG, "preParse ...");
        if (pullReader == null) {
            return false;
        }

        try {
            synchronized (pullReader) {
                int pageStartIdx = 0;
                int idx = -1;
                // The first si is always parsed eagerly and stored as page 0; if there is none,
                // idx stays -1.
                if (pullReader.toElement(2, "si")) {
                    SharedStringItem node = new SharedStringItem();
                    readPlainText(node);
                    readRuns(node);
                    SharedStringPage page = new SharedStringPage(node, pageStartIdx,
                            pullReader.getCurrentIndex());
                    pages.put(pageIndex(pageStartIdx), page);
                    idx = pageStartIdx;

                    while (pullReader.toElement(4, "si")) {
                        ++idx;
                        // Only every 200th item (indexes 200, 400, ...) is parsed and starts a new
                        // page; the items in between are only counted.
                        if (idx % pageSize == 0) {
                            // record a new page
                            pageStartIdx = idx;
                            node = new SharedStringItem();
                            readPlainText(node);
                            readRuns(node);
                            page = new SharedStringPage(node, pageStartIdx,
                                    pullReader.getCurrentIndex());
                            pages.put(pageIndex(pageStartIdx), page);
                        }
                    }
                }

                // Overrides the count attribute read in load with the number of si elements
                // actually found; an empty table gives totalCount 0 and nextIndex -1.
                totalCount = idx + 1;
                nextIndex = idx;
            }
        } catch (LicenseException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Integer division, so index 450 maps to page 2, whose first item is index 400.
     */
    private int pageIndex(int idx) {
        return idx / pageSize;
    }

    /**
     * Parsing failures of every listed kind are printed and swallowed, so load never throws; if
     * parsing fails, pullReader may stay null and later lookups return null.
     */
    public void load(InputStream sharedStringStream) {
        if (parser == null) {
            parser = new VtdParser();
        }

        try {
            byte[] sstBytes = null;
            if (sharedStringStream == null) {
                // 如果xl/sharedStrings.xml不存在，那么按照空table处理
                sstBytes = emptySstXml.getBytes();
            } else {
                // The stream is read until it ends, since available() need not report the
                // full remaining length.
                sstBytes = StreamUtils.readAll(sharedStringStream);
            }
            parser.setDocument(sstBytes);
            parser.parse(part, true);
            pullReader = parser.getNavigator();
            xpathNavigator = new XPathContext(pullReader);
            xpathNavigator.selectXPath("/sst");
            // Counts are read only when the root sst element is found; otherwise both stay -1
            // until preParse sets totalCount.
            if (-1 != xpathNavigator.evaluate()) {
                String tmp = readAttribute("count");
                if (tmp != null) {
                    try {
                        totalCount = Integer.valueOf(tmp);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                tmp = readAttribute("uniqueCount");
                if (tmp != null) {
                    try {
                        uniqueCount = Integer.valueOf(tmp);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                // Each count falls back to the other when only one is usable; uniqueCount="5" with
                // no count attribute gives 5 for both, and if neither parses both stay -1.
                if (totalCount < 0 && uniqueCount >= 0) {
                    totalCount = uniqueCount;
                }
                if (uniqueCount < 0 && totalCount >= 0) {
                    uniqueCount = totalCount;
                }

                // extraStrings receives the attribute-based counts, before preParse replaces
                // totalCount with the counted number of items.
                extraStrings.setCounts(totalCount, uniqueCount);
            }

            preParse();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SheetParseException e) {
            e.printStackTrace();
        } catch (EntityException e) {
            e.printStackTrace();
        } catch (DecodeException e) {
            e.printStackTrace();
        } catch (LicenseException e) {
            e.printStackTrace();
        } catch (XmlStateException e) {
            e.printStackTrace();
        } catch (CodedException e) {
            e.printStackTrace();
        } catch (ConvertException e) {
            e.printStackTrace();
        }
    }

    /**
     * sst.si.t
     */
    private void readPlainText(SharedStringItem sstNode) throws LicenseException {
        // Stores the si's plain text as a TextNode under key "t"; an si holding only runs gets no
        // "t" child here.
        if (pullReader.toElement(2, "t")) {
            ElementNode oeSI_t = new TextNode();
            oeSI_t.text = readText();
            sstNode.putChild("t", oeSI_t);
            pullReader.moveTo(1);
        }
    }

    public boolean hasPendingStrings() {
        return extraStrings.hasPending();
    }

    /**
     * Lookup order is cache, then added strings, then page scan; e.g. with 450 parsed items, index
     * 452 comes from the cache or extraStrings, while index 403 misses both and is read by page 2
     * scanning three items past 400.
     */
    public synchronized SharedStringItem getSharedString(int idx) {
        Logger.debug(TAG, "getSharedStringNode ...idx:" + idx);
        if (pullReader == null) {
            return null;
        }

        if (idx < 0) {
            return null;
        }

        SharedStringItem res = nodeCache.get(idx);
        if (res != null) {
            return res;
        }

        // Indexes below totalCount never consult extraStrings; they are parsed items and can only
        // come from the cache or a page.
        if (idx >= totalCount) {
            SharedStringItem extraNode = extraStrings.getItem(idx);
            if (extraNode != null) {
                return extraNode;
            }
        }

        try {
            int index = pageIndex(idx);
            SharedStringPage page = pages.get(index);
            if (page != null) {
                return page.getNode(idx);
            } else {
                Logger.error(TAG, "getSharedStringNode failed for idx:" + idx);
            }
        } catch (LicenseException e) {
            e.printStackTrace();
        }

        return null;
    }

    public RichEntry get(int idx) {
        return getSharedString(idx);
    }

    /**
     * All r children are collected, in document order, as TextRun children of a single container
     * stored under "r"; the container is reused if the si already has one.
     */
    private void readRuns(SharedStringItem sstNode) throws LicenseException {
        if (pullReader.toElement(2, "r")) {
            TextRun oeRun = new TextRun();
            readRun(oeRun);
            ElementNode oeSI_r = sstNode.getChild("r");
            if (oeSI_r == null) {
                oeSI_r = new ElementNode();
                sstNode.putChild("r", oeSI_r);
            }
            oeSI_r.addChild(oeRun);
            while (pullReader.toElement(4, "r")) {
                oeRun = new TextRun();
                readRun(oeRun);
                oeSI_r.addChild(oeRun);
            }
            pullReader.moveTo(1);
        }
    }

    /**
     * A run yields an optional "t" text child and an optional "rPr" node; inside rPr, color keeps
     * only the attributes actually present.
     */
    private void readRun(TextRun sstNodeRun) throws LicenseException {
        if (pullReader.toElement(2, "t")) {
            ElementNode oeSIKeyT = new TextNode();
            oeSIKeyT.text = readText();
            sstNodeRun.putChild("t", oeSIKeyT);
            pullReader.moveTo(1);
        }
        if (pullReader.toElement(2, "rPr")) {
            ElementNode oeRun_rPr = new RunProperties();

            if (pullReader.toElement(2, "color")) {
                ElementNode oeRun_rPr_color = new ColorNode();

                String tmp = readAttribute("auto");
                if (tmp != null) {
                    oeRun_rPr_color.setAttribute("auto", tmp);
                }

                tmp = readAttribute("indexed");
                if (tmp != null) {
                    oeRun_rPr_color.setAttribute("indexed", tmp);
                }

                tmp = readAttribute("rgb");
                if (tmp != null) {
                    oeRun_rPr_color.setAttribute("rgb", tmp);
                }

                tmp = readAttribute("theme");
                if (tmp != null) {
                    oeRun_rPr_color.setAttribute("theme", tmp);
                }

                tmp = readAttribute("tint");
                if (tmp != null) {
                    oeRun_rPr_color.setAttribute("tint", tmp);
                }

                oeRun_rPr.putChild("color", oeRun_rPr_color);
                pullReader.moveTo(1);
            }

            // Each property found is stored under its own element name with its val attribute as
            // value, which is null when the element has no val.
            readFontProperty(oeRun_rPr, "rFont");
            readFontProperty(oeRun_rPr, "charset");
            readFontProperty(oeRun_rPr, "family");
            readFontProperty(oeRun_rPr, "b");
            readFontProperty(oeRun_rPr, "i");
            readFontProperty(oeRun_rPr, "strike");
            readFontProperty(oeRun_rPr, "outline");
            readFontProperty(oeRun_rPr, "shadow");
            readFontProperty(oeRun_rPr, "extend");
            readFontProperty(oeRun_rPr, "sz");
            readFontProperty(oeRun_rPr, "u");
            readFontProperty(oeRun_rPr, "vertAlign");
            readFontProperty(oeRun_rPr, "scheme");

            sstNodeRun.putChild("rPr", oeRun_rPr);

            pullReader.moveTo(1);
        }
    }

    private void readFontProperty(ElementNode oeRun_rPr, String name)
            throws LicenseException {
        if (pullReader.toElement(2, name)) {
            String val = readAttribute("val");
            ElementNode oeRun_rPr_element = new ElementNode();
            oeRun_rPr_element.text = val;
            oeRun_rPr.putChild(name, oeRun_rPr_element);
            pullReader.moveTo(1);
        }
    }

    /**
     * Returns null when the current element lacks the attribute, which callers use to skip setting
     * it.
     */
    private String readAttribute(String name) throws LicenseException {
        String tmp = null;
        int tk = pullReader.getAttributeIndex(name);
        if (tk != -1) {
            tmp = pullReader.getTokenString(tk);
        }
        return tmp;
    }

    @Override
    public boolean handleModification(RowEvent ole) {
        Logger.debug(TAG, "handleModification ...");

        boolean success = false;
        if (TextUtils.isEmpty(ole.getText())) {
            ole.sharedStringIndex = -1;
            return success;
        }
        String stringContent = TextConverter.convert(ole.getText());

        ElementNode oeTable = new SharedStringItem();
        ElementNode oeT = new TextNode();
        oeT.text = stringContent;
        final String keyT = "t";
        oeTable.putChild(keyT, oeT);
        ole.sharedStringIndex = ++nextIndex;
        ((LinkedHashMap) nodeCache).put(ole.sharedStringIndex, oeTable);
        extraStrings.addString(ole.sharedStringIndex, stringContent);

        success = true;

        return success;
    }

    /**
     * Runs under the pullReader lock so no page scan moves the shared cursor while extraStrings
     * writes using the same navigator and XPath context.
     */
    public boolean flushModification(OutputStream out) throws LicenseFailure, SheetOutputException, IOException, CodedException, XmlStateException, LicenseException {
        Logger.debug(TAG, "flushModification ...");

        synchronized (pullReader) {
            return extraStrings.flush(out, pullReader, xpathNavigator);
        }
    }

    public String getPartName() {
        return "xl/sharedStrings.xml";
    }

    /**
     * Holds the already parsed first item of a 200-item block and the navigator position from
     * which the rest of the block is reached by stepping through si elements.
     */
    class SharedStringPage {
        int position = -1;
        int startIndex = -1;
        SharedStringItem firstNode = null;

        public SharedStringPage(SharedStringItem firstNode, int startIndex, int position) {
            this.firstNode = firstNode;
            this.startIndex = startIndex;
            this.position = position;
        }

        /**
         * Returns firstNode directly for startIndex; otherwise it repositions the cursor and
         * counts si elements until idx is reached, parses only that one and caches it. It returns
         * null if idx is outside the range checked here or the elements run out first.
         */
        public SharedStringItem getNode(int idx) throws LicenseException {
            if (pullReader == null) {
                return null;
            }
            synchronized (pullReader) {
                if (idx < startIndex || idx > startIndex + pageSize) {
                    return null;
                }
                if (idx == startIndex) {
                    return firstNode;
                }
                int start = startIndex;
                pullReader.setCurrentIndex(position);
                while (pullReader.toElement(4, "si")) {
                    ++start;
                    if (start == idx) {
                        // found
                        SharedStringItem node = new SharedStringItem();
                        readPlainText(node);
                        readRuns(node);
                        nodeCache.put(idx, node);
                        return node;
                    }
                }
            }

            return null;
        }
    }
}
