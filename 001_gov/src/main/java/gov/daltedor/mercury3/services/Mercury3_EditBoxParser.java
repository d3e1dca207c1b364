package gov.daltedor.mercury3.services;

import gov.daltedor.mercury3.commands.Tokenz;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * The two constructors leave facet null when only the search text is given, and getStringwithBools
 * prefixes every term with facet as it stands.
 */
@SuppressWarnings("unused")
public class Mercury3_EditBoxParser {
	private String fSearchText;
	private String facet;

	/**
	 * Test driver.
	 */
	public static void main (String... aArguments ) {
		try {
			Mercury3_EditBoxParser parser = new Mercury3_EditBoxParser("mars and (venus) \"milky or way\" sun \" some obscure (title) and such \" or another ");

			List<Tokenz> ltz = parser.parseSearchText();
			System.out.println(parser.getStringwithBools(ltz));
    } catch (Exception ex) {
        ex.printStackTrace();
    	}
    }

		/**
		 * Rebuilds a query from parsed tokens: "(", ")", "OR" and "AND" pass through bare, and
		 * every other token is prefixed with the facet and a colon. For example, with facet f, the
		 * tokens mars, AND and (venus) give "f : mars AND f : (venus) ".
		 */
		public String getStringwithBools(List<Tokenz> ltz) {
			String typer = "";
			String searchr2 = "";
			boolean b1;
			StringBuffer sb  = new StringBuffer();
		    // This matches one backslash or one of the listed characters. The replacement "\\$0"
		    // puts a backslash before the match, so "a+b" becomes "a\+b".
		    String escapeChars = "[\\\\+\\!\\(\\)\\:\\^\\]\\{\\}\\~\\?]";
			    Tokenz t1 = new Tokenz();
			    String aToken = "";
	        for (int i = 0; i < ltz.size(); i++) {
				   	t1 = ltz.get(i);
		 			typer = t1.getTokenType();
		 			// A type of "true" marks an unquoted token, and "false" marks a quoted phrase.
		 			b1 = Boolean.parseBoolean(typer);
					aToken = t1.getTokenText().trim();
					if (aToken.equals("(")  || aToken.equals(")") || aToken.equals("OR") || aToken.equals("AND")){
								searchr2 = aToken + " ";
					} else {
									if (b1) {
	        						// Tokens that start or end with a parenthesis are left
	        						// unescaped, so their parentheses are kept as written.
	        						if (aToken.endsWith(")") || aToken.startsWith("(")) {
	        							searchr2 = facet + " : " + aToken + " " ;
	     							} else {
										searchr2 = facet + " : " +  aToken.replaceAll(escapeChars, "\\\\$0") + " " ;
	     							}
										System.out.println(" b1 searchr2 =>" + searchr2);
					 						} else {
											 // A quoted phrase is kept in double quotes and its
											 // characters are not escaped.
											 searchr2 = facet + " : \"" +  aToken + "\" " ;
							  						System.out.println(" !b1 searchr2 =>" + searchr2);
								}
			   	}
		   		sb.append(searchr2);
	   		}
				   return sb.toString();
			}
	//-------------------------------------
	  /** Constructor. */
	  public Mercury3_EditBoxParser(String aSearchText){
	    if (aSearchText == null) {
	      throw new IllegalArgumentException("Search Text cannot be null.");
	    }
	    fSearchText = aSearchText;
	  }
	  //	2nd constructor: also takes the facet name used to prefix each search term
		public Mercury3_EditBoxParser(String aSearchText,String afacet) {
	    if (aSearchText == null) {
	      throw new IllegalArgumentException("Search Text cannot be null.");
	    }
	    fSearchText = aSearchText;
			facet= afacet ;
	  }

	  /**
	   *  Return non-empty search terms as individual words, with whitespace removed.
	   *  Words are obtained via StringTokenizer, without regular expressions.
	   */
	public List<Tokenz> parseSearchText() {
		//2nd term is boolean: false for quoted words
		List<Tokenz> result3 = new ArrayList<Tokenz>();
	    	boolean returnTokens = true;
		String currentDelims = " \t\r\n\"";
	    	// With returnTokens true, the tokenizer returns the quote characters themselves, which
	    	// is how the loop sees where a phrase starts and ends.
	    	StringTokenizer parser = new StringTokenizer(fSearchText, currentDelims, returnTokens);
	      String token = null;
	      while (parser.hasMoreTokens()) {
	        // Passing the delimiters here changes the delimiter set for this and all later calls.
	        // After an opening quote only '"' splits, so a phrase stays one token with its spaces.
	        // An unmatched quote makes the rest of the text one quoted token.
	        token = parser.nextToken(currentDelims);
	                if (!isDoubleQuote(token)){
	                      addTokensToResult(token, result3, currentDelims, facet);
	                }  else {
	                	//detected a double-quote, toggle the delimiters
						currentDelims = flipDelimiters(currentDelims);
					}
	      }
	    return result3;
	  }

