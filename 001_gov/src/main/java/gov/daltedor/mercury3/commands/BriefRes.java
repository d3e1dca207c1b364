/*
 * Holds one search result summary: identifiers, title, abstract and a second abstract field,
 * keywords, dates, score, several link strings, a bounding box and two keyword lists. It is a
 * plain carrier, so each getter returns the last value given to its setter, nothing is validated
 * or derived, and every field starts as null except maxScore, which starts at 0.
 */
package gov.daltedor.mercury3.commands;

import java.util.ArrayList;

public class BriefRes{
	
	private String dataset_id;
	
	private String region;
	
	private String cruise_id;
	
	private String variable;
	
	/**
	 * Stored apart from fileID; setting one does not change the other.
	 */
	private String shoppingCartFileID;

	private String view_dataURL;

	private String data_url;
	
	private String actualDatasource;
	
	/**
	 * Independent of abstractStr; no shortening happens here, and whatever is set is returned.
	 */
	private String subabstractStr;
	
	private String searchmode;
	
	private String resourcedownload;
	
	private String complete_shoppingcart_url;
	
	/**
	 * The four bounds are kept as text exactly as given, not parsed into numbers.
	 */
	private String wBound;

	private String eBound;	

	private String nBound;
	
	private String sBound;
	
	/**
	 * Raw lists with no element type; both stay null until set, and the getters return the stored
	 * list itself, so caller changes are visible here.
	 */
	private ArrayList gcmdList;
	
	private ArrayList gcmdKeyword;
	
	/**
	 * Separate from actualDatasource; the two are set and read independently and nothing here
	 * keeps them in step.
	 */
	private String datasource;
	
	private String title;

	private String keywords;
	
	private String startDate;
	
	private String endDate;
	
	private String id;
	
	/**
	 * Score is text while maxScore is a float, so comparing them needs a conversion by the caller.
	 */
	private String score;
	
    /**
     * A float defaulting to 0.0f; unlike the String fields it is never null.
     */
    private float maxScore;
    
    private String abstractStr;
	
	private String fileID;
	
	/**
	 * Kept as text, not a number; the bean does no counting.
	 */
	private String starCounter;
	
	/**
	 * Shared by two accessor pairs, getproject/setproject and getProject/setProject; either setter
	 * overwrites the value both getters return.
	 */
	private String project;
	
    public String getAbstractStr() {
		return abstractStr;
	}

	public void setAbstractStr(String abstractStr) {
		this.abstractStr = abstractStr;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	
	public String getFileID() {
		return fileID;
	}

	public void setFileID(String fileID) {
		this.fileID = fileID;
	}
	
	/**
	 * @return the maxScore
	 */
	public float getMaxScore() {
		return maxScore;
	}

	/**
	 * @param maxScore the maxScore to set
	 */
	public void setMaxScore(float maxScore) {
		this.maxScore = maxScore;
	}



	public String getDatasource() {
		return datasource;
	}

	/**
	 * @param datasource the datasource to set
	 */
	public void setDatasource(String datasource) {
		this.datasource = datasource;
	}


	public String getStarCounter() {
		return starCounter;
	}

	public void setStarCounter(String starCounter) {
		this.starCounter = starCounter;
	}
 

	/**
	 * Lower-case twin of getProject; both read the same field.
	 */
	public String getproject() {
		return project;
	}


	public void setproject(String project) {
		this.project = project;
	}
	
	   public String getShoppingCartFileID() {
			return shoppingCartFileID;
		}


		public void setShoppingCartFileID(String shoppingCartFileID) {
			this.shoppingCartFileID = shoppingCartFileID;
		}
		   
	   public String getView_dataURL() {
			return view_dataURL;
		}
		
		public void setView_dataURL(String view_dataURL) {
			this.view_dataURL = view_dataURL;
		}
		
		public String getData_url() {
			return data_url;
		}

		public void setData_url(String data_url) {
			this.data_url = data_url;
		}
	
		
		   public String getActualDatasource() {
				return actualDatasource;
			}

			public void setActualDatasource(String actualDatasource) {
				this.actualDatasource = actualDatasource;
			}
		
			
		    public String getSubabstractStr() {
				return subabstractStr;
			}


			public void setSubabstractStr(String subabstractStr) {
				this.subabstractStr = subabstractStr;
			}
			
			
			 public String getResourcedownload() {
					return resourcedownload;
				}


				public void setResourcedownload(String resourcedownload) {
					this.resourcedownload = resourcedownload;
				}
				
				
    public String getComplete_shoppingcart_url() {
					return complete_shoppingcart_url;
				}


				public void setComplete_shoppingcart_url(String complete_shoppingcart_url) {
					this.complete_shoppingcart_url = complete_shoppingcart_url;
				}
				
				
				public String getWBound() {
					return wBound;
				}


				/**
				 * Stores the string unchanged; there is no check that it is a number or within any
				 * range.
				 */
				public void setWBound(String bound) {
					wBound = bound;
				}
				public String getEBound() {
					return eBound;
				}


				public void setEBound(String bound) {
					eBound = bound;
				}
				
				
				public String getNBound() {
					return nBound;
				}


				public void setNBound(String bound) {
					nBound = bound;
				}
				
				
				public String getSBound() {
					return sBound;
				}


				public void setSBound(String bound) {
					sBound = bound;
				}
				
				
				public ArrayList getGcmdList() {
					return gcmdList;
				}


				public void setGcmdList(ArrayList gcmdList) {
					this.gcmdList = gcmdList;
				}
				
				public ArrayList getGcmdKeyword() {
					return gcmdKeyword;
				}


				public void setGcmdKeyword(ArrayList gcmdKeyword) {
					this.gcmdKeyword = gcmdKeyword;
				}
				
				 /**
				  * Both spellings resolve to the one project field.
				  */
				 public String getProject() {
						return project;
					}


					public void setProject(String project) {
						this.project = project;
					}


					public String getDataset_id() {
						return dataset_id;
					}


					public void setDataset_id(String dataset_id) {
						this.dataset_id = dataset_id;
					}


					public String getRegion() {
						return region;
					}


					public void setRegion(String region) {
						this.region = region;
					}


					public String getCruise_id() {
						return cruise_id;
					}


					public void setCruise_id(String cruise_id) {
						this.cruise_id = cruise_id;
					}


					public String getVariable() {
						return variable;
					}


					public void setVariable(String variable) {
						this.variable = variable;
					}


					public String getSearchmode() {
						return searchmode;
					}


					public void setSearchmode(String searchmode) {
						this.searchmode = searchmode;
					}
}
