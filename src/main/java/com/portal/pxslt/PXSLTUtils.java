/*
 * Static helpers that parse XML into a DOM Document with the Xerces DOMParser and write SAX parse
 * errors to the log.
 */
package com.portal.pxslt;

import java.io.IOException;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PXSLTUtils {

	private PXSLTUtils() {
		// can't instantiate
	}

	public static Document buildDOM(String location, PXSLTLog logger) {
		DOMParser dp = new DOMParser();
		// Parse errors are logged rather than thrown, and the parser's document is returned
		// anyway, so callers get no exception on failure; the logger must be non-null whenever an
		// error occurs.
		try {
			dp.parse(location);
		} catch (SAXException saxe) {
			logger.log(PXSLTLog.LOG_ERROR, "SAXException: "+saxe.getMessage());
		} catch (IOException ioe) {
			logger.log(PXSLTLog.LOG_ERROR, "IOException: "+ioe.getMessage());
		}
		return dp.getDocument();
	}

	public static Document buildDOM(InputSource location, PXSLTLog logger) {
		DOMParser dp = new DOMParser();
		try {
			dp.parse(location);
		} catch (SAXException saxe) {
			logger.log(PXSLTLog.LOG_ERROR, "SAXException: "+saxe.getMessage());
		} catch (IOException ioe) {
			logger.log(PXSLTLog.LOG_ERROR, "IOException: "+ioe.getMessage());
		}
		return dp.getDocument();
	}

	public static void printSAXParseException(SAXParseException spe, PXSLTLog logger) {
		String sys = spe.getSystemId();
		int line = spe.getLineNumber();
		String msg = "";
		if (sys != null) {
			msg += sys+":";
		}
		if (line >= 0) {
			msg+= line+":";
		}
		if (sys != null || line >= 0) {
			msg+=" ";
		}
		msg+=spe.getMessage();
		logger.log(PXSLTLog.LOG_ERROR, msg);
	}
}
