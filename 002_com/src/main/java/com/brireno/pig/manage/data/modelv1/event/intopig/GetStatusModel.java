/*
 * Carries one int state through a getter and setter; if it is never set, it defaults to 0.
 */
package com.brireno.pig.manage.data.modelv1.event.intopig;

public class GetStatusModel {

    private int manualSeedingEntryState;

    public int getManualSeedingEntryState() {
        return manualSeedingEntryState;
    }

    public void setManualSeedingEntryState(int manualSeedingEntryState) {
        this.manualSeedingEntryState = manualSeedingEntryState;
    }
}
