/*
 * Groups a breed, given by id, code and name, with its list of StrainData entries. The list is
 * stored and returned as the same reference, so a caller that changes it changes this object's
 * contents; it is null until set.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.List;

public class BreedStrainData {
    private String breedId;
    private String breedCode;
    private String breedName;
    private List<StrainData> strains;

    public String getBreedId() {
        return breedId;
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

    public String getBreedCode() {
        return breedCode;
    }

    public void setBreedCode(String breedCode) {
        this.breedCode = breedCode;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public List<StrainData> getStrains() {
        return strains;
    }

    public void setStrains(List<StrainData> strains) {
        this.strains = strains;
    }
}
