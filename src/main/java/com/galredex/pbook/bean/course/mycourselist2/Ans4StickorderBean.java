package com.galredex.pbook.bean.course.mycourselist2;

import com.galredex.pbook.bean.Response;

/** [更新是否置顶答复]<br/> */
public class Ans4StickorderBean extends Response {
}
