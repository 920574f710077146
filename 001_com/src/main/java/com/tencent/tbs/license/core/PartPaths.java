package com.tencent.tbs.license.core;

import java.util.ArrayList;

/** Paths of the parts of an OOXML package, as the package names them (no leading '/'). */
public class PartPaths {
    /** Drops a leading '/', "." segments and resolves ".." ones: "xl/worksheets/../drawings/d1.xml" -> "xl/drawings/d1.xml". */
    public static String normalize(String path) {
        if (path == null) {
            return null;
        }
        ArrayList<String> parts = new ArrayList<String>();
        for (String s : path.replace('\\', '/').split("/")) {
            if (s.equals("..")) {
                if (!parts.isEmpty()) {
                    parts.remove(parts.size() - 1);
                }
            } else if (!s.isEmpty() && !s.equals(".")) {
                parts.add(s);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String s : parts) {
            sb.append(sb.length() == 0 ? "" : "/").append(s);
        }
        if (path.endsWith("/") && sb.length() > 0) {
            sb.append('/');
        }
        return sb.toString();
    }

    /** The folder holding the part, with its trailing '/': "xl/worksheets/sheet1.xml" -> "xl/worksheets/". */
    public static String getDirectory(String partPath) {
        int slash = partPath.lastIndexOf('/');
        return slash < 0 ? "" : partPath.substring(0, slash + 1);
    }

    /** The part's relationships part: "xl/worksheets/sheet1.xml" -> "xl/worksheets/_rels/sheet1.xml.rels". */
    public static String getRelsPath(String partPath) {
        return getDirectory(partPath) + "_rels/" + partPath.substring(partPath.lastIndexOf('/') + 1) + ".rels";
    }
}
