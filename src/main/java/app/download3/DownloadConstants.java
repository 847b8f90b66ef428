package app.download3;

/**
 * 下载模块的常量定义。
 * <p>包含任务数、任务状态、广播 Action 等常量。</p>
 */
public interface DownloadConstants {

    /** 最大下载任务数 */
    int MAX_TASK_COUNT = 10;

    /** 任务状态：等待 */
    int STATE_WAITING = 1;

    /** 任务状态：下载中 */
    int STATE_DOWNLOADING = 2;

    /** 任务状态：暂停 */
    int STATE_PAUSED = 3;

    /** 任务状态：完成 */
    int STATE_FINISHED = 4;

    /** 课程 ID 的 Intent 广播 Extra 键 */
    String KEY_LESSON_ID = "KEY_LESSONID";

    /** 课程下载百分比的 Intent 广播 Extra 键 */
    String KEY_LESSON_PERCENT = "KEY_LESSONID_Percent";

    /** 广播 Action：等待下载 */
    String ACTION_WAIT_DOWNLOAD = "Broadcast_UI_WaitDownLoad";

    /** 广播 Action：正在下载 */
    String ACTION_DOWNLOADING = "Broadcast_UI_DownLoading";

    /** 广播 Action：暂停下载 */
    String ACTION_PAUSE_DOWNLOAD = "Broadcast_UI_PauseDownLoad";

    /** 广播 Action：下载完成 */
    String ACTION_FINISH_DOWNLOAD = "Broadcast_UI_Finish_DownLoad";

    /** 广播 Action：下载异常 */
    String ACTION_DOWNLOAD_ERROR = "Broadcast_UI_Error_DownLoad";

    /** 广播 Action：网络不可用 */
    String ACTION_NET_UNAVAILABLE = "Broadcast_Service_Net_NO";

}
