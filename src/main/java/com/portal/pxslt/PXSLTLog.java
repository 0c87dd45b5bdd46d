/*
 * Appends timestamped, severity-tagged lines to one file and filters them by a numeric level,
 * where lower numbers are more severe. The constructor opens the file with FileWriter, replacing
 * any existing contents, and writes a debug line announcing it. Each log overload checks
 * shouldLog, builds the severity and time prefix, writes and flushes. close releases the file.
 */
package com.portal.pxslt;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PXSLTLog {
	private static final String DEFAULT_FILENAME = "pxslt.pinlog";
	public static final int LOG_ERROR = 1;
	public static final int LOG_WARNING = 2;
	public static final int LOG_DEBUG = 3;
	public static final String LOG_ERROR_STR = "Error ";
	public static final String LOG_WARNING_STR = "Warning ";
	public static final String LOG_DEBUG_STR = "Debug ";

	// severity names, indexed by log level - 1
	private String[] sev = null;
	
	private SimpleDateFormat sdf;
	private PrintWriter pw;
	private FileWriter fw;
	private int logLevel;

	public PXSLTLog() throws IOException {
		this(DEFAULT_FILENAME);
	}

	public PXSLTLog(String filename) throws IOException {
		this(filename, LOG_DEBUG);
	}

	/**
	 * sev must be filled, the level set and the date format created before the first log call,
	 * because log indexes sev and getTime uses sdf.
	 */
	public PXSLTLog(String filename, int level) throws IOException {
		sev = new String[3];
		sev[0] = LOG_ERROR_STR;
		sev[1] = LOG_WARNING_STR;
		sev[2] = LOG_DEBUG_STR;
		
		setLogLevel(level);
		this.fw = new FileWriter(filename);
		this.pw = new PrintWriter(this.fw);
		// SSSS pads milliseconds to four digits, so 5 ms prints as 0005.
		sdf = new SimpleDateFormat ("MM/dd/yyyy HH:mm:ss:SSSS");
		log(LOG_DEBUG, "PXSLTLog.PXSLTLog(): opened log file");
	}

	public int getLogLevel() {
		return this.logLevel;
	}

	public void setLogLevel(int level) {
		this.logLevel = level;
	}

	/**
	 * A message passes when its level is at most the configured one: with level 2, errors (1) and
	 * warnings (2) are written and debug (3) is dropped.
	 */
	public boolean shouldLog(int level) {
		if (this.logLevel >= level) {
			return true;
		}
		return false;
	}

	public void log(int level, String msg) {
		if (!shouldLog(level)) {
			return;
		}
		// Once shouldLog passes, the level must be 1 to 3 because sev is indexed by level - 1; a
		// level of 0 passes the check and throws ArrayIndexOutOfBoundsException.
		StringBuffer buf = new StringBuffer(sev[level-1]);
		buf.append(getTime());
		buf.append(": ").append(msg);
		pw.println(buf.toString());
		pw.flush();
	}

	public void log(int level, String msg, String msg2) {
		if (!shouldLog(level)) {
			return;
		}
		StringBuffer buf = new StringBuffer(sev[level-1]);
		buf.append(getTime());
		// msg2 follows msg with no separator.
		buf.append(": ").append(msg).append(msg2);
		pw.println(buf.toString());
		pw.flush();
	}

	public void log(int level, Exception exp) {
		log(level, null, exp);
	}
	
	public void log(int level, String msg, Exception exp) {
		if (!shouldLog(level)) {
			return;
		}
		StringBuffer buf = new StringBuffer(sev[level-1]);
		buf.append(getTime());
		if (msg != null) {
			buf.append(": ").append(msg);
		}
		pw.println(buf.toString());
		exp.printStackTrace(pw);
		pw.println(exp.getMessage());
		pw.flush();
	}
	
	public void log(int level, StringBuffer msg) {
		if (!shouldLog(level)) {
			return ;
		}
		StringBuffer buf = new StringBuffer(sev[level-1]);
		buf.append(getTime()).append(": ");
		pw.print(buf.toString());
		pw.println(msg.toString());
		pw.flush();
	}

	public void close() {
		pw.close();
	}

	private String getTime() {
		Date d = new Date();
		return sdf.format(d);
	}
}
