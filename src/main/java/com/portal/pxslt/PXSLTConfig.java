/*
 * Reads a Java properties file once in the constructor and exposes four trimmed settings: log
 * file, log level, parser name and engine class name. The default file is ./Infranet.properties,
 * relative to the working directory. Load failures are printed and then rethrown.
 */
package com.portal.pxslt;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class PXSLTConfig {

	private static final String LOG_FILE = "infranet.pxslt.logfile";
	private static final String LOG_LEVEL = "infranet.pxslt.loglevel";
	private static final String PARSER = "infranet.pxslt.parser";
	private static final String ENGINE = "infranet.pxslt.engine";
	private static final String DEFAULT_PROPERTIES_FILE = "./Infranet.properties";

	private Properties pxsltProps;
	private String logFile;
	private int logLevel;
	private String parserName;
	private String engineName;

	public PXSLTConfig() throws IOException {
		this(DEFAULT_PROPERTIES_FILE);
	}

	public PXSLTConfig(String propfile) throws IOException {
		try {
			pxsltProps = new Properties();
			try (FileInputStream fin = new FileInputStream(propfile)) {
				pxsltProps.load(fin);
			}
		} catch (IOException ioe) {
			System.out.println("PXSLTConfig():IOException " + ioe.getMessage());
			ioe.printStackTrace();
			throw ioe;
		}
		// All four keys must be present, since a missing one makes getProperty return null and
		// trim throw NullPointerException; the level must parse as an integer, e.g. "3" for debug.
		logFile = pxsltProps.getProperty(LOG_FILE).trim();
		logLevel = Integer.parseInt(pxsltProps.getProperty(LOG_LEVEL).trim());
		parserName = pxsltProps.getProperty(PARSER).trim();
		engineName = pxsltProps.getProperty(ENGINE).trim();
	}

	public String getLogFile() {
		return this.logFile;
	}

	public int getLogLevel() {
		return this.logLevel;
	}

	public String getParserName() {
		return this.parserName;
	}

	public String getEngineName() {
		return this.engineName;
	}
}
