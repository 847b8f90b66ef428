// Stand-in for Luban (not served from Maven Central): decides whether a picture is compressed or passed through as it is.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
