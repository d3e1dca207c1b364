/*
 * Serializable holder of a facet category and a list of facet maps.
 */
package gov.daltedor.mercury3.commands;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FacetFields implements Serializable
{
	private String facetcategory;
    
	/**
	 * Starts as an empty list and has no setter, so callers add entries through the list returned
	 * by getFacetsList.
	 */
	private List<Map<String, Field>> facetsList = new ArrayList<Map<String, Field>>();

	public String getFacetcategory() {
		return facetcategory;
	}

	public void setFacetcategory(String facetcategory) {
		this.facetcategory = facetcategory;
	}

	public List<Map<String, Field>> getFacetsList() {
		return facetsList;
	}
    
    

}
