// Stand-in for kongzue DialogV3 (not served): only the members this app calls.
package com.kongzue.dialog.util;

/** Dialog look settings. */
public class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL, STYLE_KONGZUE
    }
}
