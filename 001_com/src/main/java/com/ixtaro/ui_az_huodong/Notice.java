package com.ixtaro.ui_az_huodong;

/**
 * One entry of the activity notice list, as Gson builds it from the notice JSON.
 */
public class Notice {
	private String title;
	private String time;
	private String content;
	private String contentimg;
	private String contentext;
	private String pic;
	private String url;
	/** Whether the time has been prepared for the list once (ListView_notice checks it). */
	public boolean deal_Time_first_mark = false;

	/** Prepares the time for showing, once: no surrounding blanks, never null. */
	public void deal_Time_first() {
		time = time == null ? "" : time.trim();
		deal_Time_first_mark = true;
	}

	public String getTitle() {
		return title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public String getContentimg() {
		return contentimg;
	}

	public String getContentext() {
		return contentext;
	}

	public String getPic() {
		return pic;
	}

	public String getUrl() {
		return url;
	}
}
