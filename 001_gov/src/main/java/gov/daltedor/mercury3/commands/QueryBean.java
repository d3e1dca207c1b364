/*
 * Serializable record of one query: session, transaction number, instance, time, search type, four
 * integer search settings and the query text. Strings default to "" and numbers to 0, so unset
 * values are never null. Nothing is validated; getters return the last value set.
 */
package gov.daltedor.mercury3.commands;

import java.io.Serializable;

public class QueryBean implements Serializable{
    private String sessionId = "";
    private int transactionID = 0;
    private String instanceName = "";
    private String queryDateTime = "";
    private String searchType = "";
    /**
     * These four are ints, not booleans; the bean places no limit on their values.
     */
    private int spatialSearch = 0;
    private int freeTextSearch = 0;
    private int temporalSearch = 0;
    private int fieldedSearch = 0;
    private String queryString = "";
    /**
     * Package-private and not final, initialized to 2; code in this package can read or overwrite
     * it, and it has no accessor.
     */
    int PROJECT_ID = 2;
    
    public String getsessionId() {
        return sessionId;
    }

    public void setsessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
    public int gettransactionID() {
        return transactionID;
    }

    public void settransactionID(int transactionID) {
        this.transactionID = transactionID;
    }
    
    public String getinstanceName() {
        return instanceName;
    }

    public void setinstanceName(String instanceName) {
        this.instanceName = instanceName;
    }
    
    public String getqueryDateTime() {
        return queryDateTime;
    }

    public void setqueryDateTime(String queryDateTime) {
        this.queryDateTime = queryDateTime;
    }

    public String getsearchType() {
        return searchType;
    }

    public void setsearchType(String searchType) {
        this.searchType = searchType;
    }

    public int getspatialSearch() {
        return spatialSearch;
    }

    public void setspatialSearch(int spatialSearch) {
        this.spatialSearch = spatialSearch;
    }
	
    public int getfreeTextSearch() {
        return freeTextSearch;
    }

    public void setfreeTextSearch(int freeTextSearch) {
        this.freeTextSearch = freeTextSearch;
    }

    public int gettemporalSearch() {
        return temporalSearch;
    }

    public void settemporalSearch(int temporalSearch) {
        this.temporalSearch = temporalSearch;
    }
	
    public int getfieldedSearch() {
        return fieldedSearch;
    }

    public void setfieldedSearch(int fieldedSearch) {
        this.fieldedSearch = fieldedSearch;
    }

    public String getqueryString() {
        return queryString;
    }

    public void setqueryString(String QueryString) {
    	this.queryString = QueryString;
    }


    /**
     * Returns nothing: it copies this query's sessionId into the given SessionBean, replacing that
     * bean's id; a null argument throws NullPointerException.
     */
    public void String(SessionBean sessionbean) {
        sessionbean.setSessionId(this.sessionId);
		}	   
}
