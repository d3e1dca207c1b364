/*
 * Maps string keys to DatasourceBean objects; the getter returns the stored map itself, null until
 * set.
 */
package gov.daltedor.mercury3.commands;

import java.util.HashMap;

public class InstanceBean {
  
	private HashMap<String,DatasourceBean> datasources;

	public HashMap<String,DatasourceBean> getDatasources() {
		return datasources;
	}

	public void setDatasources(HashMap<String,DatasourceBean> datasources) {
		this.datasources = datasources;
	}
	
	
}
