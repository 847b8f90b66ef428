package util

object DeviceHelper {
    @JvmField
    val instance: PlatformHelper = PlatformHelper
}
