/*
 * Checked exception with an optional message; both constructors pass straight to Exception.
 */
package gov.daltedor.mercury3.commands;

public class SearchException extends Exception {

	public SearchException() {
		super();
	}

	public SearchException(String _msg) {
		super(_msg);
	}
}
