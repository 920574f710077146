/*
 * Describes one pen or section inside a pig building: its id, building id, name, length and width
 * as text, pig capacity, linked camera and preview image. It is Parcelable through its parent
 * type. writeToParcel lets the parent write first and then writes the nine own fields. The Parcel
 * constructor reads the parent's part first and then those same nine fields in the same order.
 * CREATOR is how the Android framework rebuilds instances and arrays from a Parcel.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

import com.torradex.app.basic.androidboot.utils.DBData;

/**  
* Title: PigPenInfo.java
* Description：猪栋分区栏位信息登记
*/
public class PigPenInfo extends DBData {
	private String uid;//栏位明细id
	private String buildingId;//猪栋id
	private String fieldName;//分区/栏位名称
	private String fieldLength;//分区/栏位长
	private String fieldWidth;//分区/栏位宽
	private int pigQuantity;//容猪量
	private String cameraId;//关联摄像头ID
	private String previewImg;//预览图
	private String _parent; //摄像机

	/**
	 * Overrides the parent type's accessor, so code that holds this object through the parent gets
	 * this class's own uid field.
	 */
	@Override
	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getBuildingId() {
		return buildingId;
	}

	public void setBuildingId(String buildingId) {
		this.buildingId = buildingId;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public String getFieldLength() {
		return fieldLength;
	}

	public void setFieldLength(String fieldLength) {
		this.fieldLength = fieldLength;
	}

	public String getFieldWidth() {
		return fieldWidth;
	}

	public void setFieldWidth(String fieldWidth) {
		this.fieldWidth = fieldWidth;
	}

	public int getPigQuantity() {
		return pigQuantity;
	}

	public void setPigQuantity(int pigQuantity) {
		this.pigQuantity = pigQuantity;
	}

	public String getCameraId() {
		return cameraId;
	}

	public void setCameraId(String cameraId) {
		this.cameraId = cameraId;
	}

	public String getPreviewImg() {
		return previewImg;
	}

	public void setPreviewImg(String previewImg) {
		this.previewImg = previewImg;
	}

	public String get_parent() {
		return _parent;
	}

	public void set_parent(String _parent) {
		this._parent = _parent;
	}

	/**
	 * The order of these writes must match the reads in the Parcel constructor exactly. A new
	 * field has to be added at the same position in both places, or every later value is read into
	 * the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.uid);
		dest.writeString(this.buildingId);
		dest.writeString(this.fieldName);
		dest.writeString(this.fieldLength);
		dest.writeString(this.fieldWidth);
		dest.writeInt(this.pigQuantity);
		dest.writeString(this.cameraId);
		dest.writeString(this.previewImg);
		dest.writeString(this._parent);
	}

	public PigPenInfo() {
	}

	/**
	 * super(in) must come first because the parent's data sits at the front of the parcel. The
	 * reads below then follow writeToParcel one for one.
	 */
	protected PigPenInfo(Parcel in) {
		super(in);
		this.uid = in.readString();
		this.buildingId = in.readString();
		this.fieldName = in.readString();
		this.fieldLength = in.readString();
		this.fieldWidth = in.readString();
		this.pigQuantity = in.readInt();
		this.cameraId = in.readString();
		this.previewImg = in.readString();
		this._parent = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Required by the Parcelable contract: createFromParcel delegates to the protected
	 * constructor, and newArray returns an empty array of the requested size.
	 */
	public static final Parcelable.Creator<PigPenInfo> CREATOR = new Parcelable.Creator<PigPenInfo>() {
		@Override
		public PigPenInfo createFromParcel(Parcel source) {
			return new PigPenInfo(source);
		}

		@Override
		public PigPenInfo[] newArray(int size) {
			return new PigPenInfo[size];
		}
	};
}
