/*
 * Groups the price sets for one query: a prokList of MProkListPricesModel, a piglet price, feed
 * 1-3 prices and a feed detail list. Each is stored and returned as given, with no copying or null
 * checks.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import java.util.List;

public class SanGaoPricesInfoMode {
	private List<MProkListPricesModel> prokList;

	/**
	 * 猪苗
	 */
	private MPigletPricesModel piglet;

	/**
	 * 料1-3
	 */
	private List<MFeedPriceModel> feedPrice;

	/**
	 * 料三-六
	 */
	private List<MFeedDetailPriceModel> feedDetailList;


	/**
	 * Returns null until setPiglet is called; the list getters below behave the same way.
	 */
	public MPigletPricesModel getPiglet() {
		return piglet;
	}

	public void setPiglet(MPigletPricesModel piglet) {
		this.piglet = piglet;
	}

	public List<MProkListPricesModel> getProkList() {
		return prokList;
	}

	public void setProkList(List<MProkListPricesModel> prokList) {
		this.prokList = prokList;
	}

	public List<MFeedPriceModel> getFeedPrice() {
		return feedPrice;
	}

	public void setFeedPrice(List<MFeedPriceModel> feedPrice) {
		this.feedPrice = feedPrice;
	}

	public List<MFeedDetailPriceModel> getFeedDetailList() {
		return feedDetailList;
	}

	public void setFeedDetailList(List<MFeedDetailPriceModel> feedDetailList) {
		this.feedDetailList = feedDetailList;
	}
}
