/*
 * Composite referral key of session, instance, transaction, index name, file id and timestamp, all
 * passed unchanged to AbstractReferralId.
 */
package gov.daltedor.mercury3.services;

import java.util.Date;

public class ReferralId extends AbstractReferralId implements
		java.io.Serializable {

	// Constructors

	/** default constructor */
	public ReferralId() {
	}

	/** full constructor */
	public ReferralId(String sessionId, String instance, Integer transactionId,
			String indexName, String fileId, Date dateTime) {
		super(sessionId, instance, transactionId, indexName, fileId, dateTime);
	}

}
