package gov.daltedor.mercury3.services;

import java.util.HashMap;

public class FilterslistMapBean {
	private HashMap<String, String> filterslist;

	/**
	 * @return the filterslist
	 */
	public HashMap<String, String> getFilterslist() {
		return filterslist;
	}

	/**
	 * @param filterslist
	 *            the filterslist to set
	 */
	public void setFilterslist(HashMap<String, String> filterslist) {
		// No copy is made, so edits to the caller's map are seen through getFilterslist.
		this.filterslist = filterslist;
	}
}
