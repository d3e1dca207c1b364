/*
 * Stand-in for the outside org.zalnevio service library, which no registry serves.
 * Only the members that the project calls: the constructor and serialize.
 */
package org.zalnevio.service.exceptions;

import org.apache.commons.lang3.StringEscapeUtils;

public abstract class BaseException extends Exception {

	private String detailCode;

	public BaseException(String detailCode, String description) {
		super(description);
		this.detailCode = detailCode;
	}

	/** The HTTP error code of this kind of exception. */
	protected abstract int getErrorCode();

	/**
	 * 0 gives an XML error document, 1 a JSON one, any other value an HTML page. Each carries the
	 * exception's name, its error code, the detail code and the description.
	 */
	public String serialize(int format) {
		String name = getClass().getSimpleName();
		String description = getMessage();
		if (format == 0) {
			return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<error name=\"" + name
					+ "\" errorCode=\"" + getErrorCode() + "\" detailCode=\""
					+ StringEscapeUtils.escapeXml10(detailCode) + "\">\n<description>"
					+ StringEscapeUtils.escapeXml10(description) + "</description>\n</error>\n";
		}
		if (format == 1) {
			return "{\"name\":\"" + name + "\",\"errorCode\":" + getErrorCode() + ",\"detailCode\":\""
					+ StringEscapeUtils.escapeJson(detailCode) + "\",\"description\":\""
					+ StringEscapeUtils.escapeJson(description) + "\"}\n";
		}
		return "<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1>\n<p>errorCode: "
				+ getErrorCode() + "</p>\n<p>detailCode: " + StringEscapeUtils.escapeHtml4(detailCode)
				+ "</p>\n<p>" + StringEscapeUtils.escapeHtml4(description) + "</p></body></html>\n";
	}
}
