/*
 * Wraps one XSLT engine, chosen by class name at run time, behind input, stylesheet and output
 * setters that forward to that engine. A caller names the engine (constructor or setXSLTEngine),
 * optionally attaches a logger, sets the XML source, stylesheet and output, calls transform, and
 * calls reset before reusing it. The no-argument constructor leaves the engine null, so every
 * forwarding method throws NullPointerException until setXSLTEngine succeeds.
 */
package com.portal.pxslt;

import java.io.InputStream;
import java.io.OutputStream;

import org.w3c.dom.Document;

public class PXMLTransformer {
	private PXSLTEngineIntf engine;
	private PXSLTLog logger;

	public PXMLTransformer() {
	}

	public PXMLTransformer(String engineName) throws PXSLTEngineException {
		setXSLTEngine(engineName);
	}

	/**
	 * Loads the class by its fully qualified name and creates it with its no-argument constructor;
	 * a class that does not implement PXSLTEngineIntf fails the cast with an unchecked
	 * ClassCastException, which is not caught here.
	 */
	public void setXSLTEngine(String engineName) throws PXSLTEngineException {
		try {
			Class engCls = Class.forName(engineName);
			this.engine = (PXSLTEngineIntf) engCls.newInstance();
		}
		catch (ClassNotFoundException cnfe) {
			// The logger can only be attached through setLogger, which needs an engine, so
			// failures while loading the first engine are never logged.
			if (logger != null) {
				logger.log(PXSLTLog.LOG_ERROR, "ClassNotFoundException: "+engineName+" "+cnfe.getMessage());
			}
			throw new PXSLTEngineException("engine not found");
		}
		catch (InstantiationException ie) {
			if (logger != null) {
				logger.log(PXSLTLog.LOG_ERROR, "InstantiationException: "+engineName+" "+ie.getMessage());
			}
			throw new PXSLTEngineException("engine not found");
		}
		catch (IllegalAccessException iae) {
			if (logger != null) {
				logger.log(PXSLTLog.LOG_ERROR, "IllegalAccessException: "+engineName+" "+iae.getMessage());
			}
			throw new PXSLTEngineException("engine not found");
		}
	}

	public void setInputXml(String srcXML) throws PXSLTEngineException {
		engine.setXMLSource(srcXML);
	}

	public void setInputXml(InputStream srcXML) throws PXSLTEngineException {
		engine.setXMLSource(srcXML);
	}

	public void setInputXml(Document srcXML) throws PXSLTEngineException {
		engine.setXMLSource(srcXML);
	}

	public void setOutput(String output) throws PXSLTEngineException {
		engine.setOutput(output);
	}

	public void setOutput(OutputStream output) throws PXSLTEngineException {
		engine.setOutput(output);
	}

	public void setOutput(Document output) throws PXSLTEngineException {
		engine.setOutput(output);
	}

	public void setStyleSheet(String xsl) throws PXSLTEngineException {
		engine.setXSLSource(xsl);
	}

	public void setStyleSheet(InputStream xsl) throws PXSLTEngineException {
		engine.setXSLSource(xsl);
	}

	public void setStyleSheet(Document xsl) throws PXSLTEngineException {
		engine.setXSLSource(xsl);
	}

	public void transform() throws PXSLTEngineException {
		engine.transform();
	}

	public void setParser(String name) throws PXSLTEngineException {
		engine.setParser(name);
	}

	/**
	 * Must be called after an engine is set, because the logger is also handed to the engine.
	 */
	public void setLogger(PXSLTLog log) {
		this.logger = log;
		engine.setLogger(log);
	}

	public void reset() {
		engine.reset();
	}

	// only in case of xslt engines producing dom
	public Document getDOMOutput() {
		return engine.getDOMOutput();
	}

}
