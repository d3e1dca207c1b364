/*
 * Concrete referral record whose constructors forward to AbstractReferral either the key alone or
 * the key with type, subtype, URL, title and source.
 */
package gov.daltedor.mercury3.services;

public class Referral extends AbstractReferral implements java.io.Serializable {

	// Constructors

	/** default constructor */
	public Referral() {
	}

	/** minimal constructor */
	public Referral(ReferralId id) {
		super(id);
	}

	/** full constructor */
	public Referral(ReferralId id, String type, String subtype, String url,
			String title, String source) {
		super(id, type, subtype, url, title, source);
	}

}
