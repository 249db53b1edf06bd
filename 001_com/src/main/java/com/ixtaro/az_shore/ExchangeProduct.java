package com.ixtaro.az_shore;

/**
 * One product of the yuanbao exchange list, as Gson builds it from the shop's JSON.
 */
public class ExchangeProduct {
	private int productid;
	public String productname;
	private String prompt;
	private int producttype;
	private String pic;
	private String valid;
	private int surplus;
	public int yuanbao;

	/** Text fields the JSON left out become "", so the views never show "null". */
	public void refreshData() {
		if (productname == null) productname = "";
		if (prompt == null) prompt = "";
		if (pic == null) pic = "";
		if (valid == null) valid = "";
	}

	public int getProductid() {
		return productid;
	}

	public String getProductname() {
		return productname;
	}

	public String getPrompt() {
		return prompt;
	}

	public int getProducttype() {
		return producttype;
	}

	public String getPic() {
		return pic;
	}

	public String getValid() {
		return valid;
	}

	public int getSurplus() {
		return surplus;
	}

	public void setSurplus(int surplus) {
		this.surplus = surplus;
	}

	public int getYuanbao() {
		return yuanbao;
	}
}
