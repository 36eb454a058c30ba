/*
 * One writer of the poem browser (a row of the writer table).
 */
package com.android.gsc.bean;

public class Writer {

	private int writerid;
	private String writername;
	private int dynastyid;
	private String summary;

	public int getWriterid() {
		return writerid;
	}

	public void setWriterid(int writerid) {
		this.writerid = writerid;
	}

	public String getWritername() {
		return writername;
	}

	public void setWritername(String writername) {
		this.writername = writername;
	}

	/**
	 * Index into URLs.DYNASTYS, 1 to 12.
	 */
	public int getDynastyid() {
		return dynastyid;
	}

	public void setDynastyid(int dynastyid) {
		this.dynastyid = dynastyid;
	}

	/**
	 * The summary as HTML.
	 */
	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
