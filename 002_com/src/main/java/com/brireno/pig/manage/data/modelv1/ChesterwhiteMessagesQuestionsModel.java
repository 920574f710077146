/*
 * Holds one question record (its uid, question text, creation time, farmer id and message id) and
 * lets Android move it between components as a Parcelable. writeToParcel and the Parcel
 * constructor handle the five fields in one fixed order, and CREATOR rebuilds instances through
 * that constructor. The creation date travels as epoch milliseconds, with -1 marking a null date.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ChesterwhiteMessagesQuestionsModel implements Parcelable {

    private String uid;
    private String questionContent;
    private Date created;
    private String farmerId;
    private String messageId;


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }



    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.questionContent);
        // A null date is written as -1, so a real Date set exactly one millisecond before the
        // epoch would also be read back as null.
        dest.writeLong(this.created != null ? this.created.getTime() : -1);
        dest.writeString(this.farmerId);
        dest.writeString(this.messageId);
    }

    /**
     * The Parcel constructor below is declared, so Java adds no default constructor; this one is
     * needed to build an empty instance and then fill it through the setters.
     */
    public ChesterwhiteMessagesQuestionsModel() {
    }

    /**
     * The reads must match the order in writeToParcel (uid, question, created, farmerId,
     * messageId). Reordering either side shifts every later field.
     */
    protected ChesterwhiteMessagesQuestionsModel(Parcel in) {
        this.uid = in.readString();
        this.questionContent = in.readString();
        long tmpCreated = in.readLong();
        this.created = tmpCreated == -1 ? null : new Date(tmpCreated);
        this.farmerId = in.readString();
        this.messageId = in.readString();
    }

    /**
     * Android unparcels this type through the static field named CREATOR, so the field name and
     * its public static final modifiers must stay as they are.
     */
    public static final Parcelable.Creator<ChesterwhiteMessagesQuestionsModel> CREATOR = new Parcelable.Creator<ChesterwhiteMessagesQuestionsModel>() {
        @Override
        public ChesterwhiteMessagesQuestionsModel createFromParcel(Parcel source) {
            return new ChesterwhiteMessagesQuestionsModel(source);
        }

        @Override
        public ChesterwhiteMessagesQuestionsModel[] newArray(int size) {
            return new ChesterwhiteMessagesQuestionsModel[size];
        }
    };
}
