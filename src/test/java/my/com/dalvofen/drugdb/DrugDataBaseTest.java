/*
 * These tests call DrugDataBase.drugDB in its list form and its map form, passing an in-memory H2
 * connection, the jar directory and a jar file name. They check the returned report: one "code:
 * alert" line per prescribed drug, in input order. Each test also asserts that the connection is
 * closed after the call, even when the named jar is absent and a MimsException is expected.
 */
package my.com.dalvofen.drugdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class DrugDataBaseTest {

	// target/mims.jar is the stand-in engine that the build makes from stubs/
	private static final String JAR_PATH = "target";

	/**
	 * The unnamed "jdbc:h2:mem:" URL gives each call its own private database, so tests share no
	 * state; the connection is only used to check that drugDB closes it.
	 */
	private Connection connection() throws SQLException
	{
		return DriverManager.getConnection("jdbc:h2:mem:");
	}

	@Test
	public void listFormFlagsOnlyTheDrugInTheAllergyList() throws Exception
	{
		List<Object[]> drugs=new ArrayList<Object[]>();
		drugs.add(new Object[] {"M04AA01000T1001XX", "10", "mg"});
		drugs.add(new Object[] {"J01CA01520P4001XX", "15", "mg"});
		drugs.add(new Object[] {"N02BE01000T1001XX", "500", "mg"});
		List<Object[]> allergies=new ArrayList<Object[]>();
		allergies.add(new Object[] {"J01CA01520P4001XX"});
		Connection con=connection();

		// The list form takes allergies as Object[] rows whose first element is the code, so only
		// J01CA01520P4001XX matches and is flagged.
		String result=DrugDataBase.drugDB("MIMS", drugs, null, allergies, Arrays.asList("N17"), null, "F", 60.32, 170.25, 15.2, null, null, con, JAR_PATH, "mims.jar");

		// Lines follow the order of the drugs list and are joined by "\n" with no trailing
		// newline.
		assertEquals("M04AA01000T1001XX: no alert\nJ01CA01520P4001XX: allergy\nN02BE01000T1001XX: no alert", result);
		assertTrue(con.isClosed());
	}

	@SuppressWarnings("deprecation")
	@Test
	public void mapFormChecksTheDrugCodesAgainstTheAllergyCodes() throws Exception
	{
		// LinkedHashMap keeps insertion order, which the ordered expected string below depends on.
		Map<String,String[]> drugs=new LinkedHashMap<String,String[]>();
		drugs.put("M04AA01000T1001XX", new String[] {"10","mg","Oral","Daily","2","days","Acute lymphoblastic leukemia"});
		drugs.put("J01CA01520P4001XX", new String[] {"15","mg","Oral","2 times daily","2","Days","Acute lymphoblastic leukemia"});
		Connection con=connection();

		// The map form takes allergies as plain code strings; here the first drug is the one
		// listed.
		String result=DrugDataBase.drugDB("MIMS", drugs, null, Collections.singletonList("M04AA01000T1001XX"), Collections.<String>emptyList(), null, "M", null, null, null, null, Boolean.FALSE, con, JAR_PATH, "mims.jar");

		assertEquals("M04AA01000T1001XX: allergy\nJ01CA01520P4001XX: no alert", result);
		assertTrue(con.isClosed());
	}

	@SuppressWarnings("deprecation")
	@Test
	public void missingEngineJarThrowsMimsExceptionInBothFormsAndClosesTheConnection() throws Exception
	{
		List<Object[]> drugs=new ArrayList<Object[]>();
		drugs.add(new Object[] {"M04AA01000T1001XX"});
		Connection con=connection();
		try {
			// The jar name does not exist under target, so the expected MimsException message
			// carries ClassNotFoundException.
			DrugDataBase.drugDB("MIMS", drugs, null, new ArrayList<Object[]>(), Collections.<String>emptyList(), null, "F", null, null, null, null, null, con, JAR_PATH, "no-such-engine.jar");
			fail("no MimsException");
		} catch (MimsException e) {
			assertTrue(e.getExceptionMessage(), e.getExceptionMessage().contains("ClassNotFoundException"));
		}
		assertTrue(con.isClosed());

		Connection mapCon=connection();
		try {
			// The same missing jar is used here; this part only asserts that mapCon is closed.
			DrugDataBase.drugDB("MIMS", Collections.singletonMap("M04AA01000T1001XX", new String[] {"10","mg"}), null, Collections.<String>emptyList(), Collections.<String>emptyList(), null, "F", null, null, null, null, null, mapCon, JAR_PATH, "no-such-engine.jar");
			fail("no MimsException");
		} catch (MimsException e) {
			assertTrue(mapCon.isClosed());
		}
	}

}
