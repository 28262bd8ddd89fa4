/*
 * Runs one drug-database check from the command line: it builds dosing entries keyed by generic
 * codes, opens a PostgreSQL connection configured by system properties, then passes these with
 * patient details to DrugDataBase.drugDB and prints the result.
 */
package my.com.dalvofen.drugdb.test;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import my.com.dalvofen.drugdb.DrugDataBase;
import my.com.dalvofen.drugdb.MimsException;

public class DrugDBTest {

	public static void main(String[] args) throws ParseException, SQLException, ClassNotFoundException, MimsException {
		String method="MIMS";
		// dose, unit, route, frequency, duration, duration unit, indication
		String[] localEditionDos8={"10","mg","Oral","Daily","2","days","Acute lymphoblastic leukemia"};
		String[] localEditionDos9={"15","mg","Oral","2 times daily","2","Days","Acute lymphoblastic leukemia"};
		
		
	    String  internationalGeneric ="M04AA01000T1001XX";
	    String  internationalGeneric1 = "J01CA01520P4001XX";
	    
	    // HashMap keeps one value per key, so a repeated generic code would replace the earlier
	    // dosing array.
	    Map<String,String[]> localMap=new HashMap<String,String[]>();
	    localMap.put(internationalGeneric, localEditionDos8);
	    localMap.put(internationalGeneric1, localEditionDos9);
		
		Connection con = null;
	  	  // A missing driver on the classpath makes main throw ClassNotFoundException.
	  	  Class.forName("org.postgresql.Driver");
	  	  
	  	  String url = System.getProperty("drugdb.url", "jdbc:postgresql://db.example:5432/phistest");
	  	    	
	  	  	  // Any unset system property falls back to its default, e.g. -Ddrugdb.user overrides
	  	  	  // the user.
	  	  	  con = DriverManager.getConnection(url, System.getProperty("drugdb.user", "<db-user>"), System.getProperty("drugdb.password", "<db-password>"));
	   List<String> healthCodes=new ArrayList<String>();
	   healthCodes.add("N17");
	    List<String> allergyCodes=new ArrayList<String>();
	    // This allergy code matches the first dosing key.
	    allergyCodes.add("M04AA01000T1001XX");
	    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	    // A date not in yyyy-MM-dd layout makes parse throw ParseException.
	    String dob = "1984-01-28";
		System.out.println(DrugDataBase.drugDB(method, localMap, null, allergyCodes, healthCodes, format.parse(dob), "F",
				Double.valueOf(60.32), Double.valueOf(170.25), Double.valueOf(15.2), "14", null, con, System.getProperty("drugdb.jarPath", "/home/appuser"),
				"mims.jar"));
	}

}
