package com.tencent.tbs.license.core;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A find over a sheet's cells. The cursor keeps the text looked for, the block and row the search
 * has reached, and the cells found so far, so that a search can go on block after block.
 */
public class SheetSearch {

    public static class Cursor {
        private final String query;
        private int blockIndex = -1;
        int nextRow = -1;
        private boolean finished;
        public final ArrayList<CellRef> found = new ArrayList<CellRef>();

        public Cursor(String query) {
            this.query = query == null ? "" : query.toLowerCase(Locale.ROOT);
        }

        public int getBlockIndex() {
            return blockIndex;
        }

        void setBlockIndex(int blockIndex) {
            this.blockIndex = blockIndex;
        }

        boolean matches(String text) {
            return text != null && !query.isEmpty() && text.toLowerCase(Locale.ROOT).contains(query);
        }

        public void finish() {
            finished = true;
        }

        public boolean isFinished() {
            return finished;
        }
    }
}
