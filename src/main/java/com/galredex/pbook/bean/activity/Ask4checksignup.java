/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.galredex.pbook.bean.activity;

public class Ask4checksignup {

}
