package util

/** The session's customer, as the screens read it (currentUser.customerId). */
val currentUser: FileHelper
    get() = FileHelper.fileHelper
