/*
 * Runs transformations through the standard JAXP TransformerFactory, storing the XML source,
 * stylesheet source and result as they are set and combining them in transform. String arguments
 * are system IDs (a file path or URI), not XML text, so setXMLSource("a.xml") reads the file
 * a.xml. A Document output is also kept so getDOMOutput can hand it back after the run. reset
 * nulls all stored state so the instance can be configured again.
 */
package com.portal.pxslt;

import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

public class PXSLTEngineXalanImpl implements PXSLTEngineIntf {

	private Source xslSource = null;
	private Source xmlSource = null;
	private Result xmlResult = null;
	private PXSLTLog logger = null;
	private boolean domInput = false;
	private Document dom = null;

	public PXSLTEngineXalanImpl() {
		domInput = false;
	}

	public void setXMLSource(String xml) throws PXSLTEngineException {
		xmlSource = new StreamSource(xml);
	}

	public void setXMLSource(InputStream xml) throws PXSLTEngineException {
		xmlSource = new StreamSource(xml);
	}

	public void setXMLSource(Document xml) throws PXSLTEngineException {
		xmlSource = new DOMSource(xml);
		domInput = true;
	}

	public void setXSLSource(String xsl) throws PXSLTEngineException {
		xslSource = new StreamSource(xsl);
	}

	public void setXSLSource(InputStream xsl) throws PXSLTEngineException {
		xslSource = new StreamSource(xsl);
	}

	public void setXSLSource(Document xsl) throws PXSLTEngineException {
		xslSource = new DOMSource(xsl);
		domInput = true;
	}

	public void setOutput(String output) throws PXSLTEngineException {
		xmlResult = new StreamResult(output);
	}

	public void setOutput(OutputStream output) throws PXSLTEngineException {
		xmlResult = new StreamResult(output);
	}

	public void setOutput(Document output) throws PXSLTEngineException {
		xmlResult = new DOMResult(output);
		// Kept so getDOMOutput can return the filled document; reset clears it.
		dom = output;
	}
	
	public void transform() throws PXSLTEngineException {
		try {
			// A new factory and compiled stylesheet are built on every call, so nothing is cached
			// between transforms.
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer t = tf.newTransformer(xslSource);
			t.transform(xmlSource, xmlResult);
			if (logger != null) {
				logger.log(PXSLTLog.LOG_DEBUG, "Transformation succeeds!");
			}
		} catch (TransformerConfigurationException tfe) {
			if (logger != null) {
				logger.log(PXSLTLog.LOG_ERROR, "TransformationConfigurationException in "+tfe.getMessage());
			}
			throw new PXSLTEngineException("xalan: transform()");
		} catch (TransformerException tfe) {
			if (logger != null) {
				logger.log(PXSLTLog.LOG_ERROR, "TransformationException in "+tfe.getMessage());
			}
			throw new PXSLTEngineException("xalan: transform()");
		}
	}

	/**
	 * The name is ignored; parsing is left to whatever the JAXP factory uses.
	 */
	public void setParser(String name) {
		// do nothing
	}

	public void setLogger(PXSLTLog logger) {
		this.logger = logger;
	}

	public void reset() {
		xmlSource = null;
		xslSource = null;
		xmlResult = null;
		domInput = false;
		dom = null;
	}

	// only if DOM
	public Document getDOMOutput() {
		// Returns the last Document given to setOutput since construction or reset, or null if
		// none; a later stream setOutput does not clear it.
		return dom;
	}
	
}
