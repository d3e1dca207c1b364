/*
 * Holds one named value from a search result: a document field or a facet entry. For a facet entry
 * the tests read name as the facet value, value as its count and description as its label, which
 * may be null.
 */
package gov.daltedor.mercury3.commands;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a result document or one facet value. valueList holds every value of a
 * multi-valued field.
 */
public class Field implements Serializable {
	private String name;
	private String value;
	private String type;
	private String description;
	private String encodedString;
	/**
	 * Starts as an empty list, not null, so it can be read or appended to before any setter is
	 * called.
	 */
	private ArrayList valueList = new ArrayList();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEncodedString() {
		return encodedString;
	}

	public void setEncodedString(String encodedString) {
		this.encodedString = encodedString;
	}

	public ArrayList getValueList() {
		return valueList;
	}

	public void setValueList(ArrayList valueList) {
		this.valueList = valueList;
	}
}
