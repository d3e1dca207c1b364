/*
 * Concrete retrieval record whose constructors forward to AbstractRetrieval the key alone, or the
 * key with start record number, records per page, file id and source.
 */
package gov.daltedor.mercury3.services;

public class Retrieval extends AbstractRetrieval implements
		java.io.Serializable {

	// Constructors

	/** default constructor */
	public Retrieval() {
	}

	/** minimal constructor */
	public Retrieval(RetrievalId id) {
		super(id);
	}

	/** full constructor */
	public Retrieval(RetrievalId id, Long startRecordNo,
			Integer recordsOnPage, String fileId, String source) {
		super(id, startRecordNo, recordsOnPage, fileId, source);
	}

}
