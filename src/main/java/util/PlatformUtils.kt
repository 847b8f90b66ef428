package util

object PlatformUtils {
    val platformHelper: PlatformHelper = PlatformHelper
}
