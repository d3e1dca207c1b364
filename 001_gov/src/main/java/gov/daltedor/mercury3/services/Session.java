/*
 * Concrete session record, stored by Mercury_db_ServiceImpl.saveSession. The minimal constructor
 * needs the key and IP number; the full one adds IP name, browser info, local-user flag and date.
 */
package gov.daltedor.mercury3.services;

import java.util.Date;

public class Session extends AbstractSession implements java.io.Serializable {

	// Constructors

	/** default constructor */
	public Session() {
	}

	/** minimal constructor */
	public Session(SessionId id, String ipNumber) {
		super(id, ipNumber);
	}

	/** full constructor */
	public Session(SessionId id, String ipNumber, String ipName,
			String browserInfo, Short localUserFlag, Date sessionDate) {
		super(id, ipNumber, ipName, browserInfo, localUserFlag, sessionDate);
	}

}
