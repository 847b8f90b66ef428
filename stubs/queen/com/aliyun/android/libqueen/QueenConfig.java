// Stand-in for Aliyun Queen beauty engine (outside service, not served): the engine's settings; the engine
// is not there.
package com.aliyun.android.libqueen;

public class QueenConfig {
}
