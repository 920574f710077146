/*
 * Holds one address item for an Android Parcel, with plain getters and setters for every field.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them, and
 * CREATOR connects the two when an item is unparcelled. Nullable wrapper fields (Double, Integer,
 * Boolean) go through writeValue and readValue so that a null comes back as null. Primitive
 * booleans travel as one byte each. The string list travels through writeStringList and
 * createStringArrayList.
 */
package com.brireno.pig.manage.biz.farmer.manage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable so that whole items, including the checked flag, can be passed in an Intent or Bundle
 * and rebuilt on the other side.
 */
public class RespAddressItemBean implements Parcelable {
    private String uid;
    private String pigPenName;
    private int productStatus;
    private String sort;
    private String baseType;
    private String leakType;
    private String address;
    private String latitude;
    private String longitude;
    /**
     * A wrapper type rather than a primitive, so it can be null; the parcel code keeps that null
     * through writeValue and readValue.
     */
    private Double dimension;
    private String addressProvCode;
    private String addressProvName;
    private String addressCityCode;
    private String addressCityName;
    private String addressCountyCode;
    private String addressCountyName;
    private String addressTownCode;
    private String addressTownName;
    private String addressGroupCode;
    private String area;
    /**
     * Integer like distance, so either may be null when no value was set; unboxing a null into an
     * int throws NullPointerException.
     */
    private Integer scale;
    private Integer distance;
    private Double distanceFromRoad;
    /**
     * Parcelled by value, so the rebuilt item holds its own list; a null list is written as null
     * and read back as null.
     */
    private List<String> files;
    private boolean foreign;
    private boolean enablePigpen;
    private boolean accessDoor;
    private boolean encloseWall;
    private boolean regionDivision;
    private boolean autoFeedSystem;
    private boolean ecs;
    private boolean harmlessSystem;
    private boolean videoMonitorSystem;
    private boolean wasteTreatSystem;
    /**
     * These four are Boolean objects, unlike the primitive flags above, so they have a third
     * state, null, besides true and false.
     */
    private Boolean fitStarter;
    private Boolean pressureAirFilterSystem;
    private Boolean waterLineSystem;
    private Boolean towerWeightSystem;
    /**
     * Parcelled like the other primitive flags, so a checked state set on one side arrives checked
     * on the other.
     */
    private boolean checked;

    public RespAddressItemBean() {
    }

    /**
     * Reads must follow writeToParcel field for field, because a Parcel has no field names. If two
     * writeString calls were swapped, uid and pigPenName would silently trade values; if a string
     * and an int were swapped, every later field would be read from the wrong bytes.
     */
    protected RespAddressItemBean(Parcel in) {
        uid = in.readString();
        pigPenName = in.readString();
        // readInt gives 0 when the writer wrote 0, so 0 here cannot be told apart from an unset
        // productStatus.
        productStatus = in.readInt();
        sort = in.readString();
        baseType = in.readString();
        leakType = in.readString();
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        // readValue returns the object or null that writeValue stored; the class loader argument
        // lets the Parcel resolve the type it reads back.
        dimension = (Double) in.readValue(Double.class.getClassLoader());
        addressProvCode = in.readString();
        addressProvName = in.readString();
        addressCityCode = in.readString();
        addressCityName = in.readString();
        addressCountyCode = in.readString();
        addressCountyName = in.readString();
        addressTownCode = in.readString();
        addressTownName = in.readString();
        addressGroupCode = in.readString();
        area = in.readString();
        scale = (Integer) in.readValue(Integer.class.getClassLoader());
        distance = (Integer) in.readValue(Integer.class.getClassLoader());
        distanceFromRoad = (Double) in.readValue(Double.class.getClassLoader());
        // Pairs with writeStringList; a null list written there is read back as null here, not as
        // an empty list.
        files = in.createStringArrayList();
        // One byte per primitive flag: any nonzero byte reads as true, and writeToParcel writes 1
        // for true and 0 for false.
        foreign = in.readByte() != 0;
        enablePigpen = in.readByte() != 0;
        accessDoor = in.readByte() != 0;
        encloseWall = in.readByte() != 0;
        regionDivision = in.readByte() != 0;
        autoFeedSystem = in.readByte() != 0;
        ecs = in.readByte() != 0;
        harmlessSystem = in.readByte() != 0;
        videoMonitorSystem = in.readByte() != 0;
        wasteTreatSystem = in.readByte() != 0;
        // Boolean objects use readValue instead of a byte, so a null written by writeValue is
        // restored as null rather than false.
        fitStarter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        pressureAirFilterSystem = (Boolean) in.readValue(Boolean.class.getClassLoader());
        waterLineSystem = (Boolean) in.readValue(Boolean.class.getClassLoader());
        towerWeightSystem = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Read last because it is written last; any field added later must be appended in the same
        // position in both methods.
        checked = in.readByte() != 0;
    }

