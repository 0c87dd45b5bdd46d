/*
 * Checks that PXSLTConfig loads the four infranet.pxslt keys from a properties file named by path,
 * trims their values and parses the log level to an int. A path to a missing file must raise
 * IOException.
 */
package com.portal.pxslt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PXSLTConfigTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void readsFourKeysTrimmed() throws Exception {
		File props = tmp.newFile();
		// Each value ends in a space, which the getters must not return; "2 " must still parse as
		// 2.
		Files.writeString(props.toPath(), "infranet.pxslt.logfile = a.pinlog \ninfranet.pxslt.loglevel = 2 \n"
				+ "infranet.pxslt.parser = some.Parser \ninfranet.pxslt.engine = some.Engine \n");
		PXSLTConfig config = new PXSLTConfig(props.getPath());
		assertEquals("a.pinlog", config.getLogFile());
		assertEquals(2, config.getLogLevel());
		assertEquals("some.Parser", config.getParserName());
		assertEquals("some.Engine", config.getEngineName());
	}

	@Test
	public void missingFileGivesIOException() {
		// The file is never created, so only the path exists.
		assertThrows(IOException.class, () -> new PXSLTConfig(new File(tmp.getRoot(), "none.properties").getPath()));
	}
}
