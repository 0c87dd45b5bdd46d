/*
 * Runs PXSLTest as a separate JVM in a temporary folder that holds Infranet.properties, the input
 * XML and the stylesheet. It then checks that all six numbered output files contain the transform
 * result and that the configured log level keeps debug lines out. A wrong argument count must
 * print the usage line and exit with status 1.
 */
package com.portal.pxslt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PXSLTestTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	// Runs PXSLTest as its own process in the temporary folder and returns what it printed.
	private String run(int exitCode, String... args) throws Exception {
		// Uses the test JVM's java binary and classpath, so PXSLTest and the Xalan and Xerces
		// classes resolve in the child process.
		List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home")+"/bin/java",
				"-cp", System.getProperty("java.class.path"), PXSLTest.class.getName()));
		cmd.addAll(Arrays.asList(args));
		// Relative names resolve inside the temporary folder, and stderr is merged so usage text
		// is captured whichever stream it uses.
		Process p = new ProcessBuilder(cmd).directory(tmp.getRoot()).redirectErrorStream(true).start();
		// Output is read to the end before waitFor, so the child cannot block on a full pipe.
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(out, exitCode, p.waitFor());
		return out;
	}

	@Test
	public void writesSixOutputsAndLogsAtConfiguredLevel() throws Exception {
		File dir = tmp.getRoot();
		Files.writeString(new File(dir, "Infranet.properties").toPath(),
				"infranet.pxslt.logfile=run.pinlog\ninfranet.pxslt.loglevel=1\n"
				+ "infranet.pxslt.parser=org.apache.xerces.parsers.DOMParser\n"
				+ "infranet.pxslt.engine=com.portal.pxslt.PXSLTEngineXalanImpl\n");
		// The stylesheet sums the n elements, so 2 + 5 gives <sum>7</sum>.
		Files.writeString(new File(dir, "in.xml").toPath(), "<list><n>2</n><n>5</n></list>");
		Files.writeString(new File(dir, "ss.xsl").toPath(),
				"<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>"
				+ "<xsl:template match='/'><sum><xsl:value-of select='sum(list/n)'/></sum></xsl:template>"
				+ "</xsl:stylesheet>");
		// The third argument is the base name, and results land in out.test1 through out.test6.
		run(0, "in.xml", "ss.xsl", "out");
		for (int i = 1; i <= 6; i++) {
			String result = Files.readString(new File(dir, "out.test"+i).toPath());
			assertTrue("test"+i+": "+result, result.contains("<sum>7</sum>"));
		}
		assertFalse(Files.readString(new File(dir, "run.pinlog").toPath()).contains("Debug"));
	}

	@Test
	public void wrongArgumentCountPrintsUsageAndExits1() throws Exception {
		// Passing one argument instead of three triggers the usage message.
		assertEquals("args: xmlfile ss outfile", run(1, "in.xml").trim());
	}
}
