package com.galredex.pbook.bean.classmanage

/*
"codename": "北京", //名称
"codepic": "", //图片
"codevalue": "110000", //值
"columnname": "", //列名
"hotspot": "", //热点
"tablename": "" //表名
*/

data class TabInfo(
    val codename: String,
    val codepic: Any,
    val codevalue: String,
    val columnname: Any,
    val hotspot: String,
    val tablename: Any
)
