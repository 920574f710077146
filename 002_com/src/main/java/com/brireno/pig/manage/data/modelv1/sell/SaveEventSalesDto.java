/*
 * Bundles one sales request: a FarmerEventSalesModel header, its FarmerEventSaleDetailsModel
 * detail rows and a list of file URI strings. It is a plain holder with no checks that the rows
 * belong to the header.
 */
package com.brireno.pig.manage.data.modelv1.sell;

import java.util.List;

/**
 * @Content 保存销售请求
 */
public class SaveEventSalesDto {

    private List<FarmerEventSaleDetailsModel> eventSaleDetails;

    private FarmerEventSalesModel eventSales;

    /**
     * Plain strings. Nothing here checks their form.
     */
    private List<String> fileUri;


    public List<String> getFileUri() {
        return fileUri;
    }

    public void setFileUri(List<String> fileUri) {
        this.fileUri = fileUri;
    }

    public List<FarmerEventSaleDetailsModel> getEventSaleDetails() {
        return eventSaleDetails;
    }

    public void setEventSaleDetails(List<FarmerEventSaleDetailsModel> eventSaleDetails) {
        this.eventSaleDetails = eventSaleDetails;
    }

    public FarmerEventSalesModel getEventSales() {
        return eventSales;
    }

    public void setEventSales(FarmerEventSalesModel eventSales) {
        this.eventSales = eventSales;
    }
}
