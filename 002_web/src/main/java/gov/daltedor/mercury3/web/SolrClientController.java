package gov.daltedor.mercury3.web;

import gov.daltedor.mercury3.commands.Search_Terms;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.mvc.multiaction.MultiActionController;

/**
 * Base of the search controllers. Each public handler method takes the request, the response and a
 * command object bound from the request parameters.
 */
public class SolrClientController extends MultiActionController {

	/**
	 * The terms that a search starts from. Protected, so it is not taken for a handler.
	 */
	protected Search_Terms get_base_st(HttpServletRequest request, HttpServletResponse response) {
		return new Search_Terms();
	}
}
