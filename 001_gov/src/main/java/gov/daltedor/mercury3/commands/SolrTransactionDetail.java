package gov.daltedor.mercury3.commands;

import java.io.Serializable;

/**
 * The outcome of one search transaction: the Solr Response.
 */
public class SolrTransactionDetail implements Serializable {
	private Response res;

	public Response getRes() {
		return res;
	}

	public void setRes(Response res) {
		this.res = res;
	}
}
