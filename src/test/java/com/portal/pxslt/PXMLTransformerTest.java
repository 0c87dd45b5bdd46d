/*
 * Checks that PXMLTransformer reports a missing engine class and a failing transform as
 * PXSLTEngineException with fixed messages. Once a PXSLTLog is attached through setLogger, the
 * same failures also reach the log file at error level. Each test writes its log into a fresh
 * JUnit temporary folder, so the file starts empty.
 */
package com.portal.pxslt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PXMLTransformerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void unknownEngineIsNotFoundAndLoggedOnceLoggerSet() throws Exception {
		// No logger exists yet at construction, so only the exception message can be checked here.
		PXSLTEngineException e = assertThrows(PXSLTEngineException.class, () -> new PXMLTransformer("no.such.Engine"));
		assertEquals("engine not found", e.getMessage());

		File logFile = tmp.newFile();
		PXMLTransformer trans = new PXMLTransformer(PXSLTEngineXalanImpl.class.getName());
		// The Xalan engine class loads, so construction succeeds and the logger can be attached
		// before the failing call.
		trans.setLogger(new PXSLTLog(logFile.getPath(), PXSLTLog.LOG_ERROR));
		assertThrows(PXSLTEngineException.class, () -> trans.setXSLTEngine("no.such.Engine"));
		String text = Files.readString(logFile.toPath());
		// Expected shape is the level word, a timestamp, then ": ClassNotFoundException: " and the
		// class name; the whole log text is the failure message.
		assertTrue(text, text.startsWith("Error ") && text.contains(": ClassNotFoundException: no.such.Engine"));
	}

	@Test
	public void brokenStyleSheetFailsAndLogsError() throws Exception {
		File logFile = tmp.newFile();
		PXMLTransformer trans = new PXMLTransformer(PXSLTEngineXalanImpl.class.getName());
		trans.setLogger(new PXSLTLog(logFile.getPath(), PXSLTLog.LOG_ERROR));
		trans.setInputXml(new ByteArrayInputStream("<a/>".getBytes()));
		// The select expression '((' is not valid XPath, yet setStyleSheet accepts it; the error
		// only surfaces when transform runs.
		trans.setStyleSheet(new ByteArrayInputStream(("<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
				+ "<xsl:template match='/'><xsl:value-of select='(('/></xsl:template></xsl:stylesheet>").getBytes()));
		trans.setOutput(new ByteArrayOutputStream());
		PXSLTEngineException e = assertThrows(PXSLTEngineException.class, trans::transform);
		assertEquals("xalan: transform()", e.getMessage());
		assertTrue(Files.readString(logFile.toPath()).startsWith("Error "));
	}
}
