/*
 * Three int counts named total, processing and done. Each is set on its own and defaults to 0, and
 * nothing checks that processing plus done matches total.
 */
package com.brireno.pig.manage.data.model;

public class QueryWorksheetSummaryRes {
    private int total;
    private int processing;
    private int done;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getProcessing() {
        return processing;
    }

    public void setProcessing(int processing) {
        this.processing = processing;
    }

    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }
}
