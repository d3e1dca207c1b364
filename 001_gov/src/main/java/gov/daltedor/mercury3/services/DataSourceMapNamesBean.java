/*
 * Wraps one string-to-string map. The getter returns the held instance itself and the setter
 * replaces it; the map stays null until set.
 */
package gov.daltedor.mercury3.services;

import java.util.HashMap;

public class DataSourceMapNamesBean {
	private HashMap<String, String> datasourceMapNames;

	/**
	 * @return the datasourceMapNames
	 */
	public HashMap<String, String> getDatasourceMapNames() {
		return datasourceMapNames;
	}

	/**
	 * @param datasourceMapNames
	 *            the datasourceMapNames to set
	 */
	public void setDatasourceMapNames(
			HashMap<String, String> datasourceMapNames) {
		this.datasourceMapNames = datasourceMapNames;
	}

}
