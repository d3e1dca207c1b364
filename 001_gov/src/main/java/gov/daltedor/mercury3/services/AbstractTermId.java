/*
 * Holds a four-part key made of a session id, an instance, a transaction id and a sequence number,
 * as a serializable value whose equality and hash code depend on all four together. Values come in
 * through the full constructor or the setters. equals and hashCode read them back through the
 * getters, so a subclass that overrides a getter also changes how keys compare.
 */
package gov.daltedor.mercury3.services;

/**
 * AbstractTermId entity.
 */

public abstract class AbstractTermId implements java.io.Serializable {

	// Fields

	private String sessionId;
	private String instance;
	private Integer transactionId;
	private Integer sequenceNum;

	// Constructors

	/** default constructor */
	public AbstractTermId() {
	}

	/** full constructor */
	public AbstractTermId(String sessionId, String instance,
			Integer transactionId, Integer sequenceNum) {
		this.sessionId = sessionId;
		this.instance = instance;
		this.transactionId = transactionId;
		this.sequenceNum = sequenceNum;
	}

	// Property accessors

	public String getSessionId() {
		return this.sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getInstance() {
		return this.instance;
	}

	public void setInstance(String instance) {
		this.instance = instance;
	}

	public Integer getTransactionId() {
		return this.transactionId;
	}

	public void setTransactionId(Integer transactionId) {
		this.transactionId = transactionId;
	}

	public Integer getSequenceNum() {
		return this.sequenceNum;
	}

	public void setSequenceNum(Integer sequenceNum) {
		this.sequenceNum = sequenceNum;
	}

	/**
	 * Two keys match when each of the four fields is the same reference, null on both sides, or
	 * equal by its own equals; a null on one side only fails. The instanceof test lets keys of any
	 * two AbstractTermId subclasses compare equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AbstractTermId))
			return false;
		AbstractTermId castOther = (AbstractTermId) other;

		return ((this.getSessionId() == castOther.getSessionId()) || (this
				.getSessionId() != null
				&& castOther.getSessionId() != null && this.getSessionId()
				.equals(castOther.getSessionId())))
				&& ((this.getInstance() == castOther.getInstance()) || (this
						.getInstance() != null
						&& castOther.getInstance() != null && this
						.getInstance().equals(castOther.getInstance())))
				&& ((this.getTransactionId() == castOther.getTransactionId()) || (this
						.getTransactionId() != null
						&& castOther.getTransactionId() != null && this
						.getTransactionId().equals(
								castOther.getTransactionId())))
				&& ((this.getSequenceNum() == castOther.getSequenceNum()) || (this
						.getSequenceNum() != null
						&& castOther.getSequenceNum() != null && this
						.getSequenceNum().equals(castOther.getSequenceNum())));
	}

	/**
	 * Each field is folded in as 37 times the running result plus the field's hash, with 0 for
	 * null. With all four fields null the result is 17 times 37 to the fourth, which is 31860737.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getSessionId() == null ? 0 : this.getSessionId().hashCode());
		result = 37 * result
				+ (getInstance() == null ? 0 : this.getInstance().hashCode());
		result = 37
				* result
				+ (getTransactionId() == null ? 0 : this.getTransactionId()
						.hashCode());
		result = 37
				* result
				+ (getSequenceNum() == null ? 0 : this.getSequenceNum()
						.hashCode());
		return result;
	}

}
