/*
 * Fixed values for the component's version, dex merging, license defaults and feature mask;
 * TbsReaderEntry writes the same license and ID type values as literals.
 */
package com.tencent.tbs.ug.component;

public class ComponentConstants {
    public static final int VERSION_CODE = 6000021; // version code
    public static final boolean MERGE_DEX_ENABLED = true;
    public static final String PUBLIC_LICENSE_KEY = "static-public";
    public static final String DEFAULT_LICENSE = "";
    public static final String FEATURE_MASK = "111111100111";

    public static final String MERGE_DEX_MODE_KEY = "mergeDexMode";
    public static final String VERSION_NAME = "6000021"; // version name

    public static final String ID_TYPE_RANDOM = "random";
}
