package com.pribetra.plugin.exception;

/** No source could give the device's id. */
public class IdUnavailableException extends Exception {
	public IdUnavailableException() {
		super("no device id available");
	}
}
