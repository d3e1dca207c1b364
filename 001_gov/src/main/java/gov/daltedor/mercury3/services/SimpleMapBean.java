package gov.daltedor.mercury3.services;

import java.util.HashMap;

public class SimpleMapBean {
	private HashMap<String, String> term1Map;

	/**
	 * @return the term1Map
	 */
	public HashMap<String, String> getTerm1Map() {
		return term1Map;
	}

	/**
	 * @param term1Map
	 *            the term1Map to set
	 */
	public void setTerm1Map(HashMap<String, String> term1Map) {
		// Stores the caller's map by reference; term1Map is null until set.
		this.term1Map = term1Map;
	}
}
