/*
 * Carries the OpenSearch request parameters as strings bound from the request. Bean Validation
 * checks only the two time bounds; start and pageSize stay strings here, so nothing in this class
 * checks that they are numbers.
 */
package gov.daltedor.mercury3.commands;

import javax.validation.constraints.Pattern;

/**
 * The request parameters of an OpenSearch query. startTime and endTime are empty or an ISO date,
 * yyyy-MM-dd, optionally followed by THH:mm:ssZ.
 */
public class OpenSearchBean {
	private static final String ISO_DATE = "|\\d{4}-\\d{2}-\\d{2}(T\\d{2}:\\d{2}:\\d{2}Z)?";

	private String query;
	private String start;
	private String pageSize;
	private String stylesheet;
	private String sortattribute;
	@Pattern(regexp = ISO_DATE, message = "must be yyyy-MM-dd or yyyy-MM-ddTHH:mm:ssZ")
	private String startTime;
	@Pattern(regexp = ISO_DATE, message = "must be yyyy-MM-dd or yyyy-MM-ddTHH:mm:ssZ")
	private String endTime;

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getPageSize() {
		return pageSize;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public String getStylesheet() {
		return stylesheet;
	}

	public void setStylesheet(String stylesheet) {
		this.stylesheet = stylesheet;
	}

	public String getSortattribute() {
		return sortattribute;
	}

	public void setSortattribute(String sortattribute) {
		this.sortattribute = sortattribute;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
