/*
 * Implements SolrTransactionService by forwarding every call to one
 * SolrTransactionServiceDelegate, which the constructor creates, so both lookups share that
 * delegate.
 */
package gov.daltedor.mercury3.services;

import gov.daltedor.mercury3.commands.Search_Terms;
import gov.daltedor.mercury3.commands.SolrTransactionDetail;

import org.dataone.service.types.v1.Session;

public class SolrTransactionServiceDefault implements SolrTransactionService
{

    private SolrTransactionServiceDelegate solrTxServiceDelegate = null;
    
    public SolrTransactionServiceDefault()
    {
        this.solrTxServiceDelegate = new SolrTransactionServiceDelegate();
    }
        
    @Override
    public SolrTransactionDetail getSolrTransactionDetail(Search_Terms st, Session d1Session)
    {
        // Passes the caller's session through unchanged and always gives null as the delegate's
        // third argument.
        return this.solrTxServiceDelegate.getSolrTransactionDetail(st, d1Session, null);
    }

	@Override
	public SolrTransactionDetail get_browse_details(Search_Terms st) {
		return this.solrTxServiceDelegate.get_browse_details(st);
	}

}
