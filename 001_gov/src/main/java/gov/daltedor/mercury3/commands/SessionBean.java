/*
 * Serializable record of one user session: id, instance, remote address and name, browser details,
 * session date and a local-user flag. Every field except localuserflag starts as "", so those
 * getters return null only if null is set.
 */
package gov.daltedor.mercury3.commands;

import java.io.Serializable;

public class SessionBean implements Serializable{
    private String sessionId = "";
    private String    instanceName = "";
    private String    remoteIP = "";
    private String ipName = "";
    private String browserInfo = "";
    private String sessionDate = "";
    /**
     * Starts null, unlike the other fields, and is a string rather than a boolean.
     */
    private String localuserflag;
    
    public String getlocaluserflag() {
		return localuserflag;
	}

	public void setlocaluserflag(String i) {
		localuserflag = i;
	}
    
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionDate() {
        // Calling toString on a String returns it unchanged, but if null was set this throws
        // NullPointerException.
        return sessionDate.toString();
    }

    public void setSessionDate(String sessionDate) {
        this.sessionDate = sessionDate;
    }

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    public String getRemoteIP() {
        return remoteIP;
    }

    public void setRemoteIP(String remoteIP) {
        this.remoteIP = remoteIP;
    }
    
    public String getipName() {
        return ipName;
    }

    public void setipName(String ipName) {
        this.ipName = ipName;
    }
    
    public String getBrowserInfo() {
        return browserInfo;
    }

    public void setBrowserInfo(String browserInfo) {
        this.browserInfo = browserInfo;
    }
}
