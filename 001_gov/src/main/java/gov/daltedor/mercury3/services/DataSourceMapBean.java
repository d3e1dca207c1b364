package gov.daltedor.mercury3.services;

import java.util.HashMap;

public class DataSourceMapBean {
	private HashMap<String, String> datasourceMap;

	/**
	 * @return the datasourceMap
	 */
	public HashMap<String, String> getDatasourceMap() {
		return datasourceMap;
	}

	/**
	 * @param datasourceMap
	 *            the datasourceMap to set
	 */
	public void setDatasourceMap(HashMap<String, String> datasourceMap) {
		// Keeps a reference to the given map; the getter returns that same instance.
		this.datasourceMap = datasourceMap;
	}
}
