/*
 * Public, mutable defaults for a query: text "rain", five rows, limit "5", keyword facet.
 */
package gov.daltedor.mercury3.commands;

public class Query_fields {

	public String[] q = { "rain" };		
	
	public int rows = 5;
	
	public String limit = "5";
	
	public String[] facet_fields = {"keyword"};

}
