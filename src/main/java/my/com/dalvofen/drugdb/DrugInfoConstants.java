/*
 * Names the class and method that DrugInformation loads reflectively from the external jar.
 */
package my.com.dalvofen.drugdb;

public final class DrugInfoConstants {

	public final static String CLASS_NAME = "my.com.dalvofen.druginfo.DrugDB";

	public final static String METHOD_NAME = "drugDB";

}
