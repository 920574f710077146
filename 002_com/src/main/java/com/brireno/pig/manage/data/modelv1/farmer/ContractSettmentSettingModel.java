/*
 * Holds one contract's settlement settings for a farmer: three base settlement prices, fcr,
 * fcrMin, survivalRate, derateDrug and moneyUsed as BigDecimal, two ids and created and updated
 * times. It can travel through a Parcel. writeToParcel sends uid, the eight BigDecimal values by
 * serialization, contractId, farmerId, and then both dates as epoch milliseconds, and the Parcel
 * constructor reads that same sequence. The parcel sequence follows the field declarations, not
 * the order of the getters, so it is the declarations that writer and reader must both track.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

/**
 *  结算设置表
 */

public class ContractSettmentSettingModel implements Parcelable {
	private static final long serialVersionUID = 1L;

	private String uid ;  //主键uid
	private BigDecimal baseSettmentPrice ;  //基础结算单价
    private BigDecimal baseSettmentPrice2 ;  //基础结算单价(周龄)
    private BigDecimal baseSettmentPrice3 ;  //基础结算单价(大猪)
	private BigDecimal fcr ;  //料肉比
    private BigDecimal fcrMin ;  //料肉比
	private BigDecimal survivalRate ;  //成活率
	private BigDecimal derateDrug ;  //药品抵扣
	private BigDecimal moneyUsed ;  //非药物金额分摊(元/头猪)
	private String contractId ;  //合同ID
	private String farmerId ;  //养殖户id
	private Date created ;  //创建时间
	private Date updated ;  //更新时间

	/**
	 * Leaves every field null, the dates included, which writeToParcel then writes as -1.
	 */
	public ContractSettmentSettingModel(){

	}

	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}

	public BigDecimal getBaseSettmentPrice() {
		return baseSettmentPrice;
	}
	public void setBaseSettmentPrice(BigDecimal baseSettmentPrice) {
		this.baseSettmentPrice = baseSettmentPrice;
	}

	public BigDecimal getFcr() {
		return fcr;
	}
	public void setFcr(BigDecimal fcr) {
		this.fcr = fcr;
	}

	public BigDecimal getSurvivalRate() {
		return survivalRate;
	}
	public void setSurvivalRate(BigDecimal survivalRate) {
		this.survivalRate = survivalRate;
	}

	public BigDecimal getDerateDrug() {
		return derateDrug;
	}
	public void setDerateDrug(BigDecimal derateDrug) {
		this.derateDrug = derateDrug;
	}

	public BigDecimal getMoneyUsed() {
		return moneyUsed;
	}
	public void setMoneyUsed(BigDecimal moneyUsed) {
		this.moneyUsed = moneyUsed;
	}

	public String getContractId() {
		return contractId;
	}
	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public String getFarmerId() {
		return farmerId;
	}
	public void setFarmerId(String farmerId) {
		this.farmerId = farmerId;
	}

	public Date getCreated() {
		return created;
	}
	public void setCreated(Date created) {
		this.created = created;
	}

	public Date getUpdated() {
		return updated;
	}
	public void setUpdated(Date updated) {
		this.updated = updated;
	}

  public BigDecimal getFcrMin() {
    return fcrMin;
  }

  public void setFcrMin(BigDecimal fcrMin) {
    this.fcrMin = fcrMin;
  }

  public BigDecimal getBaseSettmentPrice2() {
        return baseSettmentPrice2;
    }

    public void setBaseSettmentPrice2(BigDecimal baseSettmentPrice2) {
        this.baseSettmentPrice2 = baseSettmentPrice2;
    }

    public BigDecimal getBaseSettmentPrice3() {
        return baseSettmentPrice3;
    }

    public void setBaseSettmentPrice3(BigDecimal baseSettmentPrice3) {
        this.baseSettmentPrice3 = baseSettmentPrice3;
    }

    @Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes all 13 fields by position, with no names; the flags argument is not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.uid);
		// Each BigDecimal keeps its scale through serialization, so a survivalRate of 0.950 reads
		// back as 0.950.
		dest.writeSerializable(this.baseSettmentPrice);
		dest.writeSerializable(this.baseSettmentPrice2);
        dest.writeSerializable(this.baseSettmentPrice3);
		dest.writeSerializable(this.fcr);
        dest.writeSerializable(this.fcrMin);
		dest.writeSerializable(this.survivalRate);
		dest.writeSerializable(this.derateDrug);
		dest.writeSerializable(this.moneyUsed);
		dest.writeString(this.contractId);
		dest.writeString(this.farmerId);
		// A null date is written as -1; any other value goes out as its epoch milliseconds, so
		// 1000 is read back as one second after 1970-01-01T00:00:00Z.
		dest.writeLong(this.created != null ? this.created.getTime() : -1);
		dest.writeLong(this.updated != null ? this.updated.getTime() : -1);
	}

	/**
	 * Reads the fields back in exactly the write order; changing the sequence here without the
	 * same change in writeToParcel gives every later field the wrong value or makes a cast fail.
	 */
	protected ContractSettmentSettingModel(Parcel in) {
		this.uid = in.readString();
		this.baseSettmentPrice = (BigDecimal) in.readSerializable();
        this.baseSettmentPrice2 = (BigDecimal) in.readSerializable();
        this.baseSettmentPrice3 = (BigDecimal) in.readSerializable();
		this.fcr = (BigDecimal) in.readSerializable();
        this.fcrMin = (BigDecimal) in.readSerializable();
		this.survivalRate = (BigDecimal) in.readSerializable();
		this.derateDrug = (BigDecimal) in.readSerializable();
		this.moneyUsed = (BigDecimal) in.readSerializable();
		this.contractId = in.readString();
		this.farmerId = in.readString();
		long tmpCreated = in.readLong();
		// -1 maps back to null to mirror the writer, so a date whose getTime() is exactly -1 also
		// comes back as null.
		this.created = tmpCreated == -1 ? null : new Date(tmpCreated);
		long tmpUpdated = in.readLong();
		this.updated = tmpUpdated == -1 ? null : new Date(tmpUpdated);
	}

	/**
	 * Android finds this public static field by the name CREATOR when it unparcels the type;
	 * newArray returns an array with every slot null.
	 */
	public static final Parcelable.Creator<ContractSettmentSettingModel> CREATOR = new Parcelable.Creator<ContractSettmentSettingModel>() {
		@Override
		public ContractSettmentSettingModel createFromParcel(Parcel source) {
			return new ContractSettmentSettingModel(source);
		}

		@Override
		public ContractSettmentSettingModel[] newArray(int size) {
			return new ContractSettmentSettingModel[size];
		}
	};
}
