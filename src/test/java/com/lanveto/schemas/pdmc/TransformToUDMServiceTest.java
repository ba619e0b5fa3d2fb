/*
 * Runs PLMXML-to-UDM transformation in two ways and checks the results. The first way sends a
 * request built by request() to the running service through RunningService.client(). The second
 * calls urlTransform of com.lanveto.schemas.tcuni.TransformToUDM directly, with either a file URI
 * or a URL to a local HTTP download servlet. Each test writes the PLMXML from PlmxmlToUdmTest into
 * its own temporary directory, so no test reads another's files.
 */
package com.lanveto.schemas.pdmc;

import static org.junit.jupiter.api.Assertions.*;

import com.lanveto.hwec.plmxml.PlmxmlToUdmTest;
import com.lanveto.udm.schema.udm2.FileCType;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** transformToUDM through the published endpoint (default ITransformer tcuni.TransformToUDM), and its URL input. */
class TransformToUDMServiceTest {
	/**
	 * JUnit fills this with a fresh directory per test. request() always writes in.plmxml here, so
	 * a second call within one test overwrites the first input.
	 */
	@TempDir
	Path dir;

	@Test
	void transformsFile() throws Exception {
		Path out = dir.resolve("out_udm.xml");
		TransformToUDMResponse res = RunningService.client().transformToUDM(request(PlmxmlToUdmTest.PLMXML, out));
		// Fault code 0 is the success code. The output path comes back unchanged as a plain path,
		// and its last segment comes back as the base file name.
		assertEquals(0, res.getFault().getCode());
		FileCType file = res.getUDM().getEntityCollection().getEntity().get(0).getFiles().getFile().get(0);
		assertEquals(out.toString(), file.getFilePath());
		assertEquals("out_udm.xml", file.getBaseFileName());
		assertTrue(new String(Files.readAllBytes(out), "UTF-8").contains("<ItemId>o1</ItemId>"));
	}

	@Test
	void defaultValidatorRefusesSharedFile() throws Exception {
		// Renaming b.prt to a.prt makes the ExternalFile elements ef1 and ef2 point at one file.
		// The default validator rejects this with code 100 and a message naming both elements.
		String plmxml = PlmxmlToUdmTest.PLMXML.replace("'b.prt'", "'a.prt'");
		TransformToUDMResponse res = RunningService.client().transformToUDM(request(plmxml, dir.resolve("out.xml")));
		assertEquals(100, res.getFault().getCode());
		assertEquals("File \"a.prt\" is referenced by PLMXML ExternalFile elements ef1 and ef2.", res.getFault().getMessage());
	}

	@Test
	void transformsUrl() throws Exception {
		RunningService.url();
		Path in = Files.write(dir.resolve("in.plmxml"), PlmxmlToUdmTest.PLMXML.getBytes("UTF-8"));
		GenericResponse res = new com.lanveto.schemas.tcuni.TransformToUDM().urlTransform(in.toUri().toString(), null, "strict");
		assertEquals(0, res.getFault().getCode());
		// The output name comes from the input stem with _udm.xml appended, so in.plmxml becomes
		// in_udm.xml. Parameter 0 holds it as "file:" plus the path, and parameter 1 holds the
		// bare name.
		assertEquals("file:" + dir.resolve("in_udm.xml"), res.getMoreParameters().get(0).getValue());
		assertEquals("in_udm.xml", res.getMoreParameters().get(1).getValue());
		assertTrue(Files.exists(dir.resolve("in_udm.xml")));
	}

	@Test
	void transformsServletUrl() throws Exception {
		RunningService.url();
		Path in = Files.write(dir.resolve("in.plmxml"), PlmxmlToUdmTest.PLMXML.getBytes("UTF-8"));
		// Port 0 lets the system pick a free port on the loopback address. The real port is read
		// back when the servlet URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/fs/HTTPFileDownloadServlet", ex -> {
			// Everything after "file=" in the query is used as a local path. The handler therefore
			// serves in.plmxml when the test appends that path to the URL.
			byte[] body = Files.readAllBytes(Paths.get(ex.getRequestURI().getQuery().substring("file=".length())));
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		try {
			String servlet = "http://127.0.0.1:" + server.getAddress().getPort() + "/fs/HTTPFileDownloadServlet?file=";
			GenericResponse res = new com.lanveto.schemas.tcuni.TransformToUDM().urlTransform(servlet + in, null, "strict");
			assertEquals(0, res.getFault().getCode());
			// For an HTTP input, the output URL keeps the servlet prefix and puts the output path
			// where the input path was.
			assertEquals(servlet + dir.resolve("in_udm.xml"), res.getMoreParameters().get(0).getValue());
		} finally {
			// Stopping in finally frees the port even when an assertion above fails.
			server.stop(0);
		}
	}

	/**
	 * Builds a request whose input and output urlPath values are plain filesystem paths. The
	 * PLMXML text is written to in.plmxml before its path is stored.
	 */
	TransformToUDM request(String plmxml, Path out) throws Exception {
		TransformToUDM req = new TransformToUDM();
		req.setInputFile(new PdmFileResultCType());
		req.getInputFile().setUrlPath(Files.write(dir.resolve("in.plmxml"), plmxml.getBytes("UTF-8")).toString());
		req.setOutputFile(new PdmFileResultCType());
		req.getOutputFile().setUrlPath(out.toString());
		return req;
	}
}
