/*
 * Static entry points that build a fresh DrugInformation for each call and hand every argument to
 * its matching drugDB overload. That overload loads the drug database class from the jar at
 * mimsJarPath/mimsJarName and closes con when it finishes.
 */
package my.com.dalvofen.drugdb;

import java.sql.Connection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DrugDataBase {
	
	/**
	 * Takes drug codes as a map of String arrays and allergy codes as plain strings, so the target
	 * method with a Map second parameter is looked up.
	 */
	@Deprecated
	public static String drugDB(String method,Map<String,String[]>drugMdcCodes ,String monographType,List<String>allergyDrugMdcCodes,List<String>healthIssueCodes,Date dob,String gender,Double weight,Double height,Double BSA,String pregnancyPeriod,Boolean nursing,Connection con,String mimsJarPath,String mimsJarName) throws MimsException
	{
		
		DrugInformation druginfo=new DrugInformation();
		
	return druginfo.drugDB(method,drugMdcCodes,monographType,allergyDrugMdcCodes,healthIssueCodes,dob,gender,weight,height,BSA,pregnancyPeriod,nursing,con,mimsJarPath,mimsJarName);
		
	
	}
	
	public static String drugDB(String method,List<Object[]>drugMdcCodes ,String monographType,List<Object[]>allergyDrugMdcCodes,List<String>healthIssueCodes,Date dob,String gender,Double weight,Double height,Double BSA,String pregnancyPeriod,Boolean nursing,Connection con,String mimsJarPath,String mimsJarName) throws MimsException
	{
		
		DrugInformation druginfo=new DrugInformation();
		
	return druginfo.drugDB(method,drugMdcCodes,monographType,allergyDrugMdcCodes,healthIssueCodes,dob,gender,weight,height,BSA,pregnancyPeriod,nursing,con,mimsJarPath,mimsJarName);
		
	
	}

}
