/*
 * Checks three small helpers against fixed inputs: the citation date, the bounding-box parser and
 * the data-source list.
 */
package gov.daltedor.mercury3.commands;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HelpersTest {

	@Test
	public void citationDateIsFirstNonEmptyOfPubBeginUpload() {
		assertEquals("1999", CitationDateDisplayUtil.getCitationDate("1999", "2000", "2001"));
		// Null and empty both count as missing, so the upload date is taken.
		assertEquals("2001", CitationDateDisplayUtil.getCitationDate(null, "", "2001"));
		assertEquals("", CitationDateDisplayUtil.getCitationDate(null, null, ""));
	}

	@Test
	public void boundsAreNorthWestSouthEastAndNeedFourNumbers() {
		Geo geo = new Geo();
		// The four comma-separated numbers are read in north, west, south, east order; a missing
		// or non-numeric one makes setbounds return false.
		assertTrue(geo.setbounds("40,-80,35,-75"));
		assertArrayEquals(new float[] {40, -80, 35, -75}, new float[] {geo.getNorthBoundCoord(),
				geo.getWestBoundCoord(), geo.getSouthBoundCoord(), geo.getEastBoundCoord()}, 0);
		assertFalse(geo.setbounds("1,2,3,"));
		assertFalse(geo.setbounds("1,x,3,4"));
	}

	@Test
	public void datasourcesSplitOnCommasWithoutTrailingEmptyOnes() {
		Solr_datasource datasource = new Solr_datasource();
		// The trailing comma yields no empty entry.
		datasource.setDatasourcearray("lter,usgs,");
		assertArrayEquals(new String[] {"lter", "usgs"}, datasource.getDatasourcearray());
	}
}
