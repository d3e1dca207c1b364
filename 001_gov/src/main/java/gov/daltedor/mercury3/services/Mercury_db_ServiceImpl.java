/*
 * Runs single DAO reads and writes inside Spring transactions. A TransactionTemplate and eight
 * DAOs are injected through setters. Each public find or save method wraps exactly one DAO call in
 * its own callback passed to the template, so every call commits or rolls back on its own and no
 * two calls share a transaction. The template, and the DAO a method uses, must be set before that
 * method runs.
 */
package gov.daltedor.mercury3.services;

import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionTemplate;

public class Mercury_db_ServiceImpl {

	private TransformedFilesDAO tfdao;
	private SessionDAO sdao;
	private TermDAO tdao;
	private QueryDAO qdao;
	private ResultSetDAO rsdao;
	private RetrievalDAO rdao;
	private ReferralDAO refdao;
	private MercuryRateusDAO ratedao;

	/**
	 * Set by either setTransactionManager or setTransactionTemplate; whichever is called last
	 * decides the template that every find and save method uses.
	 */
	private TransactionTemplate transactionTemplate;

	/**
	 * Wraps the given manager in a new template with default transaction settings.
	 */
	public void setTransactionManager(PlatformTransactionManager transactionManager) {
		this.transactionTemplate = new TransactionTemplate(transactionManager);
	}

	public void setTransactionTemplate(final TransactionTemplate transactionTemplate) {
		this.transactionTemplate = transactionTemplate;
	}

	public void setTfdao(final TransformedFilesDAO tfdao) {
		this.tfdao = tfdao;
	}

	public void setSdao(final SessionDAO sdao) {
		this.sdao = sdao;
	}

	/**
	 * ID is final so the anonymous callback can read it. The cast is needed because the raw
	 * TransactionCallback makes execute return Object.
	 */
	public TransformedFiles findbyID(final Integer ID) {

		TransformedFiles tf3 = (TransformedFiles) this.transactionTemplate
				.execute(new TransactionCallback() {
					public TransformedFiles doInTransaction(TransactionStatus status) {

						TransformedFiles tf2 = new TransformedFiles();

						tf2 = Mercury_db_ServiceImpl.this.tfdao.findById(ID);

						return tf2;

					}

				});
		return tf3;
	}

	public TransformedFiles findbyURL(final String ID) {

		TransformedFiles tf3 = (TransformedFiles) this.transactionTemplate
				.execute(new TransactionCallback() {
					public TransformedFiles doInTransaction(TransactionStatus status) {

						TransformedFiles tf2 = new TransformedFiles();

						// Takes the first match only. When no row has this URL, get(0) throws
						// IndexOutOfBoundsException inside the callback, and the template rolls
						// back and rethrows it to the caller.
						tf2 = (TransformedFiles) Mercury_db_ServiceImpl.this.tfdao.findByFileUrl(
								ID).get(0);

						return tf2;

					}

				});
		return tf3;
	}

	/**
	 * Runs the same findByFileUrl lookup as findbyURL, with the same first-match and empty-list
	 * behaviour.
	 */
	public TransformedFiles findbyfileURL(final String ID) {

		TransformedFiles tf3 = (TransformedFiles) this.transactionTemplate
				.execute(new TransactionCallback() {
					public TransformedFiles doInTransaction(TransactionStatus status) {

						TransformedFiles tf2 = new TransformedFiles();

						tf2 = (TransformedFiles) Mercury_db_ServiceImpl.this.tfdao.findByFileUrl(
								ID).get(0);

						return tf2;

					}

				});
		return tf3;
	}

	public void setQdao(final QueryDAO qdao) {
		this.qdao = qdao;
	}

	public void setTdao(final TermDAO tdao) {
		this.tdao = tdao;
	}

	public void setRsdao(final ResultSetDAO rsdao) {
		this.rsdao = rsdao;
	}

	public void setRdao(final RetrievalDAO rdao) {
		this.rdao = rdao;
	}

	public void setRefdao(final ReferralDAO refdao) {
		this.refdao = refdao;
	}

	/**
	 * Each save runs in its own transaction, so saving a Session and then a Term commits them
	 * separately; if the second fails, the first stays stored.
	 */
	public void saveSession(final Session s1) {

		this.transactionTemplate
				.execute(new TransactionCallbackWithoutResult() {
					protected void doInTransactionWithoutResult(
							TransactionStatus status) {
						sdao.save(s1);

					}
				});
	}
	
	public void saveTerm(final Term t1) {

		this.transactionTemplate
				.execute(new TransactionCallbackWithoutResult() {
					protected void doInTransactionWithoutResult(
							TransactionStatus status) {
						tdao.save(t1);

					}
				});
	}

	public void saveQuery(final Query q1) {

		this.transactionTemplate
				.execute(new TransactionCallbackWithoutResult() {
					protected void doInTransactionWithoutResult(
							TransactionStatus status) {
						qdao.save(q1);

					}
				});
	}

	public void saveResultSet(final ResultSet rs1) {

		this.transactionTemplate
				.execute(new TransactionCallbackWithoutResult() {
					protected void doInTransactionWithoutResult(
							TransactionStatus status) {
						rsdao.save(rs1);

					}
				});
	}

	public void saveRetrieval(final Retrieval r1) {

		this.transactionTemplate
				.execute(new TransactionCallbackWithoutResult() {
					protected void doInTransactionWithoutResult(
							TransactionStatus status) {
						rdao.save(r1);

					}
				});
	}

	public void saveReferral(final Referral ref1) {

		this.transactionTemplate
				.execute(new TransactionCallbackWithoutResult() {
					protected void doInTransactionWithoutResult(
							TransactionStatus status) {
						refdao.save(ref1);

					}
				});
	}
	public void saveRateUs(final MercuryRateus rateus) {

		this.transactionTemplate
				.execute(new TransactionCallbackWithoutResult() {
					protected void doInTransactionWithoutResult(
							TransactionStatus status) {
						ratedao.save(rateus);

					}
				});
	}

	/**
	 * @param ratedao the ratedao to set
	 */
	public void setRatedao(MercuryRateusDAO ratedao) {
		this.ratedao = ratedao;
	}
}
