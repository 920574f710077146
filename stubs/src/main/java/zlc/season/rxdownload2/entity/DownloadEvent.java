// Stand-in for RxDownload2's DownloadEvent (zlc.season.rxdownload2.entity): a state change of one download.
package zlc.season.rxdownload2.entity;

public class DownloadEvent {
    private final int flag;

    public DownloadEvent(int flag) {
        this.flag = flag;
    }

    /** One of the DownloadFlag values. */
    public int getFlag() {
        return flag;
    }
}
