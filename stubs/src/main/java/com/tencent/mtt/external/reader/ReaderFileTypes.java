// Stand-in for the browser host's reader file-type table (com.tencent.mtt.external.reader.ReaderFileTypes): the
// extensions this stand-in host routes to the spreadsheet component.
package com.tencent.mtt.external.reader;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class ReaderFileTypes {
    private static final Set<String> SUPPORTED = new HashSet<>(Arrays.asList("xls", "xlsx", "csv"));

    private ReaderFileTypes() {
    }

    public static boolean isSupportedExt(String ext) {
        return ext != null && SUPPORTED.contains(ext.toLowerCase(Locale.ROOT));
    }
}
