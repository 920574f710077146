/*
 * Models an administrative area record that can be passed between Android components in a Parcel.
 * AreaData extends DBData and adds name, short-name, help-input-code, postcode and remark strings.
 * Four nested subclasses each add one id string for the containing level: village to town, town to
 * county, county to city and city to province. Parceling is layered: each writeToParcel calls the
 * superclass version first and then appends its own fields, and each Parcel constructor calls
 * super(in) before reading, so at every level the read order matches the write order.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

import com.torradex.app.basic.androidboot.utils.DBData;

public class AreaData extends DBData {
    private String uid;
    private String ddName;
    private String ddShortName;
    private String ddName2;
    private String ddShortName2;
    private String ddName3;
    private String ddShortName3;
    private String ddHelpInputCode;
    private String ddPostcode;
    private String ddRemarkds;

    /**
     * Overrides a DBData method and answers from this class's own uid field.
     */
    @Override
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDdName() {
        return ddName;
    }

    public void setDdName(String ddName) {
        this.ddName = ddName;
    }

    public String getDdShortName() {
        return ddShortName;
    }

    public void setDdShortName(String ddShortName) {
        this.ddShortName = ddShortName;
    }

    public String getDdName2() {
        return ddName2;
    }

    public void setDdName2(String ddName2) {
        this.ddName2 = ddName2;
    }

    public String getDdShortName2() {
        return ddShortName2;
    }

    public void setDdShortName2(String ddShortName2) {
        this.ddShortName2 = ddShortName2;
    }

    public String getDdName3() {
        return ddName3;
    }

    public void setDdName3(String ddName3) {
        this.ddName3 = ddName3;
    }

    public String getDdShortName3() {
        return ddShortName3;
    }

    public void setDdShortName3(String ddShortName3) {
        this.ddShortName3 = ddShortName3;
    }

    public String getDdHelpInputCode() {
        return ddHelpInputCode;
    }

    public void setDdHelpInputCode(String ddHelpInputCode) {
        this.ddHelpInputCode = ddHelpInputCode;
    }

    public String getDdPostcode() {
        return ddPostcode;
    }

    public void setDdPostcode(String ddPostcode) {
        this.ddPostcode = ddPostcode;
    }

    public String getDdRemarkds() {
        return ddRemarkds;
    }

    public void setDdRemarkds(String ddRemarkds) {
        this.ddRemarkds = ddRemarkds;
    }

    /**
     * Returns ddName unchanged, so it is null when no name has been set; any code that renders the
     * object as text shows the primary name.
     */
    @Override
    public String toString() {
        return ddName;
    }

    /**
     * Writes the DBData part through super first, then the ten strings in declaration order.
     * Parcel entries are positional, so the Parcel constructor below must read them in exactly
     * this sequence; any reordering shifts every later value into the wrong field. A null string
     * is written as null, and readString returns it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.uid);
        dest.writeString(this.ddName);
        dest.writeString(this.ddShortName);
        dest.writeString(this.ddName2);
        dest.writeString(this.ddShortName2);
        dest.writeString(this.ddName3);
        dest.writeString(this.ddShortName3);
        dest.writeString(this.ddHelpInputCode);
        dest.writeString(this.ddPostcode);
        dest.writeString(this.ddRemarkds);
    }

    public AreaData() {
    }

    /**
     * Protected so the subclasses can chain to it. It is the read side of writeToParcel and must
     * consume the base part first, then uid through ddRemarkds, in the same order they were
     * written.
     */
    protected AreaData(Parcel in) {
        super(in);
        this.uid = in.readString();
        this.ddName = in.readString();
        this.ddShortName = in.readString();
        this.ddName2 = in.readString();
        this.ddShortName2 = in.readString();
        this.ddName3 = in.readString();
        this.ddShortName3 = in.readString();
        this.ddHelpInputCode = in.readString();
        this.ddPostcode = in.readString();
        this.ddRemarkds = in.readString();
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Village level; its townId is appended after all AreaData fields.
     */
    public static class VillageAreaData extends AreaData {
        /**
         * 所属乡镇ID
         */
        private String townId;

        public String getTownId() {
            return townId;
        }

        public void setTownId(String townId) {
            this.townId = townId;
        }

        /**
         * Calls the AreaData writer first, so townId sits last in the parcel: base data, then the
         * ten AreaData strings, then townId.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.townId);
        }

        public VillageAreaData() {
        }

        /**
         * super(in) must run first to consume the AreaData part before townId is read.
         */
        protected VillageAreaData(Parcel in) {
            super(in);
            this.townId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this CREATOR to rebuild a VillageAreaData with its townId. newArray returns
         * an array of null slots of the requested size.
         */
        public static final Parcelable.Creator<VillageAreaData> CREATOR = new Parcelable.Creator<VillageAreaData>() {
            @Override
            public VillageAreaData createFromParcel(Parcel source) {
                return new VillageAreaData(source);
            }

            @Override
            public VillageAreaData[] newArray(int size) {
                return new VillageAreaData[size];
            }
        };
    }

    /**
     * Town level, with the same layering as the village class and countyId appended last.
     */
    public static class TownAreaData extends AreaData {
        /**
         * 所属县ID
         */
        private String countyId;

        public String getCountyId() {
            return countyId;
        }

        public void setCountyId(String countyId) {
            this.countyId = countyId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.countyId);
        }

        public TownAreaData() {
        }

        /**
         * Reads the AreaData part first, then countyId, matching the writer above.
         */
        protected TownAreaData(Parcel in) {
            super(in);
            this.countyId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds a TownAreaData through the Parcel constructor; newArray returns null slots.
         */
        public static final Parcelable.Creator<TownAreaData> CREATOR = new Parcelable.Creator<TownAreaData>() {
            @Override
            public TownAreaData createFromParcel(Parcel source) {
                return new TownAreaData(source);
            }

            @Override
            public TownAreaData[] newArray(int size) {
                return new TownAreaData[size];
            }
        };
    }

    /**
     * County level, with cityId appended after the AreaData fields.
     */
    public static class CountyAreaData extends AreaData {
        /**
         * 所属市ID
         */
        private String cityId;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.cityId);
        }

        public CountyAreaData() {
        }

        /**
         * super(in) consumes the AreaData part before cityId is read.
         */
        protected CountyAreaData(Parcel in) {
            super(in);
            this.cityId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<CountyAreaData> CREATOR = new Parcelable.Creator<CountyAreaData>() {
            @Override
            public CountyAreaData createFromParcel(Parcel source) {
                return new CountyAreaData(source);
            }

            @Override
            public CountyAreaData[] newArray(int size) {
                return new CountyAreaData[size];
            }
        };
    }

    /**
     * City level, with provId appended after the AreaData fields.
     */
    public static class CityAreaData extends AreaData {
        /**
         * 所属省份/直辖市ID
         */
        private String provId;

        public String getProvId() {
            return provId;
        }

        public void setProvId(String provId) {
            this.provId = provId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.provId);
        }

        public CityAreaData() {
        }

        /**
         * Reads the AreaData part first, then provId, in write order.
         */
        protected CityAreaData(Parcel in) {
            super(in);
            this.provId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds a CityAreaData through the Parcel constructor; newArray returns null slots.
         */
        public static final Parcelable.Creator<CityAreaData> CREATOR = new Parcelable.Creator<CityAreaData>() {
            @Override
            public CityAreaData createFromParcel(Parcel source) {
                return new CityAreaData(source);
            }

            @Override
            public CityAreaData[] newArray(int size) {
                return new CityAreaData[size];
            }
        };
    }
}
