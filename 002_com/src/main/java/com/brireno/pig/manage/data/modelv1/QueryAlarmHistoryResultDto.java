/*
 * Carries one alarm history entry as two strings, an identifier and its content text, with no
 * validation or logic.
 */
package com.brireno.pig.manage.data.modelv1;

public class QueryAlarmHistoryResultDto {

    private String warningId;

    private String warningContent;

    public String getWarningId() {
        return warningId;
    }

    public void setWarningId(String warningId) {
        this.warningId = warningId;
    }

    public String getWarningContent() {
        return warningContent;
    }

    public void setWarningContent(String warningContent) {
        this.warningContent = warningContent;
    }
}
