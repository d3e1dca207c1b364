/*
 * Serializable record of one retrieval request: session, transaction number, instance and index
 * names, element set, times, paging values, file id, source and an attached ResultsetBean. Strings
 * start as "" and ints as 0, while resultsetbean starts null. Getters return the last value set.
 */
package gov.daltedor.mercury3.commands;

import java.io.Serializable;

public class Retrieval implements Serializable{
    private String sessionId = "";
    private int    transactionID = 0;
    private String instanceName = "";
    private String indexName = "";
    private String elementSet = "";
    /**
     * retDateTime has no accessor here; the date and time read by getdateTime come from dateTime.
     */
    private String retDateTime = "";
    /**
     * Paging pair read and written through getStartRecNum/setStartRecNum and
     * getRecsOnPage/setRecsOnPage; neither is checked to be positive.
     */
    private int startRecordNum = 0;
    private int recordsOnPage = 0;
    private String fileID = "";
    private ResultsetBean resultsetbean;
    private String dateTime = "";
    private String source = "";
    
    public Retrieval() {
    	
    }
    
    /**
     * Sets only the session id; every other field keeps its default.
     */
    public Retrieval(String sid) {
    	this.sessionId = sid;
    }
    
    public String getdateTime() {
    	        return dateTime;
    	    }

    	    public void setdateTime(String dateTime) {
    	        this.dateTime = dateTime;
    	    }
    	    
    	    
    public String getsource() {
    	        return source;
    	    }

    	    public void setsource(String source) {
    	        this.source = source;
    	    }       
    	    
    public String getsessionId() {
        return sessionId;
    }

    public void setsessionId(String sessionId) {
        this.sessionId = sessionId;
    }
    
	/**
	 * Reads transactionID; the accessor pair is named getTransID and setTransID.
	 */
	public int getTransID() {
	        return transactionID;
	    }

    public void setTransID(int transactionID) {
        this.transactionID = transactionID;
    }
    
    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }
    
    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getElementSet() {
        return elementSet;
    }

    public void setElementSet(String elementSet) {
        this.elementSet = elementSet;
    }
    
    public int getStartRecNum() {
        return startRecordNum;
    }

    public void setStartRecNum(int startRecordNum) {
        this.startRecordNum = startRecordNum;
    }

    public int getRecsOnPage() {
        return recordsOnPage;
    }

    public void setRecsOnPage(int recordsOnPage) {
        this.recordsOnPage = recordsOnPage;
    }

    public String getFileID() {
        return fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }


    public ResultsetBean getResultsetBean() {
        return resultsetbean;
    }

    /**
     * Overload chosen for a ResultsetBean argument: it stores the bean returned by
     * getResultsetBean and leaves sessionId untouched.
     */
    public void setsessionId(ResultsetBean resultsetbean) {
        this.resultsetbean = resultsetbean;
    }

}
