/*
 * Picks the first non-empty of three dates, in order, never returning null.
 */
package gov.daltedor.mercury3.commands;

import org.apache.commons.lang.StringUtils;

public class CitationDateDisplayUtil {

	public static String getCitationDate(String pubDate, String beginDate, String uploadDate) {
		String citationDate = pubDate;
		// isEmpty treats null and "" alike; for example (null, "2001", "2005") gives "2001", and "
		// " counts as present.
		if (StringUtils.isEmpty(citationDate)) {
			citationDate = beginDate;
			if (StringUtils.isEmpty(citationDate)) {
				citationDate = uploadDate;
				if (StringUtils.isEmpty(citationDate)) {
					citationDate = "";
				}
			}
		}
		return citationDate;
	}

}
