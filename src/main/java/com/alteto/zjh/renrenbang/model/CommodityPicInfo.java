/*
 * Gson-annotated holder for one commodity picture's id and src.
 */
package com.alteto.zjh.renrenbang.model;

import com.google.gson.annotations.SerializedName;

public class CommodityPicInfo
{
	/**
	 * The JSON key "id" fills commodityPicId, while src uses its own field name as its key.
	 */
	@SerializedName("id")
	private String commodityPicId;
	private String src;

	public String getCommodityPicId() {
		return commodityPicId;
	}

	public void setCommodityPicId(String commodityPicId) {
		this.commodityPicId = commodityPicId;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}
}
