/*
 * Carries the pricing choices for a contract: porker, piglet and fodder price-type strings, a
 * deposit unit price, a sangao price object and settlement settings. All of these are plain
 * get/set fields with no validation or logic, so any of them may be null.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

public class CreactContractInfoMode {
    private String porkerPriceType;
    private String pigletPriceType;
    private String fodderPriceType;
    /**
     * depositAvg is a String here, while ContractsModel holds a same-named value as a BigDecimal,
     * so moving it between the two needs an explicit conversion.
     */
    private String depositAvg;

    public SanGaoPricesInfoMode getSangaoPrices() {
        return sangaoPrices;
    }

    public void setSangaoPrices(SanGaoPricesInfoMode sangaoPrices) {
        this.sangaoPrices = sangaoPrices;
    }

    private SanGaoPricesInfoMode sangaoPrices;
    private ContractSettmentSettingModel settmentConfig;

    public ContractSettmentSettingModel getSettmentConfig() {
        return settmentConfig;
    }

    public void setSettmentConfig(ContractSettmentSettingModel settmentConfig) {
        this.settmentConfig = settmentConfig;
    }

    public String getDepositAvg() {
        return depositAvg;
    }

    public void setDepositAvg(String depositAvg) {
        this.depositAvg = depositAvg;
    }

    public String getPorkerPriceType() {
        return porkerPriceType;
    }

    public void setPorkerPriceType(String porkerPriceType) {
        this.porkerPriceType = porkerPriceType;
    }

    public String getPigletPriceType() {
        return pigletPriceType;
    }

    public void setPigletPriceType(String pigletPriceType) {
        this.pigletPriceType = pigletPriceType;
    }

    public String getFodderPriceType() {
        return fodderPriceType;
    }

    public void setFodderPriceType(String fodderPriceType) {
        this.fodderPriceType = fodderPriceType;
    }
}
