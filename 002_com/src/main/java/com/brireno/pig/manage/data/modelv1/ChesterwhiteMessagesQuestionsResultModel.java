/*
 * Holds a question id and its content, and passes them between Android components as a Parcelable.
 * writeToParcel writes questionId and then content, and the Parcel constructor reads them back in
 * that same order; the two methods must keep that order.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

public class ChesterwhiteMessagesQuestionsResultModel implements Parcelable {
    private String questionId;
    private String content;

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.questionId);
        dest.writeString(this.content);
    }

    public ChesterwhiteMessagesQuestionsResultModel() {
    }

    /**
     * Used by CREATOR. A Parcel carries no field names, so reading in any other order than
     * writeToParcel would swap id and content.
     */
    protected ChesterwhiteMessagesQuestionsResultModel(Parcel in) {
        this.questionId = in.readString();
        this.content = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild single instances and typed arrays
     * from a Parcel.
     */
    public static final Creator<ChesterwhiteMessagesQuestionsResultModel> CREATOR = new Creator<ChesterwhiteMessagesQuestionsResultModel>() {
        @Override
        public ChesterwhiteMessagesQuestionsResultModel createFromParcel(Parcel source) {
            return new ChesterwhiteMessagesQuestionsResultModel(source);
        }

        @Override
        public ChesterwhiteMessagesQuestionsResultModel[] newArray(int size) {
            return new ChesterwhiteMessagesQuestionsResultModel[size];
        }
    };
}
