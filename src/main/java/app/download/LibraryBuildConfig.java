package app.download;

/**
 * Compile-time constants are inlined into their callers, so changing a value here requires
 * recompiling those callers.
 */
public final class LibraryBuildConfig {

  /** The package name of the library. */
  public static final String PACKAGE_NAME = "com.lzy.okserver";

  /** The build type, for example "debug" or "release". */
  public static final String BUILD_TYPE = "release";

  /** The library's version code. */
  public static final int VERSION_CODE = 29;

  /** The library's version name. */
  public static final String VERSION_NAME = "2.0.5";

  public static final boolean DEBUG = false;

  /**
   * The flavor, for example "demo" or "full".
   */
  public static final String FLAVOR = "";
}
