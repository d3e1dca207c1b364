/*
 * Holds the state of one browse step as plain get/set pairs with no logic: object, data source,
 * field and path identifiers, up to three facet values each with an attribute, a general facet and
 * facet attribute, a list of browse facets, the next node, a metadata error message and a field
 * index. Callers fill it through setters and read it back through getters, so every value is
 * whatever was last set.
 */
package gov.daltedor.mercury3.beans;

import java.util.ArrayList;

public class browseBean {
       
       private String objectId;
       
       private String dataSource;
       
       private String field;
       
       private String path;
       
       /**
        * The three facets, their attributes and facetattribute all start as a single space, not
        * null or empty, so a getter called before its setter returns " ".
        */
       private String facet1 = " ";
       
       private String facet2 = " ";
       
       private String facet3 = " ";
       
       private String facet1attribute = " ";
       
       private String facet2attribute = " ";
       
       private String facet3attribute = " ";
       
       private String facetattribute = " ";
       
       /**
        * Raw list with no element type, null until setBrowse_facets is called.
        */
       private ArrayList browse_facets;
       
       private String facet;
       
       private String next_node;
       
       private String metaDataError;
       
       /**
        * Defaults to 0 until set, so an unset index cannot be told apart from index 0.
        */
       private int field_ndx;
	    
	    public String getNext_node() {
			return next_node;
		}

		public void setNext_node(String next_node) {
			this.next_node = next_node;
		}
		
		public String getobjectId() {
		       return objectId;
		   }
		
		public void setobjectId(String objectId) {
	       this.objectId = objectId;
		}
		
		public String getdataSource() {
		       return dataSource;
		   }
		
		public void setdataSource(String dataSource) {
	       this.dataSource = dataSource;
		}

		public String getfield() {
		       return field;
		   }
		
		public void setfield(String field) {
	       this.field = field;
		}
		public String getpath() {
		       return path;
		   }
		
		public void setpath(String path) {
	       this.path = path;
		}
		
		public String getFacet1() {
			return facet1;
		}
		public void setFacet1(String facet1) {
			this.facet1 = facet1;
		}
		public String getFacet2() {
			return facet2;
		}
		public void setFacet2(String facet2) {
			this.facet2 = facet2;
		}
		
		public String getFacet3() {
			return facet3;
		}
		public void setFacet3(String facet3) {
			this.facet3 = facet3;
		}
		
		public String getFacet1attribute() {
			return facet1attribute;
		}
		public void setFacet1attribute(String facet1attribute) {
			this.facet1attribute = facet1attribute;
		}
		public String getFacet2attribute() {
			return facet2attribute;
		}
		public void setFacet2attribute(String facet2attribute) {
			this.facet2attribute = facet2attribute;
		}
		public String getFacet3attribute() {
			return facet3attribute;
		}
		public void setFacet3attribute(String facet3attribute) {
			this.facet3attribute = facet3attribute;
		}
			
		
		public String getFacetattribute() {
			return facetattribute;
		}
		public void setFacetattribute(String facetattribute) {
			this.facetattribute = facetattribute;
		}
		
		public String getFacet() {
			return facet;
		}
		public void setFacet(String facet) {
			this.facet = facet;
		}
		
		
		
		/**
		 * @return the browse_facets
		 */
		public ArrayList getBrowse_facets() {
			// Returns the stored list itself, so changes the caller makes to it show up in this
			// bean.
			return browse_facets;
		}

		
		/**
		 * @param browse_facets the browse_facets to set
		 */
		public void setBrowse_facets(ArrayList browse_facets) {
			this.browse_facets = browse_facets;
		}

		public int getField_ndx() {
			return field_ndx;
		}

		public void setField_ndx(int field_ndx) {
			this.field_ndx = field_ndx;
		}

		public String getMetaDataError() {
			return metaDataError;
		}

		public void setMetaDataError(String metaDataError) {
			this.metaDataError = metaDataError;
		}

}
