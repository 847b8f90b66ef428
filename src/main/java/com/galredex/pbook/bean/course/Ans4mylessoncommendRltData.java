/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.galredex.pbook.bean.course;

public class Ans4mylessoncommendRltData {

}
