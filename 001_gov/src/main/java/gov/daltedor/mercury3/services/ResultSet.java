/*
 * Concrete result-set record, stored by Mercury_db_ServiceImpl.saveResultSet. Its constructors
 * forward to AbstractResultSet the key alone, or the key with record count, search status,
 * timestamp and source.
 */
package gov.daltedor.mercury3.services;

import java.util.Date;

public class ResultSet extends AbstractResultSet implements
		java.io.Serializable {

	// Constructors

	/** default constructor */
	public ResultSet() {
	}

	/** minimal constructor */
	public ResultSet(ResultSetId id) {
		super(id);
	}

	/** full constructor */
	public ResultSet(ResultSetId id, Long recordCount, String searchStatus,
			Date rsDatetime, String source) {
		super(id, recordCount, searchStatus, rsDatetime, source);
	}

}
