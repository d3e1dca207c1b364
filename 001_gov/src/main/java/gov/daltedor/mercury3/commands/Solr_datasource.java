/*
 * Holds an array of data source names, set either directly or from a comma-separated string;
 * neither setter ever returns false.
 */
package gov.daltedor.mercury3.commands;

import java.util.regex.Pattern;

public class Solr_datasource {

	private String[] datasourcearray;

	/**
	 * @return the datasource
	 */
	public String[] getDatasourcearray() {
		return datasourcearray;
	}


	public boolean setDatasourcearray(String[] sources) {
		try {
			datasourcearray = sources;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}


	public boolean setDatasourcearray(String sources) {
		try  {
			Pattern p = Pattern.compile(",");
			// Trailing empty parts are dropped: "a,b," gives ["a","b"], while "a,,b" keeps an
			// empty middle entry.
			String[] sourceArray = p.split(sources);
			datasourcearray = sourceArray;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
}
