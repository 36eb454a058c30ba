/*
 * One info entry of a poem or a writer: a title (注释, 赏析, 生平, ...) and its content as HTML.
 */
package com.android.gsc.bean;

public class Info {

	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
