package com.tencent.tbs.license.core;

/** Reads an attribute of the navigator's current element: its value, or null when it has none. */
public class AttributeReader {
    public static String read(DeltaFile file, String name) throws LicenseException {
        int index = file.getAttrVal(name);
        return index == -1 ? null : file.getString(index);
    }

    public static String getAttribute(DeltaFile file, String name) throws LicenseException {
        return read(file, name);
    }
}
