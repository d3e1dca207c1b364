package gov.daltedor.mercury3.services;

import java.util.HashMap;

public class DateSetMapBean {
	private HashMap<String, String> dateSet;

	/**
	 * @return the dateSet
	 */
	public HashMap<String, String> getDateSet() {
		// Returns null until setDateSet has run; no empty map is created.
		return dateSet;
	}

	/**
	 * @param dateSet
	 *            the dateSet to set
	 */
	public void setDateSet(HashMap<String, String> dateSet) {
		this.dateSet = dateSet;
	}
}
