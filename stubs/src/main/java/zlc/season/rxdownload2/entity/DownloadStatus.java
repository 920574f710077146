// Stand-in for RxDownload2's DownloadStatus (zlc.season.rxdownload2.entity): how far a download has come.
package zlc.season.rxdownload2.entity;

import java.util.Locale;

public class DownloadStatus {
    private final long downloadSize;
    /** Bytes in the whole file, or -1 when the server does not say. */
    private final long totalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        this.downloadSize = downloadSize;
        this.totalSize = totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    /** The total size as "1.23 MB" and the like; "unknown" when the server does not say. */
    public String getFormatTotalSize() {
        if (totalSize < 0) {
            return "unknown";
        }
        if (totalSize < 1024) {
            return totalSize + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = totalSize / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f %s", size, units[unit]);
    }
}
