/*
 * A serializable term that declares no state of its own; each constructor hands its arguments
 * unchanged to AbstractTerm.
 */
package gov.daltedor.mercury3.services;

import java.io.Serializable;
import java.util.Date;

public class Term extends AbstractTerm implements Serializable {

    public Term() { super(); }

    public Term(TermId id) { super(id); }

    public Term(TermId id, String term, String useAttribute, String relationAttribute, String operator, Date queryDate) {
        super(id, term, useAttribute, relationAttribute, operator, queryDate);
    }
}
