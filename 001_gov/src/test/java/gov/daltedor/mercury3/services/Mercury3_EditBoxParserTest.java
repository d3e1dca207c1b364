/*
 * Checks how the edit-box parser rebuilds free text into a fielded query string, for both the
 * simple and the advanced parse.
 */
package gov.daltedor.mercury3.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class Mercury3_EditBoxParserTest {

	private String rebuild(String text, boolean advanced) {
		// Every term gets the field f, so outputs read as f : term.
		Mercury3_EditBoxParser parser = new Mercury3_EditBoxParser(text, "f");
		return parser.getStringwithBools(advanced ? parser.parseSearchText_adv() : parser.parseSearchText());
	}

	@Test
	public void mainPrintsRebuiltQuery() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			// main builds its query with no field, hence the null : prefixes in the printed text;
			// System.out is put back in finally even if main throws.
			Mercury3_EditBoxParser.main();
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("null : mars AND null : (venus) null : \"milky or way\" null : sun "
				+ "null : \"some obscure (title) and such\" OR null : another \n"));
	}

	@Test
	public void quotedPhrasesStayWholeAndBoolWordsTurnUpperCase() {
		// Lower-case and and or become AND and OR, and a trailing OR is kept as it stands.
		assertEquals("f : rain AND f : \"gauge or site\" OR f : snow OR ", rebuild("rain and \"gauge or site\" or snow OR", false));
	}

	@Test
	public void specialCharactersAreEscapedExceptInParenthesesAndPhrases() {
		assertEquals("f : a\\+b\\:c f : (x:y) f : \"p:q\" ", rebuild("a+b:c (x:y) \"p:q\"", false));
	}

	@Test
	public void advancedParseSplitsParenthesesAndKeepsPhrases() {
		assertEquals("( f : rain OR f : snow ) AND f : \"gauge site\" ", rebuild("(rain or snow) and \"gauge site\"", true));
	}
}
