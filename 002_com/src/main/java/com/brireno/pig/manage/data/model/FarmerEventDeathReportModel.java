/*
 * Models one farmer's death report for a batch. It covers when the deaths happened, how many
 * animals and what weight, the cause and its second-level cause, and how the bodies were handled.
 * It also holds the batch and death codes, quantities before and after merging, a contact phone
 * and attached images. Apart from getPhoneInfo, which joins the area code and mobile, every member
 * is a plain getter or setter. The nested ImageListBean is a Parcelable file record whose write
 * and read paths must list its fields in one fixed order.
 */
package com.brireno.pig.manage.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;

import java.util.List;

public class FarmerEventDeathReportModel {
    /**
     * uid : aaaa
     * batchId : bbbb
     * quantity : 0
     * weight : ccccc
     * reasonId : ddddd
     * killed : sadasfd
     * deathHandleMethod : fffff
     * deathCode : 6666666
     * status : 7777777
     */

    private String uid;
    /**
     * occurrenced is a long time value with no default, so a report where it was never set reads
     * 0.
     */
    private long occurrenced;
    private String batchId;
    private int quantity;
    /**
     * weight is held as a String, not a number, so it is passed through exactly as given and any
     * parsing falls to whoever reads it.
     */
    private String weight;
    private String reasonId;
    private String reasonIdDescription;//死因
    private String reasonOther;//其他
    private String deathHandleMethodDescription;//死亡处理方式
    /**
     * killed is typed as Object, so whatever value is set is kept as is; a reader has to check its
     * runtime type before using it.
     */
    private Object killed;
    private String deathHandleMethod;
    private String deathCode;//死亡批次号
    private String status;
    private String farmerId;
    /**
     * batchQuantity and mergeQuantity are ints that read 0 when never set, while
     * beforeDeathQuantity below is an Integer and can be null.
     */
    private int batchQuantity;
    private int mergeQuantity;
    private long createTime;
    private String updateMan;
    private long updateTime;
    private String batchCode;

    /**
     * Boxed, so a value that was never given (null) can be told apart from a real count of 0;
     * unboxing it into an int while it is null throws NullPointerException.
     */
    private Integer beforeDeathQuantity;
    private String phoneAreaCode;
    private String mobile;
    /**
     * The reasonSecIdDescription field this accessor reads is declared a few lines below; the
     * order of field declarations does not affect access from a method.
     */
    public String getReasonSecIdDescription() {
        return reasonSecIdDescription;
    }

    public void setReasonSecIdDescription(String reasonSecIdDescription) {
        this.reasonSecIdDescription = reasonSecIdDescription;
    }

    private String reasonSecIdDescription;//死因次级
    private String reasonSecId;

    public String getReasonSecId() {
        return reasonSecId;
    }

    public void setReasonSecId(String reasonSecId) {
        this.reasonSecId = reasonSecId;
    }

    public String getReasonOther() {
        return reasonOther;
    }

    public void setReasonOther(String reasonOther) {
        this.reasonOther = reasonOther;
    }

    public Integer getBeforeDeathQuantity() {
        return beforeDeathQuantity;
    }

    public void setBeforeDeathQuantity(Integer beforeDeathQuantity) {
        this.beforeDeathQuantity = beforeDeathQuantity;
    }

    public int getBatchQuantity() {
        return batchQuantity;
    }

    public void setBatchQuantity(int batchQuantity) {
        this.batchQuantity = batchQuantity;
    }

    public int getMergeQuantity() {
        return mergeQuantity;
    }

    public void setMergeQuantity(int mergeQuantity) {
        this.mergeQuantity = mergeQuantity;
    }

    //图片字段
    private List<String> contents;//相册
    /**
     * imageList holds DeathDetailData.ImageWithAiDesc entries, not the nested ImageListBean, while
     * contents holds plain strings.
     */
    private List<DeathDetailData.ImageWithAiDesc> imageList;//死亡图片

    public String getPhoneAreaCode() {
        return phoneAreaCode;
    }

