/*
 * Plain mutable holder that pairs a step identifier with its name, both nullable.
 */
package com.galredex.pbook.bean.classmanage

class StepTaskInfo {
    var stepId: String? = null
    var stepName: String? = null
}
