/*
 * Two-part session key of session id and instance, forwarded unchanged to AbstractSessionId.
 */
package gov.daltedor.mercury3.services;

public class SessionId extends AbstractSessionId implements
		java.io.Serializable {

	// Constructors

	/** default constructor */
	public SessionId() {
	}

	/** full constructor */
	public SessionId(String sessionId, String instance) {
		super(sessionId, instance);
	}

}
