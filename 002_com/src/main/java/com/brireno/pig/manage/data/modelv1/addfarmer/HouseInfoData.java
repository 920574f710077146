/*
 * Holds one pig pen record of a farmer: ids, name, address text with six levels of area codes,
 * coordinates, size figures, facility flags, a cause, a measure time, file names and extra
 * addresses. As a DBData subclass it is stored as a row through cupboard, where @Column renames a
 * column and @Ignore leaves a field out. It is also Parcelable: writeToParcel lets DBData write
 * its part first and then appends every field, and the Parcel constructor calls super(in) and
 * reads them back in that same order. Wrapper types keep an unset value null in both paths instead
 * of 0 or false.
 */
package com.brireno.pig.manage.data.modelv1.addfarmer;

import android.os.Parcel;

import com.brireno.pig.manage.data.model.FarmerPigpenExAddressModel;
import com.torradex.app.basic.androidboot.utils.DBData;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import nl.qbusict.cupboard.annotation.Column;
import nl.qbusict.cupboard.annotation.Ignore;

public class HouseInfoData extends DBData {
    private String uid;
    private String farmerId;
    private String pigPenName;
    private String sort;
    private String baseType;
    private String leakType;
    private String address;
    private String addressProvCode;
    private String addressCityCode;
    private String addressCountyCode;
    private String addressTownCode;
    private String addressVillageCode;
    private String addressGroupCode;
    /**
     * This and dimension are nullable Doubles. They are parcelled with writeValue, which stores a
     * type tag before the value, so a null comes back as null rather than 0.0.
     */
    private Double longitude;
    private Double dimension;
    /**
     * Parcel has no dedicated BigDecimal method, so this is written with writeSerializable and
     * read back with readSerializable plus a cast; a null area round-trips as null.
     */
    private BigDecimal area;
    /**
     * scale and distance are nullable Integers, parcelled with writeValue like the Doubles.
     */
    private Integer scale;
    private Integer distance;
    private Double distanceFromRoad;
    @Column("isForeign") // FOREIGN is an SQL keyword: SQLite refuses it as a column name in the store's INSERT
    private Boolean foreign;
    /**
     * These Boolean flags, like foreign, can be true, false or null. Null means the value was
     * never set, and it survives both storage and parcelling.
     */
    private Boolean fitStarter;
    private Boolean fitNurse;
    private Boolean accessDoor;
    private Boolean encloseWall;
    private Boolean regionDivision;
    private Boolean autoFeedSystem;
    private Boolean ecs;
    private Boolean harmlessSystem;
    private Boolean videoMonitorSystem;
    private Boolean wasteTreatSystem;
    private Boolean pressureAirFilterSystem;
    private Boolean waterLineSystem;
    private Boolean towerWeightSystem;
    private Boolean enablePigpen;
    private String cause;
    /**
     * Nullable; parcelled as a long of epoch milliseconds rather than as an object.
     */
    private Date measureTime;
    /**
     * Not a database column, so this list is restored only from a Parcel, where it travels as a
     * string list.
     */
    @Ignore
    private List<String> files;
    /**
     * Also left out of the database. It is parcelled as a typed list and rebuilt with
     * FarmerPigpenExAddressModel.CREATOR, so each entry writes itself through its own
     * writeToParcel.
     */
    @Ignore
    private List<FarmerPigpenExAddressModel> addressEx;

    /**
     * Overrides the DBData accessor, so code working with any DBData reads this class's uid field.
     */
    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getPigPenName() {
        return pigPenName;
    }

