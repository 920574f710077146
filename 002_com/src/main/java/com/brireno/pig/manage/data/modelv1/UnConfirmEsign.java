/*
 * Holds one item with a title, content, an exception text, a creation date and a delay in hours.
 */
package com.brireno.pig.manage.data.modelv1;

public class UnConfirmEsign {
    private String title;
    private String content;
    private String exception;
    /**
     * createDate is kept as a String rather than a Date, so no parsing or format check happens
     * here.
     */
    private String createDate;
    /**
     * delayHour stays null until set, and unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer delayHour;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Integer getDelayHour() {
        return delayHour;
    }

    public void setDelayHour(Integer delayHour) {
        this.delayHour = delayHour;
    }
}
