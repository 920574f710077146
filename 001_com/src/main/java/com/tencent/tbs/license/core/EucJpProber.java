/*
 * Feeds bytes one at a time through a coding state tracker and reports whether the input fits the
 * charset named by CipherMode.EUC_JP. Tracker state 1 ends detection as NOT_ME and state 2 ends it
 * as FOUND_IT. State 0 marks a finished character, which is passed to both analysis objects, and
 * confidence is the higher of their two scores. Tracker, analysers and state carry across
 * handleData calls, so reset must run before a new input.
 */
package com.tencent.tbs.license.core;

import java.util.Arrays;

public class EucJpProber extends CharsetProber {
    private static final CipherBase CODING_MACHINE = new EucJpStateMachine2();
    private CodingStateTracker codingTracker = new CodingStateTracker(CODING_MACHINE);
    private EucJpCharDecoder sjisAnalysis = new EucJpCharDecoder();
    private EucJpDistributionAnalysis eucJpAnalysis = new EucJpDistributionAnalysis();
    /**
     * Slot 0 keeps the last byte of the previous buffer, so a character whose second byte opens
     * the next buffer can be handed over as one two-byte array.
     */
    private byte[] lastBytes = new byte[2];
    private ProbeState state;

    public EucJpProber() {
        reset();
    }

    @Override
    public String getCharsetName() {
        return CipherMode.EUC_JP;
    }

    @Override
    public float getConfidence() {
        return Math.max(this.sjisAnalysis.getConfidence(), this.eucJpAnalysis.getConfidence());
    }

    @Override
    public ProbeState getState() {
        return this.state;
    }

    @Override
    public void reset() {
        this.codingTracker.reset();
        this.state = ProbeState.DETECTING;
        this.sjisAnalysis.reset();
        this.eucJpAnalysis.reset();
        Arrays.fill(this.lastBytes, (byte) 0);
    }

    @Override
    public ProbeState handleData(byte[] buf, int offset, int length) {
        int max = offset + length;
        int i = offset;
        while (i < max) {
            int codingState = this.codingTracker.nextState(buf[i]);
            if (codingState == 1) {
                this.state = ProbeState.NOT_ME;
                break;
            }
            if (codingState == 2) {
                this.state = ProbeState.FOUND_IT;
                break;
            }
            if (codingState == 0) {
                int charLen = this.codingTracker.getCurrentCharLen();
                if (i == offset) {
                    // The character started in the previous buffer; its first byte is kept in lastBytes.
                    this.lastBytes[1] = buf[offset];
                    this.sjisAnalysis.handleChar(this.lastBytes, 0, charLen);
                    this.eucJpAnalysis.handleChar(this.lastBytes, 0, charLen);
                } else {
                    // The character is passed starting one byte before the byte that completed it.
                    this.sjisAnalysis.handleChar(buf, i - 1, charLen);
                    this.eucJpAnalysis.handleChar(buf, i - 1, charLen);
                }
            }
            i++;
        }
        this.lastBytes[0] = buf[max - 1];
        // Only a still-detecting prober is promoted, so NOT_ME or FOUND_IT from the loop is never
        // overwritten. For example, scores of 0.97 and 0.40 give 0.97, which is above 0.95.
        if (this.state == ProbeState.DETECTING && this.sjisAnalysis.hasEnoughData() && getConfidence() > 0.95f) {
            this.state = ProbeState.FOUND_IT;
        }
        return this.state;
    }

    @Override
    public void close() {
    }
}