    public void setPigPenName(String pigPenName) {
        this.pigPenName = pigPenName;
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

    public String getAddressProvCode() {
        return addressProvCode;
    }

    public void setAddressProvCode(String addressProvCode) {
        this.addressProvCode = addressProvCode;
    }

    public String getAddressCityCode() {
        return addressCityCode;
    }

    public void setAddressCityCode(String addressCityCode) {
        this.addressCityCode = addressCityCode;
    }

    public String getAddressCountyCode() {
        return addressCountyCode;
    }

    public void setAddressCountyCode(String addressCountyCode) {
        this.addressCountyCode = addressCountyCode;
    }

    public String getAddressTownCode() {
        return addressTownCode;
    }

    public void setAddressTownCode(String addressTownCode) {
        this.addressTownCode = addressTownCode;
    }

    public String getAddressVillageCode() {
        return addressVillageCode;
    }

    public void setAddressVillageCode(String addressVillageCode) {
        this.addressVillageCode = addressVillageCode;
    }

    public String getAddressGroupCode() {
        return addressGroupCode;
    }

    public void setAddressGroupCode(String addressGroupCode) {
        this.addressGroupCode = addressGroupCode;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getDimension() {
        return dimension;
    }

    public void setDimension(Double dimension) {
        this.dimension = dimension;
    }

    public BigDecimal getArea() {
        return area;
    }

    public void setArea(BigDecimal area) {
        this.area = area;
    }

    public Integer getScale() {
        return scale;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Double getDistanceFromRoad() {
        return distanceFromRoad;
    }

    public void setDistanceFromRoad(Double distanceFromRoad) {
        this.distanceFromRoad = distanceFromRoad;
    }

    /**
     * Sets the field stored under the isForeign column; it has two readers, getForeign and
     * isForeign.
     */
    public void setForeign(Boolean foreign) {
        this.foreign = foreign;
    }

    public Boolean getFitStarter() {
        return fitStarter;
    }

    public void setFitStarter(Boolean fitStarter) {
        this.fitStarter = fitStarter;
    }

    public Boolean getFitNurse() {
        return fitNurse;
    }

    public void setFitNurse(Boolean fitNurse) {
        this.fitNurse = fitNurse;
    }

    public Boolean getAccessDoor() {
        return accessDoor;
    }

    public void setAccessDoor(Boolean accessDoor) {
        this.accessDoor = accessDoor;
    }

    public Boolean getEncloseWall() {
        return encloseWall;
    }

    public void setEncloseWall(Boolean encloseWall) {
        this.encloseWall = encloseWall;
    }

    public Boolean getRegionDivision() {
        return regionDivision;
    }

    public void setRegionDivision(Boolean regionDivision) {
        this.regionDivision = regionDivision;
    }

    public Boolean getAutoFeedSystem() {
        return autoFeedSystem;
    }

    public void setAutoFeedSystem(Boolean autoFeedSystem) {
        this.autoFeedSystem = autoFeedSystem;
    }

    public Boolean getEcs() {
        return ecs;
    }

    public void setEcs(Boolean ecs) {
        this.ecs = ecs;
    }

    public Boolean getHarmlessSystem() {
        return harmlessSystem;
    }

    public void setHarmlessSystem(Boolean harmlessSystem) {
        this.harmlessSystem = harmlessSystem;
    }

    public Boolean getVideoMonitorSystem() {
        return videoMonitorSystem;
    }

    public void setVideoMonitorSystem(Boolean videoMonitorSystem) {
        this.videoMonitorSystem = videoMonitorSystem;
    }

    public Boolean getWasteTreatSystem() {
        return wasteTreatSystem;
    }

    public void setWasteTreatSystem(Boolean wasteTreatSystem) {
        this.wasteTreatSystem = wasteTreatSystem;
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

    public Boolean getEnablePigpen() {
        return enablePigpen;
    }

    public void setEnablePigpen(Boolean enablePigpen) {
        this.enablePigpen = enablePigpen;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(Date measureTime) {
        this.measureTime = measureTime;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public List<FarmerPigpenExAddressModel> getAddressEx() {
        return addressEx;
    }

    public void setAddressEx(List<FarmerPigpenExAddressModel> addressEx) {
        this.addressEx = addressEx;
    }

    /**
     * Returns the raw value, which is null when the flag was never set.
     */
    public Boolean getForeign() {
        return foreign;
    }

    /**
     * Null-safe form of the flag: null and FALSE both give false and only TRUE gives true, so
     * callers can use it in a condition without unboxing a null.
     */
    public boolean isForeign() {
        return foreign != null && foreign;
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is a contract with the Parcel constructor. Every write has a matching read
     * at the same position, and a field added to one side only shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The DBData part must come first because the Parcel constructor starts with super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.uid);
        dest.writeString(this.farmerId);
        dest.writeString(this.pigPenName);
        dest.writeString(this.sort);
        dest.writeString(this.baseType);
        dest.writeString(this.leakType);
        dest.writeString(this.address);
        dest.writeString(this.addressProvCode);
        dest.writeString(this.addressCityCode);
        dest.writeString(this.addressCountyCode);
        dest.writeString(this.addressTownCode);
        dest.writeString(this.addressVillageCode);
        dest.writeString(this.addressGroupCode);
        dest.writeValue(this.longitude);
        dest.writeValue(this.dimension);
        dest.writeSerializable(this.area);
        dest.writeValue(this.scale);
        dest.writeValue(this.distance);
        dest.writeValue(this.distanceFromRoad);
        dest.writeValue(this.foreign);
        dest.writeValue(this.fitStarter);
        dest.writeValue(this.fitNurse);
        dest.writeValue(this.accessDoor);
        dest.writeValue(this.encloseWall);
        dest.writeValue(this.regionDivision);
        dest.writeValue(this.autoFeedSystem);
        dest.writeValue(this.ecs);
        dest.writeValue(this.harmlessSystem);
        dest.writeValue(this.videoMonitorSystem);
        dest.writeValue(this.wasteTreatSystem);
        dest.writeValue(this.pressureAirFilterSystem);
        dest.writeValue(this.waterLineSystem);
        dest.writeValue(this.towerWeightSystem);
        dest.writeValue(this.enablePigpen);
        dest.writeString(this.cause);
        // The Date is flattened to epoch milliseconds, with -1 marking a null time; the reader
        // turns -1 back into null.
        dest.writeLong(this.measureTime != null ? this.measureTime.getTime() : -1);
        // writeStringList records a null list as length -1, and createStringArrayList turns that
        // back into null rather than an empty list.
        dest.writeStringList(this.files);
        dest.writeTypedList(this.addressEx);
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public HouseInfoData() {
    }

    /**
     * Reads the values written by writeToParcel in the same order, starting with the DBData part.
     */
    protected HouseInfoData(Parcel in) {
        super(in);
        this.uid = in.readString();
        this.farmerId = in.readString();
        this.pigPenName = in.readString();
        this.sort = in.readString();
        this.baseType = in.readString();
        this.leakType = in.readString();
        this.address = in.readString();
        this.addressProvCode = in.readString();
        this.addressCityCode = in.readString();
        this.addressCountyCode = in.readString();
        this.addressTownCode = in.readString();
        this.addressVillageCode = in.readString();
        this.addressGroupCode = in.readString();
        // readValue needs a class loader to resolve the stored type. For boxed types such as
        // Double the loader of that class is enough, and the result is cast back.
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.dimension = (Double) in.readValue(Double.class.getClassLoader());
        this.area = (BigDecimal) in.readSerializable();
        this.scale = (Integer) in.readValue(Integer.class.getClassLoader());
        this.distance = (Integer) in.readValue(Integer.class.getClassLoader());
        this.distanceFromRoad = (Double) in.readValue(Double.class.getClassLoader());
        this.foreign = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.fitStarter = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.fitNurse = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.accessDoor = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.encloseWall = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.regionDivision = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.autoFeedSystem = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.ecs = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.harmlessSystem = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.videoMonitorSystem = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.wasteTreatSystem = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.pressureAirFilterSystem = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.waterLineSystem = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.towerWeightSystem = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.enablePigpen = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.cause = in.readString();
        // For example, a stored 0 becomes a Date at the epoch, while -1 yields null.
        long tmpMeasureTime = in.readLong();
        this.measureTime = tmpMeasureTime == -1 ? null : new Date(tmpMeasureTime);
        this.files = in.createStringArrayList();
        // Rebuilds the address list with that class's CREATOR; a list written as null comes back
        // as null.
        this.addressEx = in.createTypedArrayList(FarmerPigpenExAddressModel.CREATOR);
    }

    /**
     * Parcel and typed lists of this class use this to rebuild instances through the Parcel
     * constructor.
     */
    public static final Creator<HouseInfoData> CREATOR = new Creator<HouseInfoData>() {
        @Override
        public HouseInfoData createFromParcel(Parcel source) {
            return new HouseInfoData(source);
        }

        @Override
        public HouseInfoData[] newArray(int size) {
            return new HouseInfoData[size];
        }
    };
}
