package com.brireno.pig.manage.data.modelv1;

import com.torradex.app.basic.androidboot.utils.DBData;

/**
* Title: PactModel.java
* Description：合同信息
 */
public class PactModel extends DBData {
	
	private String userId;//接收人ID
	private String time;// 生效时间,+ 时间 字符串 String 
    //+ plan_data.time CTime 计划时间
	private String scale;// 规模+ 规模 字符串 String 
    //+ plan_data.scale Int 计划规模
	private String sum;// 总数+ 总数 字符串 String 
    //+ plan_data.sum Int 计划总数
	private String price;// 单价+ 单价 字符串 String 
    //+ plan_data.price Decimal 计划单价 decimal(10,2)
	private String retrievingTime;// 检索时间+ 检索时间 字符串 String 
    //+ plan_data.retrieving_Time CTime 检索时间
	private String pigType;// 猪只类型+ 猪只类型 字符串 String 
    //+ plan_data.pig_Type String(64) 计划猪只类型
	private String porkPig_Type;// 猪只类别
    //+ plan_data.porkPig_Type String(64) 计划猪只类别


    

	@Override
	public String toString() {
		return "PactModel{" +
				"userId='" + userId + '\'' +
				", time='" + time + '\'' +
				", scale='" + scale + '\'' +
				", sum='" + sum + '\'' +
				", price='" + price + '\'' +
				", retrievingTime='" + retrievingTime + '\'' +
				", pigType='" + pigType + '\'' +
				", porkPig_Type='" + porkPig_Type + '\'' +
				'}';
	}

	public PactModel() {
    }
    
    public PactModel(String userId, String time, String scale, String sum, String price, String retrievingTime, String pigType, String porkPig_Type) {
		this.userId = userId;
		this.time = time;
		this.scale = scale;
		this.sum = sum;
		this.price = price;
		this.retrievingTime = retrievingTime;
		this.pigType = pigType;
		this.porkPig_Type = porkPig_Type;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRetrievingTime() {
		return retrievingTime;
	}

	public void setRetrievingTime(String retrievingTime) {
		this.retrievingTime = retrievingTime;
	}

	public String getPigType() {
		return pigType;
	}

	public void setPigType(String pigType) {
		this.pigType = pigType;
	}

	public String getPorkPig_Type() {
		return porkPig_Type;
	}

	public void setPorkPig_Type(String porkPig_Type) {
		this.porkPig_Type = porkPig_Type;
	}
}
