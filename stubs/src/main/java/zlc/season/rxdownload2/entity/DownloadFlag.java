// Stand-in for RxDownload2's DownloadFlag (zlc.season.rxdownload2.entity): the states a download reports.
package zlc.season.rxdownload2.entity;

public final class DownloadFlag {
    public static final int STARTED = 9990;
    public static final int COMPLETED = 9995;
    public static final int FAILED = 9996;

    private DownloadFlag() {
    }
}
