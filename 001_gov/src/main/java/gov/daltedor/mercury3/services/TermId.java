/*
 * A serializable identifier that Term's constructors accept; its session, instance, transaction
 * and sequence values go straight to AbstractTermId.
 */
package gov.daltedor.mercury3.services;

import java.io.Serializable;

public class TermId extends AbstractTermId implements Serializable {

    public TermId() { super(); }

    public TermId(String sessionId, String instance, Integer transactionId, Integer sequenceNum) {
        super(sessionId, instance, transactionId, sequenceNum);
    }
}
