/*
 * Holds three counts side by side: unconfirmed, waiting to cancel, and exception. They are boxed
 * Integers, so each is null until set.
 */
package com.brireno.pig.manage.data.modelv1;

public class UnConfirmEsignCount {
    private Integer unConfirmCount;
    private Integer waitCancelCount;
    private Integer exceptionCount;

    /**
     * Unboxing a null count into an int throws NullPointerException, so callers doing arithmetic
     * must check for null first.
     */
    public Integer getUnConfirmCount() {
        return unConfirmCount;
    }

    public void setUnConfirmCount(Integer unConfirmCount) {
        this.unConfirmCount = unConfirmCount;
    }

    public Integer getWaitCancelCount() {
        return waitCancelCount;
    }

    public void setWaitCancelCount(Integer waitCancelCount) {
        this.waitCancelCount = waitCancelCount;
    }

    public Integer getExceptionCount() {
        return exceptionCount;
    }

    public void setExceptionCount(Integer exceptionCount) {
        this.exceptionCount = exceptionCount;
    }
}
