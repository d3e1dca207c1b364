/*
 * Composite query key of session id, instance and transaction id. Both constructors just forward
 * to AbstractQueryId.
 */
package gov.daltedor.mercury3.services;

public class QueryId extends AbstractQueryId implements java.io.Serializable {

	// Constructors

	/** default constructor */
	public QueryId() {
	}

	/** full constructor */
	public QueryId(String sessionId, String instance, Integer transactionId) {
		super(sessionId, instance, transactionId);
	}

}
