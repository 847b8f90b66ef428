package com.galredex.pbook.util.reflect;

/**
 * JSON that could not be read into the bean class (ReflectUtil).
 */
public class ReflectException extends Exception {

	public ReflectException(String message, Throwable cause) {
		super(message, cause);
	}
}
