package gov.daltedor.mercury3.services;

import java.util.HashMap;

public class MercuryTermMapBean{
	  private HashMap<String, String> termMap;
	 

	  /**
	   * @return the termMap
	   */
	  public HashMap<String, String> getTermMap() {
	    return termMap;
	  }

	  /**
	   * @param termMap the termMap to set
	   */
	  
	  public void setTermMap(HashMap<String, String> termMap) {
	    // Keeps the given map itself; termMap stays null until this is called.
	    this.termMap = termMap;
	  }
	}
