/*
 * Translates and validates small PLMXML documents end to end and checks the UDM output by entity
 * id. Each input is written into a per-test temp folder, and the UDM output is read back with
 * JAXB. A class-level setup points the static ConfigReader at a config folder: one already loaded
 * in this JVM, or else a temp copy of the shipped folder, which this class initialises and later
 * resets. Translation runs through PlmxmlToUdm.main and TransformFile, which return faults in the
 * response. Validation runs through ValidatePlmxml.main, whose result is only printed, so validate
 * captures standard output.
 */
package com.lanveto.hwec.plmxml;

import static org.junit.jupiter.api.Assertions.*;

import com.lanveto.hwec.common.PDMConnErrorHandler;
import com.lanveto.hwec.config.ConfigReader;
import com.lanveto.hwec.ext.impl.PDMLiveUpdateUdm;
import com.lanveto.hwec.ext.impl.ValidatePlmxml;
import com.lanveto.schemas.pdmc.FaultInfo;
import com.lanveto.udm.schema.udm2.ItemCType;
import com.lanveto.udm.schema.udm2.PartCType;
import com.lanveto.udm.schema.udm2.UDMCType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The PLMXML to UDM translations run from their mains. The config readers are static singletons that keep the first config
 * folder they are given: if the service (or another test) has set one up, these tests use it; otherwise they use a
 * copy of the shipped folder (same content) and release it afterwards.
 */
public class PlmxmlToUdmTest {
	/**
	 * A two-level assembly: occurrence o1 (revision pr1) has child o2 (revision pr2), and each
	 * revision links one UGMASTER dataset holding one prt file. A full translation therefore gives
	 * 8 entities: 2 occurrences, 2 revisions, 2 datasets and 2 files. Tests build faulty variants
	 * with String.replace on exact substrings of this text, so changing its quoting or spacing
	 * silently turns those replacements into no-ops.
	 */
	public static final String PLMXML = "<PLMXML xmlns='http://www.plmxml.org/Schemas/PLMXMLSchema'><Header id='h1'/>"
		+ "<ProductView id='pv1' rootRefs='o1'><Occurrence id='o1' instancedRef='#pr1' occurrenceRefs='o2'/>"
		+ "<Occurrence id='o2' instancedRef='#pr2' parentRef='#o1'/></ProductView>"
		+ "<ProductRevision id='pr1' name='Assembly'><AssociatedDataSet id='ad1' dataSetRef='#ds1'/></ProductRevision>"
		+ "<ProductRevision id='pr2' name='Bracket'><AssociatedDataSet id='ad2' dataSetRef='#ds2'/></ProductRevision>"
		+ "<DataSet id='ds1' type='UGMASTER' memberRefs='#ef1'/><DataSet id='ds2' type='UGMASTER' memberRefs='#ef2'/>"
		+ "<ExternalFile id='ef1' locationRef='a.prt' format='prt'/><ExternalFile id='ef2' locationRef='b.prt' format='prt'/>"
		+ "</PLMXML>";
	static String cfg;
	/**
	 * True only when this class initialised ConfigReader itself, so release resets its own setup
	 * and leaves alone one installed by the service or another test.
	 */
	static boolean ownConfig;

	/**
	 * An instance field, so JUnit gives each test its own folder and tests can reuse names like
	 * in.plmxml and out.xml.
	 */
	@TempDir
	Path dir;

