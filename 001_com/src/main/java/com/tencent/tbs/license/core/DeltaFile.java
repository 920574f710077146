package com.tencent.tbs.license.core;

import com.ximpleware.NavException;
import com.ximpleware.VTDNav;

/**
 * The navigator over a parsed document (VtdParser.getNavigator): hands on to VTD-XML's VTDNav.
 * Directions: 0 root, 1 parent, 2 first child, 3 last child, 4 next sibling, 5 previous sibling.
 * A name without a prefix also matches a prefixed element of that local name (c:chart for
 * "chart"). Tokens are addressed by index; -1 means none. The streaming names (matchTag, skip,
 * seek, position, ...) are the same moves under the names the row readers use.
 */
public class DeltaFile {
    public static final int ROOT = 0;
    public static final int PARENT = 1;
    public static final int FIRST_CHILD = 2;
    public static final int LAST_CHILD = 3;
    public static final int NEXT_SIBLING = 4;
    public static final int PREV_SIBLING = 5;

    /** The document's encoding (VTDGen.FORMAT_*). */
    public int encoding;

    private final VTDNav nav;

    DeltaFile(VTDNav nav) {
        this.nav = nav;
        this.encoding = nav.getEncoding();
    }

    VTDNav vtd() {
        return nav;
    }

    private static LicenseException fail(NavException e) {
        return new LicenseException(e.getMessage());
    }

    /** Moves to the element in that direction whose name matches; stays put and returns false if none. */
    public boolean toElement(int direction, String name) throws LicenseException {
        try {
            if (direction == ROOT || direction == PARENT) {
                return nav.toElement(direction);
            }
            int start = nav.getCurrentIndex();
            if (!nav.toElement(direction)) {
                return false;
            }
            int step = direction == FIRST_CHILD || direction == NEXT_SIBLING ? NEXT_SIBLING : PREV_SIBLING;
            do {
                if (matches(name)) {
                    return true;
                }
            } while (nav.toElement(step));
            nav.recoverNode(start);
            return false;
        } catch (NavException e) {
            throw fail(e);
        }
    }

    private boolean matches(String name) throws NavException {
        if (name == null || name.equals("*") || nav.matchElement(name)) {
            return true;
        }
        if (name.indexOf(':') >= 0) {
            return false;
        }
        String raw = nav.toRawString(nav.getCurrentIndex());
        return raw.length() > name.length() && raw.endsWith(name)
                && raw.charAt(raw.length() - name.length() - 1) == ':';
    }

    /** Moves to the element in that direction, whatever its name. */
    public boolean moveTo(int direction) throws LicenseException {
        try {
            return nav.toElement(direction);
        } catch (NavException e) {
            throw fail(e);
        }
    }

    public boolean matchTag(int direction, String name) throws LicenseException {
        return toElement(direction, name);
    }

    public boolean nextElement(int direction, String name) throws LicenseException {
        return toElement(direction, name);
    }

    public boolean nextIs(int direction, String name) throws LicenseException {
        return toElement(direction, name);
    }

    public boolean skip(int direction) throws LicenseException {
        return moveTo(direction);
    }

    public boolean advance(int direction) throws LicenseException {
        return moveTo(direction);
    }

    /** Token index of the current element. */
    public int getCurrentIndex() {
        return nav.getCurrentIndex();
    }

    public int position() {
        return getCurrentIndex();
    }

    /** The current element's index, kept by a row to come back to it with seek. */
    public int readValue() {
        return getCurrentIndex();
    }

    /** Moves back to the element at that token index. */
    public void setCurrentIndex(int index) throws LicenseException {
        try {
            nav.recoverNode(index);
        } catch (NavException e) {
            throw fail(e);
        }
    }

    public void seek(int index) throws LicenseException {
        setCurrentIndex(index);
    }

    /** Depth of the current element, the root element being 0. */
    public int getDepth() {
        return nav.getCurrentDepth();
    }

    /** Name of the current element's ancestor (or itself) at that depth. */
    public String getElementName(int depth) throws LicenseException {
        nav.push();
        try {
            while (nav.getCurrentDepth() > depth && nav.toElement(PARENT)) {
                // up to the depth asked for
            }
            return nav.toRawString(nav.getCurrentIndex());
        } catch (NavException e) {
            throw fail(e);
        } finally {
            nav.pop();
        }
    }

    /** Index of the current element's text, -1 if it has none. */
    public int getText() {
        return nav.getText();
    }

    public int getTextIndex() {
        return getText();
    }

    public int nextStringIndex() {
        return getText();
    }

    public int valueIndex() {
        return getText();
    }

    /** Index of the named attribute's value on the current element, -1 if absent. */
    public int getAttrVal(String name) throws LicenseException {
        try {
            return nav.getAttrVal(name);
        } catch (NavException e) {
            throw fail(e);
        }
    }

    public int getAttributeIndex(String name) throws LicenseException {
        return getAttrVal(name);
    }

    public int indexOf(String name) throws LicenseException {
        return getAttrVal(name);
    }

    /** The token's text, entities resolved. */
    public String getString(int index) throws LicenseException {
        try {
            return nav.toString(index);
        } catch (NavException e) {
            throw fail(e);
        }
    }

    public String getTokenString(int index) throws LicenseException {
        return getString(index);
    }

    public String getToken(int index) throws LicenseException {
        return getString(index);
    }

    public String valueAt(int index) throws LicenseException {
        return getString(index);
    }

    public int getOffset(int index) {
        return nav.getTokenOffset(index);
    }

    public int getLength(int index) {
        return nav.getTokenLength(index);
    }

    public int getEncoding() {
        return encoding;
    }
}
