/*
 * Serializable record of one search term: operation, attribute and value, plus session,
 * transaction, sequence number, date, instance and a related attribute. Accessors read and write
 * single fields with no checks.
 */
package gov.daltedor.mercury3.commands;

import java.io.Serializable;

public class Terms implements Serializable{
    /**
     * Operation, attribute, value and sessionId start as a single space, instance and relAttribute
     * as "", date as null, and the two ints as 0, so a caller testing for an unset value must
     * allow for each.
     */
    private String operation = " ";
    private String attribute = " ";
    private String value = " ";
    private String sessionId = " ";
    private int    transID;
    /**
     * Nothing here assigns or checks the sequence number; callers set it.
     */
    private int    sequenceNum;
    private String date;
    private String instance = "";
    private String relAttribute = "";
    
    
    public String getrelAttribute() {
        return relAttribute;
    }

    public void setrelAttribute(String relAttribute) {
        this.relAttribute = relAttribute;
    }
    
    public int gettransID() {
        return transID;
    }

    public void settransID(int transID) {
        this.transID = transID;
    }
    
    public String getdate() {
        return date;
    }

    public void setdate(String date) {
        this.date = date;
    }

    public String getsessionId() {
        return sessionId;
    }

    public void setsessionId(String sessionId) {
        this.sessionId = sessionId;
    }
	
    public String getinstance() {
        return instance;
    }

    public void setinstance(String instance) {
        this.instance = instance;
    }
    public int getSequenceNum(){
        return sequenceNum;
    }

    public void setSequenceNum(int sequenceNum) {
        this.sequenceNum = sequenceNum;
    }
    
    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation){
        this.operation = operation;
    }

    public String getValue() {
        return value;
	}

    public void setValue(String value) {
        this.value = value;
    }
	   
}
