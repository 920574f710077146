/*
 * Extends DeathModel with a farmer name, feeding days, reason and second reason names, a handling
 * method name, a confirmation status, an e-sign uid and a PDF URL, plus a list of file strings and
 * a list of ImageWithAiDesc entries. Parcelling chains through the parent: writeToParcel lets
 * DeathModel write first, and the Parcel constructor calls super(in) before reading this class's
 * fields in the same order. The nested ImageWithAiDesc is its own Parcelable of five strings,
 * stored in imageList and rebuilt through its CREATOR.
 */
package com.brireno.pig.manage.data.modelv1.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.brireno.pig.manage.data.modelv1.DeathModel;

import java.util.List;

public class DeathDetailData extends DeathModel {
    private String farmerName;
    /**
     * Nullable Integer, parcelled with writeValue, so a missing count stays null instead of
     * becoming 0.
     */
    private Integer feedingDays;
    private String reasonName;
    private String reasonSecName;
    private String handleMethodName;
    private String confirmStatus;
    private String confirmEsignUid;
    private String confirmPdfUrl;
    private List<String> files;
    /**
     * Each element parcels itself, and a null list survives parcelling as null.
     */
    private List<ImageWithAiDesc> imageList;

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public Integer getFeedingDays() {
        return feedingDays;
    }

    public void setFeedingDays(Integer feedingDays) {
        this.feedingDays = feedingDays;
    }

    public String getReasonName() {
        return reasonName;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public String getReasonSecName() {
        return reasonSecName;
    }

    public void setReasonSecName(String reasonSecName) {
        this.reasonSecName = reasonSecName;
    }

    public String getHandleMethodName() {
        return handleMethodName;
    }

    public void setHandleMethodName(String handleMethodName) {
        this.handleMethodName = handleMethodName;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getConfirmEsignUid() {
        return confirmEsignUid;
    }

    public void setConfirmEsignUid(String confirmEsignUid) {
        this.confirmEsignUid = confirmEsignUid;
    }

    public String getConfirmPdfUrl() {
        return confirmPdfUrl;
    }

    public void setConfirmPdfUrl(String confirmPdfUrl) {
        this.confirmPdfUrl = confirmPdfUrl;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public List<ImageWithAiDesc> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageWithAiDesc> imageList) {
        this.imageList = imageList;
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every write here pairs with a read at the same position in the Parcel constructor. Adding or
     * moving one on a single side shifts all later values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first, because the Parcel constructor starts with super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.farmerName);
        dest.writeValue(this.feedingDays);
        dest.writeString(this.reasonName);
        dest.writeString(this.reasonSecName);
        dest.writeString(this.handleMethodName);
        dest.writeString(this.confirmStatus);
        dest.writeString(this.confirmEsignUid);
        dest.writeString(this.confirmPdfUrl);
        // A null list is written as length -1 and read back as null, not as an empty list.
        dest.writeStringList(this.files);
        dest.writeTypedList(this.imageList);
    }

    /**
     * Leaves every field null for filling through the setters.
     */
    public DeathDetailData() {
    }

    protected DeathDetailData(Parcel in) {
        super(in);
        this.farmerName = in.readString();
        // readValue returns the boxed value or null; the cast matches the writeValue on the
        // writing side.
        this.feedingDays = (Integer) in.readValue(Integer.class.getClassLoader());
        this.reasonName = in.readString();
        this.reasonSecName = in.readString();
        this.handleMethodName = in.readString();
        this.confirmStatus = in.readString();
        this.confirmEsignUid = in.readString();
        this.confirmPdfUrl = in.readString();
        this.files = in.createStringArrayList();
        // Rebuilds each image through ImageWithAiDesc.CREATOR in the order the images were
        // written.
        this.imageList = in.createTypedArrayList(ImageWithAiDesc.CREATOR);
    }

    /**
     * Rebuilds a DeathDetailData, not just the parent, through the Parcel constructor.
     */
    public static final Creator<DeathDetailData> CREATOR = new Creator<DeathDetailData>() {
        @Override
        public DeathDetailData createFromParcel(Parcel source) {
            return new DeathDetailData(source);
        }

        @Override
        public DeathDetailData[] newArray(int size) {
            return new DeathDetailData[size];
        }
    };

    /**
     * One image record (file name, file type, image type, save address and an AI description), all
     * nullable strings, parcelled in that order.
     */
    public static class ImageWithAiDesc implements Parcelable {
        private String fileName;
        private String fileType;
        private String imageType;
        private String saveAddress;
        private String aiDesc;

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

        public String getImageType() {
            return imageType;
        }

        public void setImageType(String imageType) {
            this.imageType = imageType;
        }

        public String getSaveAddress() {
            return saveAddress;
        }

        public void setSaveAddress(String saveAddress) {
            this.saveAddress = saveAddress;
        }

        public String getAiDesc() {
            return aiDesc;
        }

        public void setAiDesc(String aiDesc) {
            this.aiDesc = aiDesc;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the five strings in declaration order; the Parcel constructor reads them in the
         * same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.fileName);
            dest.writeString(this.fileType);
            dest.writeString(this.imageType);
            dest.writeString(this.saveAddress);
            dest.writeString(this.aiDesc);
        }

        public ImageWithAiDesc() {
        }

        protected ImageWithAiDesc(Parcel in) {
            this.fileName = in.readString();
            this.fileType = in.readString();
            this.imageType = in.readString();
            this.saveAddress = in.readString();
            this.aiDesc = in.readString();
        }

        /**
         * The outer class's createTypedArrayList uses this to rebuild each element of imageList.
         */
        public static final Creator<ImageWithAiDesc> CREATOR = new Creator<ImageWithAiDesc>() {
            @Override
            public ImageWithAiDesc createFromParcel(Parcel source) {
                return new ImageWithAiDesc(source);
            }

            @Override
            public ImageWithAiDesc[] newArray(int size) {
                return new ImageWithAiDesc[size];
            }
        };
    }
}
