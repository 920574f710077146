/*
 * Gives a table-driven parser base its action, rule and goto tables, token numbers and error
 * handling, and passes each parseAction call on to a ParserEngine. The engine is built in
 * initEngine, so parseAction relies on that call having run first. Warnings and fatal errors are
 * both logged through ParserSupport.logMessage.
 */
package com.tencent.tbs.license.core;

import java.util.Stack;

public class ParserAdapter extends ParserBase {

    protected static final short[][] actionTable = ParserBase.buildTable(new String[]{""});

    protected static final short[][] ruleTable = ParserBase.buildTable(new String[]{""});

    protected static final short[][] gotoTable = ParserBase.buildTable(new String[]{""});

    /**
     * Stays null until initEngine assigns it; parseAction reads it on every call.
     */
    protected ParserEngine engine;

    public ParserAdapter() {
        super();
    }

    public ParserAdapter(SymbolSource symbolSource) {
        super(symbolSource);
    }

    @Override
    public short[][] getActionTable() {
        return actionTable;
    }

    @Override
    public short[][] getRuleTable() {
        return ruleTable;
    }

    @Override
    public short[][] getGotoTable() {
        return gotoTable;
    }

    @Override
    public Symbol initState() throws Exception {
        return ParserSupport.newSymbol();
    }

    @Override
    public void reset() throws Exception {
        ParserSupport.resetState();
    }

    @Override
    protected void initEngine() {
        this.engine = new ParserEngine(this);
    }

    @Override
    public void warn(String message, Object hint) {
        ParserSupport.logMessage(message);
    }

    @Override
    public void fatal(String message, Object hint) {
        // dumpStack runs before the message is logged, and System.exit(1) then ends the JVM, so
        // this method never returns to its caller.
        dumpStack();
        ParserSupport.logMessage(message);
        System.err.println("");
        System.exit(1);
    }

    @Override
    public Symbol parseAction(int index, ParserBase instance, Stack stack, int i) throws Exception {
        return engine.parseAction(index, instance, stack, i);
    }

    @Override
    public int getEofToken() {
        // The end-of-input, start and recover tokens all use number 0, while the error token is 1.
        return 0;
    }

    @Override
    public int getErrorToken() {
        return 1;
    }

    @Override
    public int getStartToken() {
        return 0;
    }

    @Override
    public int getRecoverToken() {
        return 0;
    }
}