    /**
     * Writes every field in the order the Parcel constructor reads them; the flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(pigPenName);
        dest.writeInt(productStatus);
        dest.writeString(sort);
        dest.writeString(baseType);
        dest.writeString(leakType);
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
        // writeValue tags the value with its type and also accepts null, which readValue then
        // returns as null.
        dest.writeValue(dimension);
        dest.writeString(addressProvCode);
        dest.writeString(addressProvName);
        dest.writeString(addressCityCode);
        dest.writeString(addressCityName);
        dest.writeString(addressCountyCode);
        dest.writeString(addressCountyName);
        dest.writeString(addressTownCode);
        dest.writeString(addressTownName);
        dest.writeString(addressGroupCode);
        dest.writeString(area);
        dest.writeValue(scale);
        dest.writeValue(distance);
        dest.writeValue(distanceFromRoad);
        // Writes the list size and then each string, or a null marker when the list is null.
        dest.writeStringList(files);
        // true becomes 1 and false becomes 0, the bytes the constructor tests with != 0.
        dest.writeByte((byte) (foreign ? 1 : 0));
        dest.writeByte((byte) (enablePigpen ? 1 : 0));
        dest.writeByte((byte) (accessDoor ? 1 : 0));
        dest.writeByte((byte) (encloseWall ? 1 : 0));
        dest.writeByte((byte) (regionDivision ? 1 : 0));
        dest.writeByte((byte) (autoFeedSystem ? 1 : 0));
        dest.writeByte((byte) (ecs ? 1 : 0));
        dest.writeByte((byte) (harmlessSystem ? 1 : 0));
        dest.writeByte((byte) (videoMonitorSystem ? 1 : 0));
        dest.writeByte((byte) (wasteTreatSystem ? 1 : 0));
        // Null is kept here as well; a byte would have turned null into false.
        dest.writeValue(fitStarter);
        dest.writeValue(pressureAirFilterSystem);
        dest.writeValue(waterLineSystem);
        dest.writeValue(towerWeightSystem);
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild a Parcelable;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<RespAddressItemBean> CREATOR = new Creator<RespAddressItemBean>() {
        @Override
        public RespAddressItemBean createFromParcel(Parcel in) {
            return new RespAddressItemBean(in);
        }

        @Override
        public RespAddressItemBean[] newArray(int size) {
            // Allocates an array whose slots are all null; Android fills it when it unparcels an
            // array of items.
            return new RespAddressItemBean[size];
        }
    };

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPigPenName() {
        return pigPenName;
    }

    public void setPigPenName(String pigPenName) {
        this.pigPenName = pigPenName;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getBaseType() {
        return baseType;
    }

    public void setBaseType(String baseType) {
        this.baseType = baseType;
    }

    public String getLeakType() {
        return leakType;
    }

    public void setLeakType(String leakType) {
        this.leakType = leakType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Double getDimension() {
        return dimension;
    }

    public void setDimension(Double dimension) {
        this.dimension = dimension;
    }

    public String getAddressProvCode() {
        return addressProvCode;
    }

    public void setAddressProvCode(String addressProvCode) {
        this.addressProvCode = addressProvCode;
    }

    public String getAddressProvName() {
        return addressProvName;
    }

    public void setAddressProvName(String addressProvName) {
        this.addressProvName = addressProvName;
    }

    public String getAddressCityCode() {
        return addressCityCode;
    }

    public void setAddressCityCode(String addressCityCode) {
        this.addressCityCode = addressCityCode;
    }

    public String getAddressCityName() {
        return addressCityName;
    }

    public void setAddressCityName(String addressCityName) {
        this.addressCityName = addressCityName;
    }

    public String getAddressCountyCode() {
        return addressCountyCode;
    }

    public void setAddressCountyCode(String addressCountyCode) {
        this.addressCountyCode = addressCountyCode;
    }

    public String getAddressCountyName() {
        return addressCountyName;
    }

    public void setAddressCountyName(String addressCountyName) {
        this.addressCountyName = addressCountyName;
    }

    public String getAddressTownCode() {
        return addressTownCode;
    }

    public void setAddressTownCode(String addressTownCode) {
        this.addressTownCode = addressTownCode;
    }

    public String getAddressTownName() {
        return addressTownName;
    }

    public void setAddressTownName(String addressTownName) {
        this.addressTownName = addressTownName;
    }

    public String getAddressGroupCode() {
        return addressGroupCode;
    }

    public void setAddressGroupCode(String addressGroupCode) {
        this.addressGroupCode = addressGroupCode;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * May return null when no scale was set or a null came through a parcel, so callers that need
     * an int must check for null first.
     */
    public Integer getScale() {
        return scale;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    /**
     * Null is possible here too, as for getScale.
     */
    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    /**
     * A Double that may be null, like getDimension.
     */
    public Double getDistanceFromRoad() {
        return distanceFromRoad;
    }

    public void setDistanceFromRoad(Double distanceFromRoad) {
        this.distanceFromRoad = distanceFromRoad;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this item.
     */
    public List<String> getFiles() {
        return files;
    }

    /**
     * Keeps the given reference; the list is copied only when the item is parcelled and rebuilt.
     */
    public void setFiles(List<String> files) {
        this.files = files;
    }

    public boolean isForeign() {
        return foreign;
    }

    public void setForeign(boolean foreign) {
        this.foreign = foreign;
    }

    public boolean isEnablePigpen() {
        return enablePigpen;
    }

    public void setEnablePigpen(boolean enablePigpen) {
        this.enablePigpen = enablePigpen;
    }

    public boolean isAccessDoor() {
        return accessDoor;
    }

    public void setAccessDoor(boolean accessDoor) {
        this.accessDoor = accessDoor;
    }

    public boolean isEncloseWall() {
        return encloseWall;
    }

    public void setEncloseWall(boolean encloseWall) {
        this.encloseWall = encloseWall;
    }

    public boolean isRegionDivision() {
        return regionDivision;
    }

    public void setRegionDivision(boolean regionDivision) {
        this.regionDivision = regionDivision;
    }

    public boolean isAutoFeedSystem() {
        return autoFeedSystem;
    }

    public void setAutoFeedSystem(boolean autoFeedSystem) {
        this.autoFeedSystem = autoFeedSystem;
    }

    public boolean isEcs() {
        return ecs;
    }

    public void setEcs(boolean ecs) {
        this.ecs = ecs;
    }

    public boolean isHarmlessSystem() {
        return harmlessSystem;
    }

    public void setHarmlessSystem(boolean harmlessSystem) {
        this.harmlessSystem = harmlessSystem;
    }

    public boolean isVideoMonitorSystem() {
        return videoMonitorSystem;
    }

    public void setVideoMonitorSystem(boolean videoMonitorSystem) {
        this.videoMonitorSystem = videoMonitorSystem;
    }

    public boolean isWasteTreatSystem() {
        return wasteTreatSystem;
    }

    public void setWasteTreatSystem(boolean wasteTreatSystem) {
        this.wasteTreatSystem = wasteTreatSystem;
    }

    /**
     * Null means the value was never set; passing it to a boolean parameter or an if condition
     * would throw NullPointerException.
     */
    public Boolean getFitStarter() {
        return fitStarter;
    }

    public void setFitStarter(Boolean fitStarter) {
        this.fitStarter = fitStarter;
    }

    public Boolean getPressureAirFilterSystem() {
        return pressureAirFilterSystem;
    }

    public void setPressureAirFilterSystem(Boolean pressureAirFilterSystem) {
        this.pressureAirFilterSystem = pressureAirFilterSystem;
    }

    public Boolean getWaterLineSystem() {
        return waterLineSystem;
    }

    public void setWaterLineSystem(Boolean waterLineSystem) {
        this.waterLineSystem = waterLineSystem;
    }

    public Boolean getTowerWeightSystem() {
        return towerWeightSystem;
    }

    public void setTowerWeightSystem(Boolean towerWeightSystem) {
        this.towerWeightSystem = towerWeightSystem;
    }

    /**
     * A selection flag kept on the item itself, parcelled along with the data fields.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
