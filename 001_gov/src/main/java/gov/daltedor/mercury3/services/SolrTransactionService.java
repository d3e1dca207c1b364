/*
 * Contract for building a SolrTransactionDetail from Search_Terms, either with a DataONE Session
 * rather than this package's Session, or from the terms alone for browsing.
 */
package gov.daltedor.mercury3.services;

import gov.daltedor.mercury3.commands.Search_Terms;
import gov.daltedor.mercury3.commands.SolrTransactionDetail;

public interface SolrTransactionService {

	public SolrTransactionDetail getSolrTransactionDetail(
			Search_Terms st,
			org.dataone.service.types.v1.Session session);

	public SolrTransactionDetail get_browse_details(
			Search_Terms st);

}
