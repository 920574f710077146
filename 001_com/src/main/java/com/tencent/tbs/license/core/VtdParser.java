package com.tencent.tbs.license.core;

import com.ximpleware.EOFException;
import com.ximpleware.EncodingException;
import com.ximpleware.EntityException;
import com.ximpleware.ParseException;
import com.ximpleware.VTDGen;

/**
 * The sheet engine's XML parser: hands on to VTD-XML's VTDGen. The navigator it gives is a
 * DeltaFile. setDoc/setDocument and getNav/getNavigator are the two names its callers use.
 */
public class VtdParser {
    private VTDGen gen = new VTDGen();
    private DeltaFile nav;

    public void setDocument(byte[] doc) {
        nav = null;
        gen.setDoc(doc);
    }

    public void setDoc(byte[] doc) {
        setDocument(doc);
    }

    /** Parses the document set before (host may be null). */
    public void parse(SheetContext host, boolean namespaces) throws DecodeException, ConvertException {
        try {
            gen.parse(namespaces);
            nav = new DeltaFile(gen.getNav());
        } catch (EncodingException e) {
            throw new XmlEncodingException(e.getMessage());
        } catch (EntityException e) {
            throw new XmlEntityException(e.getMessage());
        } catch (EOFException e) {
            throw new SheetParseException(e.getMessage());
        } catch (ParseException e) {
            throw new DecodeException(e.getMessage());
        }
    }

    public DeltaFile getNavigator() {
        return nav;
    }

    public DeltaFile getNav() {
        return getNavigator();
    }

    public void clear() {
        nav = null;
        gen.clear();
    }
}
