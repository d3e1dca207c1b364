package gov.daltedor.mercury3.commands;

import java.util.HashMap;

/**
 * The settings of Mercury3Properties.xml (the bean propertiesBean), by key.
 */
public class Configuration {

	private HashMap<String, Object> properties = new HashMap<String, Object>();

	public HashMap<String, Object> getProperties() {
		return properties;
	}

	public void setProperties(HashMap<String, Object> properties) {
		this.properties = properties;
	}
}
