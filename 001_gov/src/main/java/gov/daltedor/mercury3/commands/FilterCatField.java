/*
 * Serializable pair of a filter category code and name, each null until set and returned exactly
 * as stored.
 */
package gov.daltedor.mercury3.commands;

import java.io.Serializable;

public class FilterCatField implements Serializable {

	private String filterCatCode;
	
	private String filterCatName;

	public String getFilterCatCode() {
		return filterCatCode;
	}

	public void setFilterCatCode(String filterCatCode) {
		this.filterCatCode = filterCatCode;
	}

	public String getFilterCatName() {
		return filterCatName;
	}

	public void setFilterCatName(String filterCatName) {
		this.filterCatName = filterCatName;
	}
	
	
	
}
