/*
 * Counts successive match attempts against a ParseNode and decides each attempt's result from that
 * count. In loose mode every attempt goes to source after it is told the current position. In
 * strict mode the count is first compared with index, and reaching it sets limitReached on context
 * or, when context is null, on runState. Instances chain through next, which only toString walks
 * here.
 */
package com.tencent.tbs.license.core;

public class CounterState {
    public CounterState next = null;
    public int count = 0;
    double index = 0;
    public TokenScanner context;
    public RunState runState;
    public boolean matched = false;
    public ParseNode source;
    public int mode = MODE_LOOSE;
    public static final int MODE_STRICT = 0;
    public static final int MODE_LOOSE = 1;

    /**
     * Increments count before anything else, so reset must run before a new pass. Strict example
     * with index 3: attempts 1 and 2 fall through to source, attempt 3 returns true and sets the
     * flag, and attempt 4 and later return false. With the default index of 0, every strict
     * attempt returns false.
     */
    public final boolean matches(DeltaFile currentFile) {
        this.count++;
        switch (this.mode) {
            case MODE_STRICT:
                // In strict mode only the position equal to the index matches.
                if (index < this.count) {
                    return false;
                }
                if (index == this.count) {
                    if (context != null) {
                        context.limitReached = true;
                    } else {
                        runState.limitReached = true;
                    }
                    return true;
                }
                break;
            case MODE_LOOSE:
                break;
        }
        source.setPosition(count);
        if (source.isPositional()) {
            return source.positionIn(currentFile) == count;
        }
        return source.matches(currentFile);
    }

    public final boolean matchesNext(DeltaFile currentFile) {
        count++;
        source.setPosition(count);
        if (source.isPositional()) {
            return source.positionIn(currentFile) == count;
        }
        return source.matches(currentFile);
    }

    public final void reset(DeltaFile currentFile) {
        this.count = 0;
        source.reset(currentFile);
    }

    @Override
    public final String toString() {
        String ret = "[" + source + "]" ;
        if (this.next == null) {
            return ret;
        }
        return ret + this.next.toString();
    }

    public final boolean isComplete() {
        return this.source.isComplete();
    }

    public final void setLimit(int num) {
        source.setLimit(num);
    }

    public final void setSize(int size) {
        this.source.setSize(size);
    }

    public final void setIndex(double index) throws XmlStateException {
        if (index <= 0) {
            throw new XmlStateException("Invalid index number");
        }
        this.index = index;
    }
}
