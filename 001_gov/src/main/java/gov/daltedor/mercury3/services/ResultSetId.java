/*
 * Composite result-set key of session id, instance, transaction id and index name, passed
 * unchanged to AbstractResultSetId.
 */
package gov.daltedor.mercury3.services;

public class ResultSetId extends AbstractResultSetId implements
		java.io.Serializable {

	// Constructors

	/** default constructor */
	public ResultSetId() {
	}

	/** full constructor */
	public ResultSetId(String sessionId, String instance,
			Integer transactionId, String indexName) {
		super(sessionId, instance, transactionId, indexName);
	}

}
