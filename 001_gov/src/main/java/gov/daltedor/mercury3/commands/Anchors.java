/*
 * Carries one list of XPath parameter strings; the getter returns the same list reference that was
 * set, null until then.
 */
package gov.daltedor.mercury3.commands;

import java.util.List;

public class Anchors {
    private List<String> xpathparameters;

    public List<String> getXpathparameters() {
        return xpathparameters;
    }

    public void setXpathparameters(List<String> xpathparameters) {
        this.xpathparameters = xpathparameters;
    }
}
