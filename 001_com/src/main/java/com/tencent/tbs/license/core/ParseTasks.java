package com.tencent.tbs.license.core;

/**
 * The parse jobs a sheet hands the book loader to run later on its parse thread.
 */
public final class ParseTasks {
    private ParseTasks() {
    }

    /** Loads a sheet's drawings. */
    public static class DrawingTask implements Runnable {
        private final SheetProvider sheet;

        public DrawingTask(SheetProvider sheet) {
            this.sheet = sheet;
        }

        @Override
        public void run() {
            try {
                sheet.onParse(ParseJob.Type.DRAWING, null);
            } catch (ConvertException e) {
                e.printStackTrace();
            }
        }
    }
}
