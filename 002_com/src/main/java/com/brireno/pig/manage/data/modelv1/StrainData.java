/*
 * Plain holder for a strain's name, identifier and code, stored as given, with no parcelling or
 * validation.
 */
package com.brireno.pig.manage.data.modelv1;

public class StrainData {
    private String strainName;

    private String strainId;

    private String strainCode;

    public String getStrainName() {
        return strainName;
    }

    public void setStrainName(String strainName) {
        this.strainName = strainName;
    }

    public String getStrainId() {
        return strainId;
    }

    public void setStrainId(String strainId) {
        this.strainId = strainId;
    }

    public String getStrainCode() {
        return strainCode;
    }

    /**
     * Stored as given; nothing here checks that the code is unique.
     */
    public void setStrainCode(String strainCode) {
        this.strainCode = strainCode;
    }
}
