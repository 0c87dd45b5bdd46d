/*
 * Command-line check of the transformer that runs one XML file and stylesheet through six
 * combinations of file-name, DOM and stream inputs and outputs. Settings come from
 * ./Infranet.properties through PXSLTConfig, which names the engine class, log file, level and
 * parser. Each case writes to the output name plus a suffix from .test1 to .test6 and ends with
 * reset, so its sources and result do not carry into the next case. Any exception stops the
 * remaining cases.
 */
package com.portal.pxslt;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;

public class PXSLTest {

	public static void main(String[] argv) {
		PXSLTLog logger = null;

		// Exits with status 1 unless given exactly three arguments: XML file, stylesheet and
		// output base name.
		if (argv.length != 3) {
			System.out.println("args: xmlfile ss outfile");
			System.exit(1);
		}

		// If the config or logger fails, the catch only reports it and main returns normally.
		try {
			PXSLTConfig pconfig = new PXSLTConfig();
			// The engine is created before the logger exists, so the catch below reports an
			// engine-loading failure on standard output.
			PXMLTransformer trans = new PXMLTransformer(pconfig.getEngineName());

			logger = new PXSLTLog(pconfig.getLogFile(), pconfig.getLogLevel());
			// setLogger forwards to the engine, so it must come after the transformer has one.
			trans.setLogger(logger);
			// The Xalan engine ignores the parser name.
			trans.setParser(pconfig.getParserName());

			// -----------------------------------------------------------------------------------
			logger.log(PXSLTLog.LOG_DEBUG, "Test1 - file file file");
			trans.setInputXml(argv[0]);
			trans.setStyleSheet(argv[1]);
			trans.setOutput(argv[2]+".test1");
			trans.transform();
			trans.reset();
			logger.log(PXSLTLog.LOG_DEBUG, "Test1 - end");

			// -----------------------------------------------------------------------------------
			logger.log(PXSLTLog.LOG_DEBUG, "Test2 - dom file file");
			// buildDOM parses the file into a Document, so the engine gets a DOMSource instead of
			// a file path.
			trans.setInputXml(PXSLTUtils.buildDOM(argv[0], logger));
			trans.setStyleSheet(argv[1]);
			trans.setOutput(argv[2]+".test2");
			trans.transform();
			trans.reset();
			logger.log(PXSLTLog.LOG_DEBUG, "Test2 - end");

			// -----------------------------------------------------------------------------------
			logger.log(PXSLTLog.LOG_DEBUG, "Test3 - file dom file");
			trans.setInputXml(argv[0]);
			trans.setStyleSheet(PXSLTUtils.buildDOM(argv[1], logger));
			trans.setOutput(argv[2]+".test3");
			trans.transform();
			trans.reset();
			logger.log(PXSLTLog.LOG_DEBUG, "Test3 - end");

			// -----------------------------------------------------------------------------------
			logger.log(PXSLTLog.LOG_DEBUG, "Test4 - file file dom");
			trans.setInputXml(argv[0]);
			trans.setStyleSheet(argv[1]);
			// An empty Document receives the result; it is read back through getDOMOutput and
			// serialized to the .test4 file with the default output format.
			trans.setOutput(new DocumentImpl());
			trans.transform();
			Document domOutput1 = trans.getDOMOutput();
			FileWriter fw1 = new FileWriter(argv[2]+".test4");
			XMLSerializer ser1 = new XMLSerializer(fw1, new OutputFormat());
			ser1.serialize(domOutput1);
			fw1.close();
			trans.reset();
			logger.log(PXSLTLog.LOG_DEBUG, "Test4 - end");

			// -----------------------------------------------------------------------------------
			logger.log(PXSLTLog.LOG_DEBUG, "Test5 - dom dom dom");
			trans.setInputXml(PXSLTUtils.buildDOM(argv[0], logger));
			trans.setStyleSheet(PXSLTUtils.buildDOM(argv[1], logger));
			trans.setOutput(new DocumentImpl());
			trans.transform();
			Document domOutput2 = trans.getDOMOutput();
			FileWriter fw2 = new FileWriter(argv[2]+".test5");
			XMLSerializer ser2 = new XMLSerializer(fw2, new OutputFormat());
			ser2.serialize(domOutput2);
			fw2.close();
			trans.reset();
			logger.log(PXSLTLog.LOG_DEBUG, "Test5 - end");

			// -----------------------------------------------------------------------------------
			logger.log(PXSLTLog.LOG_DEBUG, "Test6 - is is os");
			// The streams are opened here and closed only after transform returns, since the
			// engine reads and writes them during the run.
			FileInputStream xmlIn = new FileInputStream(argv[0]);
			trans.setInputXml(xmlIn);
			FileInputStream xslIn = new FileInputStream(argv[1]);
			trans.setStyleSheet(xslIn);
			FileOutputStream out = new FileOutputStream(argv[2]+".test6");
			trans.setOutput(out);
			trans.transform();
			xmlIn.close();
			xslIn.close();
			out.close();
			trans.reset();
			logger.log(PXSLTLog.LOG_DEBUG, "Test6 - end");
			
		} catch (PXSLTEngineException pee) {
			if (logger != null) {
				logger.log(PXSLTLog.LOG_ERROR, "PXSLTEngineException: "+pee.getMessage());
			} else {
				System.out.println("PXSLTEngineException: "+pee.getMessage());
			}
		} catch (IOException ioe) {
			if (logger != null) {
				logger.log(PXSLTLog.LOG_ERROR, "IOException: "+ioe.getMessage());
			} else {
				System.out.println("IOException: "+ioe.getMessage());
			}
		}
	}
}
