/*
 * Holds what one Solr search returned: counts and timing, the page of documents, facet counts,
 * similar documents and an optional RSS text. When a search fails, the tests show status and found
 * left null and the lists left empty; a refused query sets only status.
 */
package gov.daltedor.mercury3.commands;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One Solr answer. rss1 starts as "", which callers read as no result.
 */
public class Response implements Serializable {
	/**
	 * Stays null when Solr was not reached; otherwise it holds the status Solr answered with, 200
	 * or 400 in the tests.
	 */
	private Integer status;
	private Integer qtime;
	private Integer found;
	private Integer start;
	private Float maxScore;
	private String suggestion;
	private String queryString;
	private String rss1 = "";
	private ArrayList<HashMap<String, String>> mlt_list = new ArrayList<HashMap<String, String>>();
	/**
	 * Insertion-ordered, so categories come back in the order they were added; each list holds
	 * Field entries.
	 */
	private LinkedHashMap<FilterCatField, List> facets = new LinkedHashMap<FilterCatField, List>();
	/**
	 * Holds the id of each returned document in result order, for example d1 then d2.
	 */
	private ArrayList j_Docs = new ArrayList();
	/**
	 * Has no setter, so the searcher fills this list in place; each map goes from field name to
	 * its Field.
	 */
	private List<Map<String, Field>> documents = new ArrayList<Map<String, Field>>();

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getQtime() {
		return qtime;
	}

	public void setQtime(Integer qtime) {
		this.qtime = qtime;
	}

	public Integer getFound() {
		return found;
	}

	public void setFound(Integer found) {
		this.found = found;
	}

	public Integer getStart() {
		return start;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	public Float getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(Float maxScore) {
		this.maxScore = maxScore;
	}

	public String getSuggestion() {
		return suggestion;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

	public String getQueryString() {
		return queryString;
	}

	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}

	public String getRss1() {
		return rss1;
	}

	public void setRss1(String rss1) {
		this.rss1 = rss1;
	}

	public ArrayList<HashMap<String, String>> getMlt_list() {
		return mlt_list;
	}

	public void setMlt_list(ArrayList<HashMap<String, String>> mlt_list) {
		this.mlt_list = mlt_list;
	}

	public LinkedHashMap<FilterCatField, List> getFacets() {
		return facets;
	}

	public void setFacets(LinkedHashMap<FilterCatField, List> facets) {
		this.facets = facets;
	}

	public ArrayList getJ_Docs() {
		return j_Docs;
	}

	public void setJ_Docs(ArrayList j_Docs) {
		this.j_Docs = j_Docs;
	}

	public List<Map<String, Field>> getDocuments() {
		return documents;
	}
}
