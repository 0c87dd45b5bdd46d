/*
 * Checks the PXSLTLog line format of level word, timestamp, ": " and message, along with level
 * filtering and how exceptions are written. The tests read the log back line by line and match
 * each line against a timestamp pattern.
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

public class PXSLTLogTest {
	/**
	 * Matches two-digit day and month fields, a four-digit year, then hours, minutes, seconds and
	 * a four-digit last field, ending in ": ".
	 */
	private static final String TIME = "\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d:\\d{4}: ";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void writesOnlyLevelsUpToLogLevel() throws Exception {
		File file = tmp.newFile();
		// With threshold LOG_WARNING the debug call is dropped, while the warning and error calls
		// each write one line in call order.
		PXSLTLog log = new PXSLTLog(file.getPath(), PXSLTLog.LOG_WARNING);
		log.log(PXSLTLog.LOG_DEBUG, "hidden");
		log.log(PXSLTLog.LOG_WARNING, "shown");
		log.log(PXSLTLog.LOG_ERROR, "bad");
		List<String> lines = Files.readAllLines(file.toPath());
		assertEquals(2, lines.size());
		assertTrue(lines.get(0), lines.get(0).matches("Warning "+TIME+"shown"));
		assertTrue(lines.get(1), lines.get(1).matches("Error "+TIME+"bad"));
	}

	@Test
	public void joinsTwoMessagesAndWritesTraceBeforeExceptionMessage() throws Exception {
		File file = tmp.newFile();
		// The one-argument constructor logs debug messages too, so its own "opened log file" line
		// is written first.
		PXSLTLog log = new PXSLTLog(file.getPath());
		// The two strings are joined with no separator, giving "onetwo".
		log.log(PXSLTLog.LOG_ERROR, "one", "two");
		// An exception adds its toString line and "\tat" stack frames after the message line, then
		// its bare message as the last line.
		log.log(PXSLTLog.LOG_WARNING, "context", new Exception("boom"));
		List<String> lines = Files.readAllLines(file.toPath());
		assertTrue(lines.get(0), lines.get(0).matches("Debug "+TIME+"PXSLTLog.PXSLTLog\\(\\): opened log file"));
		assertTrue(lines.get(1), lines.get(1).matches("Error "+TIME+"onetwo"));
		assertTrue(lines.get(2), lines.get(2).matches("Warning "+TIME+"context"));
		assertEquals("java.lang.Exception: boom", lines.get(3));
		assertTrue(lines.get(4).startsWith("\tat "));
		assertEquals("boom", lines.get(lines.size()-1));
	}
}