	@BeforeAll
	static void config(@TempDir Path tmp) throws Exception {
		// Set before the early return, so both paths run with the same home and platform; the
		// relative altair_home folder resolves against the working directory.
		System.setProperty("ALTAIR_HOME", Paths.get("altair_home").toAbsolutePath().toString());
		System.setProperty("PLATFORM", "linux64");
		if (ConfigReader.m_pdmSysConfigFile != null) {
			cfg = ConfigReader.m_pdmSysConfigFile.getParent();
			return;
		}
		Path shipped = Paths.get("altair_home/javaapps/linux64/pdmconnector_server/config");
		// Files.walk lists the root first and each folder before its contents, so Files.copy
		// creates every directory (empty) before copying files into it. The root relativizes to an
		// empty path and so maps onto tmp/config itself.
		try (Stream<Path> files = Files.walk(shipped)) {
			// Casting the method reference to Iterable allows a for-each loop, in which Files.copy
			// may throw its checked IOException; a forEach lambda could not throw it.
			for (Path p : (Iterable<Path>) files::iterator) {
				Files.copy(p, tmp.resolve("config").resolve(shipped.relativize(p).toString()));
			}
		}
		cfg = tmp.resolve("config").toString();
		ownConfig = true;
		ConfigReader.m_pdmBomOutputDir = tmp.resolve("bomoutput").toString();
		ConfigReader.initPDMConnConfig(cfg);
	}

	@AfterAll
	static void release() {
		if (ownConfig) {
			ConfigReader.reset();
		}
	}

	@Test
	void translatesStructureWithFiles() throws Exception {
		File out = dir.resolve("out.xml").toFile();
		PlmxmlToUdm.main(new String[] { write("in.plmxml", PLMXML), out.getPath(), "strict", cfg });

		UDMCType udm = read(out);
		// rootRefs makes o1 the only root, and o1 becomes a part whose prototype is pr1.
		// Occurrence, dataset and file links become child references, and the file path comes from
		// locationRef.
		assertEquals("[o1]", udm.getRootEntities().getItemId().toString());
		Map<String, ItemCType> byId = byId(udm);
		assertEquals("pr1", ((PartCType) byId.get("o1")).getPrototypeRefId());
		assertEquals("o2", byId.get("o1").getChildren().getChild().get(0).getRefId());
		assertEquals("Bracket", byId.get("pr2").getDisplayName());
		assertEquals("ds2", byId.get("pr2").getChildren().getChild().get(0).getRefId());
		assertEquals("ef2", byId.get("ds2").getChildren().getChild().get(0).getRefId());
		assertEquals("b.prt", byId.get("ef2").getFiles().getFile().get(0).getFilePath());
	}

	@Test
	void validatesThenTranslates() throws Exception {
		File out = dir.resolve("out.xml").toFile();
		assertTrue(validate(write("in.plmxml", PLMXML), out).contains("Response error code: 0"));
		assertEquals(8, byId(read(out)).size());
	}

	@Test
	void otherInputsAndErrors() throws Exception {
		// Without a ProductView there is no structure, so each ProductRevision becomes an entity
		// on its own; the TreeMap orders the keys as [p1, p2].
		String noRoot = "<PLMXML xmlns='http://www.plmxml.org/Schemas/PLMXMLSchema'><Header id='h1'/>"
			+ "<ProductRevision id='p1' name='Bracket'/><ProductRevision id='p2' name='Bolt'/></PLMXML>";
		File out = dir.resolve("noroot.xml").toFile();
		assertEquals(0, transform(write("noroot.plmxml", noRoot), out.getPath(), "strict").getCode());
		assertEquals("[p1, p2]", byId(read(out)).keySet().toString());

		String jt = write("jt.plmxml", PLMXML.replace("'b.prt' format='prt'", "'b.jt' format='jt'"));
		FaultInfo strict = transform(jt, dir.resolve("strict.xml").toString(), "strict");
		// In strict mode an unsupported file format aborts with a fault and no output file is
		// written; lax mode instead leaves out the file entity ef2.
		assertEquals("Cannot get content definition type for ExternalFile...file format: jt", strict.getMessage());
		assertFalse(dir.resolve("strict.xml").toFile().exists());
		out = dir.resolve("lax.xml").toFile();
		assertEquals(0, transform(jt, out.getPath(), "lax").getCode());
		assertFalse(byId(read(out)).containsKey("ef2"));

		String in = write("in.plmxml", PLMXML);
		assertEquals("Cannot get the parent directory of the output file: out.xml", transform(in, "out.xml", "strict").getMessage());

		String printed = validate(write("loc.plmxml", PLMXML.replace("'b.prt'", "'a.prt'")), dir.resolve("loc.xml").toFile());
		assertTrue(printed.contains("Response error code: 100"));
		assertTrue(printed.contains("File \"a.prt\" is referenced by PLMXML ExternalFile elements ef1 and ef2."));
		// '#ds2'/> occurs only in pr2's AssociatedDataSet, so the replacement makes both revisions
		// reference ds1, which is reported with code 1000.
		printed = validate(write("ds.plmxml", PLMXML.replace("'#ds2'/>", "'#ds1'/>")), dir.resolve("ds.xml").toFile());
		assertTrue(printed.contains("Response error code: 1000"));
		assertTrue(printed.contains("PLMXML Dataset ds1 is referenced by PLMXML ProductRevision elements pr2 and pr1."));
	}

