/*
 * Pairs a DeathModel record with a list of file URI strings; both are stored and returned by
 * reference and stay null until set.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.List;

public class DeathData {
    private DeathModel deathCull;
    private List<String> fileUri;

    public DeathModel getDeathCull() {
        return deathCull;
    }

    public void setDeathCull(DeathModel deathCull) {
        this.deathCull = deathCull;
    }

    public List<String> getFileUri() {
        return fileUri;
    }

    public void setFileUri(List<String> fileUri) {
        this.fileUri = fileUri;
    }
}
