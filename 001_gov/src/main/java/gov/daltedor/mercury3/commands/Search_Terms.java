package gov.daltedor.mercury3.commands;

import java.io.Serializable;

/**
 * The terms of one search: term1 is the free text, term4 and term5 the start and end of the
 * temporal range. A term whose value is blank is not set.
 */
public class Search_Terms implements Serializable {
	private Terms term1 = new Terms();
	private Terms term4 = new Terms();
	private Terms term5 = new Terms();
	private String sortattribute = "default";
	private String feedValue = "common";
	private int start = 0;
	private int pageSize = 10;
	private boolean RSS = false;

	public Terms getTerm1() {
		return term1;
	}

	public void setTerm1(Terms term1) {
		this.term1 = term1;
	}

	public Terms getTerm4() {
		return term4;
	}

	public void setTerm4(Terms term4) {
		this.term4 = term4;
	}

	public Terms getTerm5() {
		return term5;
	}

	public void setTerm5(Terms term5) {
		this.term5 = term5;
	}

	public String getSortattribute() {
		return sortattribute;
	}

	public void setSortattribute(String sortattribute) {
		this.sortattribute = sortattribute;
	}

	public String getFeedValue() {
		return feedValue;
	}

	public void setFeedValue(String feedValue) {
		this.feedValue = feedValue;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public boolean isRSS() {
		return RSS;
	}

	public void setRSS(boolean RSS) {
		this.RSS = RSS;
	}
}
