package com.tencent.tbs.license.core;

import com.ximpleware.AutoPilot;
import com.ximpleware.NavException;
import com.ximpleware.XPathEvalException;
import com.ximpleware.XPathParseException;

/**
 * XPath over a DeltaFile: hands on to VTD-XML's AutoPilot. Each result moves the navigator to
 * the node found. select/selectXPath and next/evaluate/evalXPath are the names its callers use.
 */
public class XPathContext {
    private final AutoPilot pilot;
    private int index = -1;

    public XPathContext(DeltaFile file) {
        pilot = new AutoPilot(file.vtd());
    }

    public void declareNamespace(String prefix, String url) {
        pilot.declareXPathNameSpace(prefix, url);
    }

    public void selectXPath(String expression) throws CodedException {
        try {
            pilot.selectXPath(expression);
            index = -1;
        } catch (XPathParseException e) {
            throw new CodedException(e.getMessage());
        }
    }

    public void select(String expression) throws CodedException {
        selectXPath(expression);
    }

    /** Index of the next node found, or -1 when there is none left. */
    public int evalXPath() throws XmlStateException, LicenseException {
        try {
            index = pilot.evalXPath();
            return index;
        } catch (XPathEvalException e) {
            throw new XmlStateException(e.getMessage());
        } catch (NavException e) {
            throw new LicenseException(e.getMessage());
        }
    }

    public int evaluate() throws XmlStateException, LicenseException {
        return evalXPath();
    }

    public int next() throws XmlStateException, LicenseException {
        return evalXPath();
    }

    /** Index of the last node found, -1 before the first. */
    public int getIndex() {
        return index;
    }
}
