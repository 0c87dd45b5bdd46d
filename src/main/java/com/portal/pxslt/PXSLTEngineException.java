/*
 * Checked exception the engine operations throw, carrying only a message.
 */
package com.portal.pxslt;

public class PXSLTEngineException extends Exception {

	public PXSLTEngineException() {
		super();
	}

	public PXSLTEngineException(String s) {
		super(s);
	}
}
