/*
 * Wraps one map of string parameters; the getter returns the stored map itself, null until set.
 */
package gov.daltedor.mercury3.commands;

import java.util.HashMap;

public class DatasourceBean {
  
	private HashMap<String,String> dataSourceParameters;

	public HashMap<String,String> getDataSourceParameters() {
		return dataSourceParameters;
	}

	public void setDataSourceParameters(HashMap<String,String> dataSourceParameters) {
		this.dataSourceParameters = dataSourceParameters;
	}
	
	
	
	
}