    public void setPhoneAreaCode(String phoneAreaCode) {
        this.phoneAreaCode = phoneAreaCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    //合并区号电话
    public String getPhoneInfo() {
        // The two parts are joined only when both are non-empty, with no separator: area code "+1"
        // and mobile "5550100" give "+15550100".
        if (!TextUtils.isEmpty(phoneAreaCode) && !TextUtils.isEmpty(mobile)) {
            return phoneAreaCode + mobile;
        }
        // Otherwise the mobile alone is returned, which may be null or empty; an area code without
        // a mobile is dropped, so "+1" with a null mobile yields null.
        return mobile;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getOccurrenced() {
        return occurrenced;
    }

    public void setOccurrenced(long occurrenced) {
        this.occurrenced = occurrenced;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getReasonId() {
        return reasonId;
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public Object getKilled() {
        return killed;
    }

    public void setKilled(Object killed) {
        this.killed = killed;
    }

    public String getDeathHandleMethod() {
        return deathHandleMethod;
    }

    public void setDeathHandleMethod(String deathHandleMethod) {
        this.deathHandleMethod = deathHandleMethod;
    }

    public String getDeathCode() {
        return deathCode;
    }

    public void setDeathCode(String deathCode) {
        this.deathCode = deathCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUpdateMan() {
        return updateMan;
    }

    public void setUpdateMan(String updateMan) {
        this.updateMan = updateMan;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getReasonIdDescription() {
        return reasonIdDescription;
    }

    public void setReasonIdDescription(String reasonIdDescription) {
        this.reasonIdDescription = reasonIdDescription;
    }

    public String getDeathHandleMethodDescription() {
        return deathHandleMethodDescription;
    }

    public void setDeathHandleMethodDescription(String deathHandleMethodDescription) {
        this.deathHandleMethodDescription = deathHandleMethodDescription;
    }

    public List<DeathDetailData.ImageWithAiDesc> getImageList() {
        return imageList;
    }

    public void setImageList(List<DeathDetailData.ImageWithAiDesc> imageList) {
        this.imageList = imageList;
    }

    public List<String> getContents() {
        return contents;
    }

    public void setContents(List<String> contents) {
        this.contents = contents;
    }




    /**
     * Describes one stored file: its names, type, size, save address, URI, upload value, image
     * type, AI description and hash. It can be passed between Android components through a Parcel.
     * writeToParcel, readFromParcel and the Parcel constructor each handle the same twelve fields
     * in the same order. Adding or moving a field in one of them without the others makes every
     * later read pick up the wrong value.
     */
    public static class ImageListBean implements Parcelable {
        /**
         * uid : aaaa
         * masterId : bbbb
         * realFileName : cccc
         * fileName : ddddd
         * fileType : eeeee
         * fileSize : 0.0
         * saveAddress : fffff
         * uri : 66666
         * uploaded : 777777777
         */

        private String uid;
        private String masterId;
        private String realFileName;
        private String fileName;
        private String fileType;
        private double fileSize;
        private String saveAddress;
        private String uri;
        /**
         * uploaded is a long, written with writeLong and read with readLong, so it carries a
         * number rather than a yes/no flag.
         */
        private long uploaded;
        private int imageType;//类型
        private String aiDesc;//-图片描述
        private String pHash;

        public String getAiDesc() {
            return aiDesc;
        }
        public void setAiDesc(String aiDesc) {
            this.aiDesc = aiDesc;
        }
        /**
         * getpHash and getPHash both return the same pHash field, typed as Object, and both
         * setters write that field, so either pair reads and changes the same value.
         */
        public Object getpHash() {
            return pHash;
        }
        public void setpHash(String pHash) {
            this.pHash = pHash;
        }
        public int getImageType() {
            return imageType;
        }
        public void setImageType(int imageType) {
            this.imageType = imageType;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getMasterId() {
            return masterId;
        }

        public void setMasterId(String masterId) {
            this.masterId = masterId;
        }

        public String getRealFileName() {
            return realFileName;
        }

        public void setRealFileName(String realFileName) {
            this.realFileName = realFileName;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public double getFileSize() {
            return fileSize;
        }

        public void setFileSize(double fileSize) {
            this.fileSize = fileSize;
        }

        public String getSaveAddress() {
            return saveAddress;
        }

        public void setSaveAddress(String saveAddress) {
            this.saveAddress = saveAddress;
        }

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public long getUploaded() {
            return uploaded;
        }

        public void setUploaded(long uploaded) {
            this.uploaded = uploaded;
        }

        public Object getPHash() {
            return pHash;
        }

        public void setPHash(String pHash) {
            this.pHash = pHash;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor; only strings, a double, a long and
            // an int are written.
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
            // A Parcel stores no field names, so both readers depend entirely on the order of
            // these writes.
            dest.writeString(this.uid);
            dest.writeString(this.masterId);
            dest.writeString(this.realFileName);
            dest.writeString(this.fileName);
            dest.writeString(this.fileType);
            dest.writeDouble(this.fileSize);
            dest.writeString(this.saveAddress);
            dest.writeString(this.uri);
            dest.writeLong(this.uploaded);
            dest.writeInt(this.imageType);
            dest.writeString(this.aiDesc);
            dest.writeString(this.pHash);
        }

        /**
         * Refills an existing instance from a Parcel in the order writeToParcel used, overwriting
         * every field, including any set before the call.
         */
        public void readFromParcel(android.os.Parcel source) {
            this.uid = source.readString();
            this.masterId = source.readString();
            this.realFileName = source.readString();
            this.fileName = source.readString();
            this.fileType = source.readString();
            this.fileSize = source.readDouble();
            this.saveAddress = source.readString();
            this.uri = source.readString();
            this.uploaded = source.readLong();
            this.imageType = source.readInt();
            this.aiDesc = source.readString();
            this.pHash = source.readString();
        }

        /**
         * Leaves every field at its default: null for the strings and 0 for the numbers.
         */
        public ImageListBean() {
        }

        /**
         * Rebuilds an instance for CREATOR by repeating readFromParcel's sequence rather than
         * calling it, so this constructor, readFromParcel and writeToParcel all have to be kept in
         * step.
         */
        protected ImageListBean(android.os.Parcel in) {
            this.uid = in.readString();
            this.masterId = in.readString();
            this.realFileName = in.readString();
            this.fileName = in.readString();
            this.fileType = in.readString();
            this.fileSize = in.readDouble();
            this.saveAddress = in.readString();
            this.uri = in.readString();
            this.uploaded = in.readLong();
            this.imageType = in.readInt();
            this.aiDesc = in.readString();
            this.pHash = in.readString();
        }

        /**
         * CREATOR is the static field Android looks up to unparcel this class: createFromParcel
         * calls the protected constructor, and newArray returns an array of the requested size
         * filled with nulls.
         */
        public static final Parcelable.Creator<ImageListBean> CREATOR = new Parcelable.Creator<ImageListBean>() {
            @Override
            public ImageListBean createFromParcel(android.os.Parcel source) {
                return new ImageListBean(source);
            }

            @Override
            public ImageListBean[] newArray(int size) {
                return new ImageListBean[size];
            }
        };
    }
}
