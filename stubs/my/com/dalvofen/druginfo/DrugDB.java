// Stand-in for the drug information engine (mims.jar) that the library's caller hands in; it is not the real engine.
// It only checks each prescribed drug code against the allergy codes: no interaction, dose or disease checks.
package my.com.dalvofen.druginfo;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DrugDB {

	public String drugDB(String method,Map<String,String[]>drugMdcCodes ,String monographType,List<String>allergyDrugMdcCodes,List<String>healthIssueCodes,Date dob,String gender,Double weight,Double height,Double BSA,String pregnancyPeriod,Boolean nursing,Connection con)
	{
		return report(drugMdcCodes.keySet(),allergyDrugMdcCodes);
	}

	public String drugDB(String method,List<Object[]>drugMdcCodes ,String monographType,List<Object[]>allergyDrugMdcCodes,List<String>healthIssueCodes,Date dob,String gender,Double weight,Double height,Double BSA,String pregnancyPeriod,Boolean nursing,Connection con)
	{
		return report(firstElements(drugMdcCodes),firstElements(allergyDrugMdcCodes));
	}

	private List<Object> firstElements(List<Object[]> rows)
	{
		List<Object> codes=new ArrayList<Object>();
		for (Object[] row : rows) {
			codes.add(row[0]);
		}
		return codes;
	}

	private String report(Collection<?> drugCodes,Collection<?> allergyCodes)
	{
		StringBuilder report=new StringBuilder();
		for (Object code : drugCodes) {
			if (report.length() > 0) {
				report.append("\n");
			}
			report.append(code).append(allergyCodes.contains(code) ? ": allergy" : ": no alert");
		}
		return report.toString();
	}

}
