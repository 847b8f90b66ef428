/*
 * Holds three nullable strings and is Serializable, so whole instances can pass through Java
 * serialization.
 */
package com.galredex.pbook.bean.course.scholarship

data class Material(

    val material_id: String?,
    val material_resources: String?,
    val material_type: String?
) : java.io.Serializable
