/*
 * Identifies an event to delete by its event id, batch id, numeric event type and date. The type
 * is an Integer, so it stays null when unset instead of becoming 0, and the date is kept by
 * reference.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.Date;

public class DeleteEevntDto {
    private String eventId;
    private String batchId;
    private Integer eventType;
    private Date eventDate;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public Integer getEventType() {
        return eventType;
    }

    public void setEventType(Integer eventType) {
        this.eventType = eventType;
    }

    public Date getEventDate() {
        return eventDate;
    }

    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
    }
}
