/*
 * Stand-in for the outside org.zalnevio service library, which no registry serves.
 */
package org.zalnevio.service.exceptions;

public class ServiceFailure extends BaseException {

	public ServiceFailure(String detailCode, String description) {
		super(detailCode, description);
	}

	protected int getErrorCode() {
		return 500;
	}
}