	  //same as parseSearchText(), but parses the given query string instead of the stored search text
	  public List<Tokenz> parseSearchText(String querystring) {
	    List<Tokenz> result3 = new ArrayList<Tokenz>();
	    	boolean returnTokens = true;
		String currentDelims = " \t\r\n\"";
	    	StringTokenizer parser = new StringTokenizer(querystring, currentDelims, returnTokens);
	      String token = null;
	      while (parser.hasMoreTokens()) {
	        token = parser.nextToken(currentDelims);
	                if (!isDoubleQuote(token)){
	                      addTokensToResult(token, result3, currentDelims, facet); 
	                } else {
	                	//detected a double-quote, toggle the delimiters
	                		currentDelims = flipDelimiters(currentDelims);
        		        	}
	      }	
			return result3;
	}



	   // tokenizes the search text, rebuilds it with spaced-out parentheses and quoted phrases, then parses the rebuilt string
	public  List<Tokenz> parseSearchText_adv() {
	boolean b1 = false;
	StringBuffer sb = new StringBuffer();
	String nu_qryStr = "" ;
	String typer = null;
	List<Tokenz> result3 = new ArrayList<Tokenz>();
	    	boolean returnTokens = true;
		String currentDelims = " \t\r\n\"";
	    	StringTokenizer parser = new StringTokenizer(fSearchText, currentDelims, returnTokens);
	      String token = null;
	      while (parser.hasMoreTokens()) {
	        token = parser.nextToken(currentDelims);
	                if (!isDoubleQuote(token)){
					      addTokensToResult(token, result3,currentDelims,facet);
	        	} else {
	                	//detected a double-quote, toggle the delimiters
	                		currentDelims = flipDelimiters(currentDelims);
				}
	      }
    // Parentheses are padded with spaces so that the second parse splits "(venus)" into "(",
    // "venus" and ")". Quoted tokens are wrapped in quotes again so they are parsed as phrases
    // once more. The spaces added inside the quotes are trimmed later.
    for ( Tokenz tk : result3) {
    typer = tk.getTokenType();
    b1 = Boolean.parseBoolean(typer);
    	if (!b1) {
	    	sb.append( " \" " + tk.getTokenText() + " \" ");
    		} else {
    	    sb.append(" " + tk.getTokenText().replace("(", " ( ")
    				.replace(")", " ) ")
    				);
    	}
    	nu_qryStr = sb.toString();
		}
		System.out.println("old fSearchText => " + this.fSearchText + "\n");
		System.out.println("nu_qryStr => " + nu_qryStr + "\n");


			// If no tokens were found, nu_qryStr stays empty and the result is an empty list.
			List<Tokenz> result4 = parseSearchText(nu_qryStr);
    	return result4;
    }

  //..PRIVATE ....................

	private static final Set<String> fBOOL_WORDS = new HashSet<String>();
	static {
	    // Only these exact lowercase forms are treated as boolean words and turned to upper case.
	    // "OR" in the input is not in the set, but it is kept as written.
	    fBOOL_WORDS.add("or");
	    fBOOL_WORDS.add("and");
	}
	private static final String fDOUBLE_QUOTE = "\"";
	private static final String fWHITESPACE_AND_QUOTES = " \t\r\n\"";
	private static final String fQUOTES_ONLY = "\"";

	 private boolean isBoolWord(String aSearchTokenCandidate){
	    return fBOOL_WORDS.contains(aSearchTokenCandidate);
	  }

	/**
	* 	Returns false if String is blank or null. */
	    private boolean textHasContent(String aText) {
	    return aText != null && (! aText.trim().equals(""));
	  }
	
	private void addTokensToResult(String aToken, List<Tokenz> aResult3, String currentDelims){
			String type = "";
		//type is false for quoted text, where currentDelims is "\""
		if (textHasContent(aToken) && ! isBoolWord(aToken.trim())){
			type = Boolean.toString(!currentDelims.equals(fQUOTES_ONLY));
			aResult3.add(new Tokenz(type, aToken.trim()));
		}
		else if (textHasContent(aToken) && isBoolWord(aToken.trim())){
			//Add if it is a boolean-->change caps from query string to Upper case
			type = Boolean.toString(!currentDelims.equals(fQUOTES_ONLY));
			aResult3.add(new Tokenz(type, aToken.trim().toUpperCase()));
		}
	}
	
	//helpers

	private void addTokensToResult(String aToken, List<Tokenz> aResult3, String currentDelims, String facet) {

		String type = "";
		//type is false for quoted text, where currentDelims is "\""
		if (textHasContent(aToken) && ! isBoolWord(aToken.trim())){
			type = Boolean.toString(!currentDelims.equals(fQUOTES_ONLY));
			aResult3.add(new Tokenz(type, aToken.trim()));
		}
		else if (textHasContent(aToken) && isBoolWord(aToken.trim())){
			//Add if it is a boolean-->change caps from query string to Upper case
			type = Boolean.toString(!currentDelims.equals(fQUOTES_ONLY));
			aResult3.add(new Tokenz(type, aToken.trim().toUpperCase()));
		}


	}

	private boolean isDoubleQuote(String aToken) {
	    return aToken.equals(fDOUBLE_QUOTE);
	  }

	private String flipDelimiters(String aCurrentDelims) {
	    String result = null;
		// Any value other than whitespace-and-quotes switches back to whitespace-and-quotes.
		if ( aCurrentDelims.equals(fWHITESPACE_AND_QUOTES)){
	      result = fQUOTES_ONLY;
	    }
	    else {
	      result = fWHITESPACE_AND_QUOTES;
	    }
	    return result;
	  }
}
