package com.galredex.pbook.util;

/**
 * The byte and DES helpers of CommonUtils (intToBytes, longToBytes, desEncrypt) under the name
 * these screens use.
 */
public class EncryptUtil extends CommonUtils {
}
