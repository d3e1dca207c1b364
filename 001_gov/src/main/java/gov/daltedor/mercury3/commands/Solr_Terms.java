/*
 * Interface fields are implicitly public static final: one Hashtable shared by all code and a
 * fixed list of 23 field names, whose contents can still be changed.
 */
package gov.daltedor.mercury3.commands;

import java.util.Hashtable;

public interface Solr_Terms {
	public static Hashtable ht = new Hashtable();
	static String []sl={	"id","sku",	"name",
		"manu",	"cat",	"features",
		"includes",	"origin",
		"title",	"geoform","abstract",
		"purpose",	"beginDate",
		"endDate","fullText","edition",
		"originator","contactOrganization","keyword","westBoundCoord",
		"eastBoundCoord","southBoundCoord","northBoundCoord",};
}
