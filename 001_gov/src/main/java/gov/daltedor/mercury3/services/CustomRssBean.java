package gov.daltedor.mercury3.services;

import java.util.HashMap;

public class CustomRssBean {
	private HashMap<String, Object> customRss;

	/**
	 * @return the customRss
	 */
	public HashMap<String, Object> getCustomRss() {
		return customRss;
	}

	/**
	 * @param customRss
	 *            the customRss to set
	 */
	public void setCustomRss(HashMap<String, Object> customRss) {
		// Stores the caller's map itself, not a copy, so later changes show through.
		this.customRss = customRss;
	}
}
