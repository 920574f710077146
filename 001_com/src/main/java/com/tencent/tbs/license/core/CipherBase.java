package com.tencent.tbs.license.core;

/**
 * A byte-driven state model of one encoding: each byte falls into a class (classTable), the class
 * and the current state give the next state (stateTable, classCount classes a state), and the
 * class of a character's first byte gives its length (charLenTable). The subclasses supply the
 * tables; CodingStateMachine runs them.
 */
public class CipherBase {
    private final PackedTable classTable;
    private final int classCount;
    private final PackedTable stateTable;
    private final int[] charLenTable;
    private final String name;

    public CipherBase(PackedTable classTable, int classCount, PackedTable stateTable, int[] charLenTable, String name) {
        this.classTable = classTable;
        this.classCount = classCount;
        this.stateTable = stateTable;
        this.charLenTable = charLenTable;
        this.name = name;
    }

    public int getClass(byte b) {
        return classTable.unpack(b & 0xFF);
    }

    public int getNextState(int cls, int state) {
        return stateTable.unpack(state * classCount + cls);
    }

    public int getCharLen(int cls) {
        return charLenTable[cls];
    }

    public String getName() {
        return name;
    }
}
