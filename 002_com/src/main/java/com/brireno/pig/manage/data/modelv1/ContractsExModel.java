/*
 * Adds the contract piglet type and strain names to the contract model, and Lombok generates their
 * getters and setters at compile time.
 */
package com.brireno.pig.manage.data.modelv1;

import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;

import lombok.Getter;
import lombok.Setter;

public class ContractsExModel extends ContractsModel {
    @Getter
    @Setter
    private String contractPigletTypeName;

    @Getter
    @Setter
    private String contractPigletStrainName;
}
