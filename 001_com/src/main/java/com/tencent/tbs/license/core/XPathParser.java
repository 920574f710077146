/*
 * Parses XPath text by pairing the inherited table-driven parser with an XPathLexer built from a
 * stream or reader, or with any supplied SymbolSource. The static tables reach the base class
 * through the getters, and each reduction is passed to the ActionRunner that initActions creates.
 * A syntax error or fatal error ends the parse with a CodedException, while reportError and
 * unrecoveredError do nothing.
 */
package com.tencent.tbs.license.core;

import java.io.InputStream;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Stack;

public class XPathParser extends ParserBase {

    // parse tables
    protected static final short[][] actionTableData =
            ParserBase.unpackFromStrings(new String[] {
                                "",
                                        });
    protected static final short[][] reduceTableData =
            ParserBase.unpackFromStrings(new String[] {
                                "",
                                        });
    protected static final short[][] productionTableData =
            ParserBase.unpackFromStrings(new String[] {
                                "",
                                        });

    @Override
    public short[][] getActionTable() {return actionTableData;}
    @Override
    public short[][] getReduceTable() {return reduceTableData;}
    @Override
    public short[][] getProductionTable() {return productionTableData;}
    @Override
    public int getEOFSymbol() {return 0;}
    @Override
    public int getStartState() {return 1;}
    @Override
    public int getStartProduction() {return 0;}
    @Override
    public int getErrorSymbol() {return 1;}

    public Hashtable bindings;
    ParseContext context;
    ParseSettings settings;
    ParseState state;

    public XPathParser() {super();}

    /**
     * Creates the XPathLexer that reportSyntaxError later casts the scanner back to.
     */
    public XPathParser(InputStream inS) { super(new XPathLexer(inS)); }

        public XPathParser(Reader r) { super(new XPathLexer(r)); symbolNames = null; }

        /**
         * reportSyntaxError casts the scanner to XPathLexer, so a source of any other type fails
         * there with a ClassCastException.
         */
        public XPathParser(SymbolSource scn) { super(scn); }
    public Hashtable symbolNames;

    @Override
    public void reportError(String message, Object info) { 

    }

    // dispatches the reduce action to the action runner
    @Override
    public Symbol doAction(
        int                        act_num,
        com.tencent.tbs.license.core.ParserBase parser,
        Stack                       stack,
        int                        top)
        throws java.lang.Exception
        {
          // Relies on initActions having already set actions, and act_num picks which action
          // ActionRunner runs.
          return actions.runAction(act_num, parser, stack, top);
        }

    protected ActionRunner actions;
    @Override
    protected void initActions() { actions = new ActionRunner(this); } 

    @Override
    public void reportFatalError(String message, Object info) throws CodedException { 
        // Throws at once, so control never returns to the caller that reported the error.
        throw new CodedException("Syntax error during parsing: " + message);
    }

    @Override
    public void unrecoveredError(Symbol cur_token) {

    } 

    @Override
    public void reportSyntaxError(Symbol cur_token) throws CodedException { 
        XPathLexer lexer = (XPathLexer)getScanner();
        // The lexer's position is attached so the caller can find where the bad token was read.
        throw new CodedException("XPath Syntax error: " + cur_token,lexer.getPosition());
    }                                                 

public static void main( String[] args ) {
        try {
            XPathParser p = new XPathParser(System.in);
            // The parse result is discarded, so this entry point only shows whether standard input
            // parses, printing any exception.
            Object ret = p.parse().value;
        }
        catch (Exception e) {
            System.out.println("caught: " + e);
        }
    }
}
