package gov.daltedor.mercury3.commands;

/**
 * One token of the edit box text. tokenType is "true" for an unquoted word and "false" for a
 * quoted phrase.
 */
public class Tokenz {
	private String tokenType;
	private String tokenText;

	public Tokenz() {
	}

	public Tokenz(String tokenType, String tokenText) {
		this.tokenType = tokenType;
		this.tokenText = tokenText;
	}

	public String getTokenType() {
		return tokenType;
	}

	public String getTokenText() {
		return tokenText;
	}
}
