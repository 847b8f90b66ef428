package toast

import android.content.Context

fun toast(context: Context, msg: String) = ToastUtil.show(context, msg)
