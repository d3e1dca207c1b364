/*
 * Composite retrieval key of session, instance, transaction, index name, element set and
 * timestamp, all passed unchanged to AbstractRetrievalId.
 */
package gov.daltedor.mercury3.services;

import java.util.Date;

public class RetrievalId extends AbstractRetrievalId implements
		java.io.Serializable {

	// Constructors

	/** default constructor */
	public RetrievalId() {
	}

	/** full constructor */
	public RetrievalId(String sessionId, String instance,
			Integer transactionId, String indexName, String elementSet,
			Date dateTime) {
		super(sessionId, instance, transactionId, indexName, elementSet,
				dateTime);
	}

}
