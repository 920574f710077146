// Stand-in for Luban's CompressionPredicate (top.zibin.luban): decides which paths get compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    /** True when the image at path should be compressed; false returns it as it is. */
    boolean apply(String path);
}