	@Test
	void validatorRefusesUnreadableFile() throws Exception {
		// Cutting the text before the first ProductRevision leaves the PLMXML element unclosed, so
		// parsing fails; the message names the file by its base name.
		String printed = validate(write("cut.plmxml", PLMXML.substring(0, PLMXML.indexOf("<ProductRevision"))), dir.resolve("cut.xml").toFile());
		assertTrue(printed.contains("Response error code: 100"));
		assertTrue(printed.contains("PLMXML file cut.plmxml could not be parsed."));
	}

	@Test
	void postOperationFailuresAreReported() throws Exception {
		// the post-operation's target cannot be written: a folder stands at the output path
		String folder = Files.createDirectory(dir.resolve("post.xml")).toString();
		// The six-argument TransformFile also runs the PDMLiveUpdateUdm post-operation. When that
		// operation cannot write over a folder, the failure comes back as fault code 100 rather
		// than being thrown.
		assertEquals(100, new PlmxmlToUdm().TransformFile(write("in.plmxml", PLMXML), folder, "strict", cfg,
			new PDMConnErrorHandler(), new PDMLiveUpdateUdm()).getFault().getCode());
		PDMConnErrorHandler handler = new PDMConnErrorHandler();
		// postOp on a truncated UDM document sets the handler's error code to 100 instead of
		// throwing.
		new PDMLiveUpdateUdm().postOp(new File(write("cut.xml", "<UDM")), dir.resolve("cut_udm.xml").toFile(), handler);
		assertEquals(100, handler.GetErrorCode());
	}

	String write(String name, String plmxml) throws Exception {
		return Files.write(dir.resolve(name), plmxml.getBytes("UTF-8")).toString();
	}

	static FaultInfo transform(String in, String out, String mode) throws Exception {
		return new PlmxmlToUdm().TransformFile(in, out, mode, cfg).getFault();
	}

	static String validate(String in, File out) {
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush sends each println straight to the buffer. The finally block restores the real
		// stream even when main throws, so later output is not swallowed.
		System.setOut(new PrintStream(printed, true));
		try {
			ValidatePlmxml.main(new String[] { in, out.getPath(), "strict" });
		} finally {
			System.setOut(stdout);
		}
		return printed.toString();
	}

	static UDMCType read(File udm) throws Exception {
		return ((JAXBElement<UDMCType>) JAXBContext.newInstance(UDMCType.class).createUnmarshaller().unmarshal(udm)).getValue();
	}

	/**
	 * TreeMap keeps the ids sorted so keySet strings are deterministic; a repeated id keeps the
	 * last entity.
	 */
	static Map<String, ItemCType> byId(UDMCType udm) {
		Map<String, ItemCType> byId = new TreeMap<>();
		for (ItemCType e : udm.getEntityCollection().getEntity()) {
			byId.put(e.getId(), e);
		}
		return byId;
	}
}
