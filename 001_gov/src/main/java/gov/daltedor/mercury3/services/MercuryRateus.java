/*
 * Concrete rating record whose constructors pass an optional MercuryRateusId to
 * AbstractMercuryRateus; Mercury_db_ServiceImpl.saveRateUs stores it.
 */
package gov.daltedor.mercury3.services;

public class MercuryRateus extends AbstractMercuryRateus implements
		java.io.Serializable {

	// Constructors

	/** default constructor */
	public MercuryRateus() {
	}

	/** full constructor */
	public MercuryRateus(MercuryRateusId id) {
		super(id);
	}

}
