/*
 * Contract that each XSLT engine implements so PXMLTransformer can load it by name. The XML
 * source, stylesheet and output can each be set as a string, a stream or a DOM Document, and then
 * transform runs. setParser, setLogger and reset configure the engine or clear it between runs,
 * and getDOMOutput yields a result only when output went to a Document.
 */
package com.portal.pxslt;

import java.io.InputStream;
import java.io.OutputStream;

import org.w3c.dom.Document;

public interface PXSLTEngineIntf {

	public void setXMLSource(String xml) throws PXSLTEngineException;
	public void setXMLSource(InputStream xml) throws PXSLTEngineException;
	public void setXMLSource(Document xml) throws PXSLTEngineException;

	public void setXSLSource(String xsl) throws PXSLTEngineException;
	public void setXSLSource(InputStream xsl) throws PXSLTEngineException;
	public void setXSLSource(Document xsl) throws PXSLTEngineException;

	public void setOutput(String output) throws PXSLTEngineException;
	public void setOutput(OutputStream output) throws PXSLTEngineException;
	public void setOutput(Document output) throws PXSLTEngineException;

	public void transform() throws PXSLTEngineException;

	public void setParser(String name) throws PXSLTEngineException;

	public void setLogger(PXSLTLog log);

	public void reset();

	// only xslt engines producing dom
	public Document getDOMOutput();
}
