// Stand-in for Aliyun Queen beauty engine (outside service, not served): a GL texture of the engine; the
// engine is not there.
package com.aliyun.android.libqueen;

public class Texture2D {
}
