/*
 * Pairs a uid with a templateName; toString returns the name, so string-based displays of this
 * object show templateName rather than the id.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

public class FarmerSettlementTemplateModel {
    private String uid;
    private String templateName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    @Override
    public String toString() {
        // Returns the field directly, so toString yields null when templateName is unset.
        return templateName;
    }
}
