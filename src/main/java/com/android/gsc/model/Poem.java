/*
 * One work of the poem browser (a row of the poetry table, with its writer's name joined in).
 */
package com.android.gsc.model;

public class Poem {

	private int poetryid;
	private String title;
	private String content;
	private int kindid;
	private int dynastyid;
	private int writerid;
	private String writername;

	public int getPoetryid() {
		return poetryid;
	}

	public void setPoetryid(int poetryid) {
		this.poetryid = poetryid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * The text as HTML (lines separated by &lt;br/&gt;).
	 */
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Index into URLs.KINDS, 1 to 5.
	 */
	public int getKindid() {
		return kindid;
	}

	public void setKindid(int kindid) {
		this.kindid = kindid;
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
}
