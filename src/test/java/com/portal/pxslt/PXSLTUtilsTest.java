/*
 * Checks that PXSLTUtils.buildDOM parses a file path into a DOM Document and records a malformed
 * file in the log instead of throwing. It also checks that printSAXParseException prefixes the
 * system id and line number only when both are known.
 */
package com.portal.pxslt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xml.sax.SAXParseException;

public class PXSLTUtilsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void buildDOMReturnsDocumentAndLogsMalformedFile() throws Exception {
		File logFile = tmp.newFile();
		PXSLTLog log = new PXSLTLog(logFile.getPath(), PXSLTLog.LOG_ERROR);
		File good = tmp.newFile();
		Files.writeString(good.toPath(), "<a><b/></a>");
		assertEquals("b", PXSLTUtils.buildDOM(good.getPath(), log).getDocumentElement().getFirstChild().getNodeName());
		// A clean parse writes nothing at error level, so the log stays at zero bytes.
		assertEquals(0, logFile.length());

		File bad = tmp.newFile();
		Files.writeString(bad.toPath(), "<a>");
		// No exception is expected here and the result is ignored; the failure shows only as a ":
		// SAXException: " entry.
		PXSLTUtils.buildDOM(bad.getPath(), log);
		assertTrue(Files.readString(logFile.toPath()).contains(": SAXException: "));
	}

	@Test
	public void printSAXParseExceptionPrefixesSystemIdAndLineWhenKnown() throws Exception {
		File logFile = tmp.newFile();
		PXSLTLog log = new PXSLTLog(logFile.getPath(), PXSLTLog.LOG_ERROR);
		PXSLTUtils.printSAXParseException(new SAXParseException("msg", null, "a.xml", 12, 3), log);
		// A null system id and line -1 leave the bare message.
		PXSLTUtils.printSAXParseException(new SAXParseException("msg", null, null, -1, -1), log);
		List<String> lines = Files.readAllLines(logFile.toPath());
		// the time has no ": ", so the message starts after the first one
		assertEquals("a.xml:12: msg", lines.get(0).substring(lines.get(0).indexOf(": ")+2));
		assertEquals("msg", lines.get(1).substring(lines.get(1).indexOf(": ")+2));
	}
}
