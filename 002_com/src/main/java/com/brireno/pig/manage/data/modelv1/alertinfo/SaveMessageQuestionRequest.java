/*
 * Plain mutable holder of four strings (a user id, a message id, a question id and a content
 * text), each with a getter and setter and none validated, so every value is null until its setter
 * is called.
 */
package com.brireno.pig.manage.data.modelv1.alertinfo;

public class SaveMessageQuestionRequest {
    private String userId;
    private String messageId;
    private String questionId;
    private String content;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
