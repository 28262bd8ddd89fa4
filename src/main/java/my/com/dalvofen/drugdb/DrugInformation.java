/*
 * Calls a drugDB method in a class loaded at run time from an external jar, passing the patient
 * and drug arguments and returning the result as text. Each overload builds the jar path, loads
 * the class through a fresh URLClassLoader, looks up the method by its exact parameter types,
 * creates an instance and invokes it. Every checked reflection failure is printed and rethrown as
 * MimsException. The passed connection is closed whether the call succeeds or fails.
 */
package my.com.dalvofen.drugdb;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class DrugInformation {

	/**
	 * Reassigned on every drugDB call and read only inside that same call.
	 */
	private Method myMethod = null;
	private Class myClass = null;
	private Object myObject = null;
	private String filePath;
	
	@Deprecated
	public String drugDB(String method,Map<String,String[]>drugMdcCodes ,String monographType,List<String>allergyDrugMdcCodes,List<String>healthIssueCodes,Date dob,String gender,Double weight,Double height,Double BSA,String pregnancyPeriod,Boolean nursing,Connection con,String mimsJarPath,String mimsJarName) throws MimsException {

		String returnValue = null;
		// For example, path /opt/lib and name db.jar give /opt/lib/db.jar; the separator is always
		// inserted.
		String mimsJarFilePath = mimsJarPath + "/" + mimsJarName;
		
		try {

			
			myClass = getClass(mimsJarFilePath,
					DrugInfoConstants.CLASS_NAME);
			// Lookup needs these thirteen types to match the target's declared parameters exactly;
			// the jar path and name are not passed on.
			myMethod = myClass.getMethod(DrugInfoConstants.METHOD_NAME,new Class[] { String.class,Map.class,String.class,List.class,List.class,Date.class,String.class,Double.class,Double.class,Double.class,String.class,Boolean.class,Connection.class});
			// Requires the loaded class to have an accessible no-argument constructor; a new
			// instance is made on each call.
			myObject = myClass.newInstance();
			
			// Arguments must follow the same order as the types passed to getMethod above.
			returnValue = (myMethod.invoke(myObject, new Object[] { method,drugMdcCodes,monographType,allergyDrugMdcCodes,healthIssueCodes,dob,gender,weight,height,BSA,pregnancyPeriod,nursing,con}))
					.toString();
			

		} catch (MalformedURLException e) {
			System.out.println("Error Captured 8");
			e.printStackTrace();
			throw new MimsException(e);
		}

		catch (ClassNotFoundException e) {
			System.out.println("Error Captured 7");
			e.printStackTrace();
			throw new MimsException(e);
		}

		catch (SecurityException e) {
			System.out.println("Error Captured 6");
			e.printStackTrace();
			throw new MimsException(e);
		} catch (NoSuchMethodException e) {
			System.out.println("Error Captured 5");
			e.printStackTrace();
			throw new MimsException(e);
		} catch (InstantiationException e) {
			System.out.println("Error Captured 4");
			e.printStackTrace();
			throw new MimsException(e);
		} catch (IllegalAccessException e) {
			System.out.println("Error Captured 3");
			e.printStackTrace();
			throw new MimsException(e);
		} catch (IllegalArgumentException e) {
			System.out.println("Error Captured 2");
			e.printStackTrace();
			throw new MimsException(e);
		} catch (InvocationTargetException e) {
			System.out.println("Error Captured 1");
			e.printStackTrace();
			// Unwraps the target's own exception, so its toString becomes the message instead of
			// the reflection wrapper's.
			throw new MimsException(e.getCause());
		}catch(RuntimeException e)
		{
			System.out.println("Error Captured");
			// Runtime exceptions not matched above, such as a NullPointerException from toString
			// on a null result, become a MimsException with message Unknown and no cause.
			throw new MimsException();

		}
		finally
		{

			// Runs on success and on every failure, so the caller's connection is closed after one
			// call and cannot be reused; a close failure is only printed and does not replace the
			// result or the thrown exception.
			if (con != null) {
				try {
					con.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}

		}
		

		return returnValue;

	}
	
	/**
	 * Same steps as the Map overload, but looks up the target overload whose second parameter is a
	 * List of Object arrays.
	 */
	public String drugDB(String method,List<Object[]>drugMdcCodes ,String monographType,List<Object[]>allergyDrugMdcCodes,List<String>healthIssueCodes,Date dob,String gender,Double weight,Double height,Double BSA,String pregnancyPeriod,Boolean nursing,Connection con,String mimsJarPath,String mimsJarName) throws MimsException {

		String returnValue = null;
		String mimsJarFilePath = mimsJarPath + "/" + mimsJarName;
		
		try {

			
			myClass = getClass(mimsJarFilePath,
					DrugInfoConstants.CLASS_NAME);
			myMethod = myClass.getMethod(DrugInfoConstants.METHOD_NAME,new Class[] { String.class,List.class,String.class,List.class,List.class,Date.class,String.class,Double.class,Double.class,Double.class,String.class,Boolean.class,Connection.class});
			myObject = myClass.newInstance();
			
			returnValue = (myMethod.invoke(myObject, new Object[] { method,drugMdcCodes,monographType,allergyDrugMdcCodes,healthIssueCodes,dob,gender,weight,height,BSA,pregnancyPeriod,nursing,con}))
					.toString();
			

		} catch (MalformedURLException e) {
			System.out.println("Error Captured 8");
			e.printStackTrace();
			throw new MimsException(e);
		}

		catch (ClassNotFoundException e) {
			System.out.println("Error Captured 7");
			e.printStackTrace();
			throw new MimsException(e);
		}

		catch (SecurityException e) {
			System.out.println("Error Captured 6");
			e.printStackTrace();
			throw new MimsException(e);
		} catch (NoSuchMethodException e) {
			System.out.println("Error Captured 5");
			e.printStackTrace();
			throw new MimsException(e);
		} catch (InstantiationException e) {
			System.out.println("Error Captured 4");
			e.printStackTrace();
			throw new MimsException(e);
		} catch (IllegalAccessException e) {
			System.out.println("Error Captured 3");
			e.printStackTrace();
			throw new MimsException(e);
		} catch (IllegalArgumentException e) {
			System.out.println("Error Captured 2");
			e.printStackTrace();
			throw new MimsException(e);
		} catch (InvocationTargetException e) {
			System.out.println("Error Captured 1");
			e.printStackTrace();
			throw new MimsException(e.getCause());
		}catch(RuntimeException e)
		{
			System.out.println("Error Captured");
			throw new MimsException();

		}
		finally
		{

			if (con != null) {
				try {
					con.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}

		}
		

		return returnValue;

	}
	
	// Class loader over the external drug database jar
	private URLClassLoader getClassLoader(String fileName) throws MalformedURLException {
        // A relative name resolves against the working directory.
        File myfile = new File(fileName);
        // Builds a URL to the archive root, e.g. jar:file:/opt/lib/db.jar!/, so loadClass searches
        // the entries inside the jar.
        URL myJarFile = new URL("jar", "", "file:" + myfile.getAbsolutePath() + "!/");
        // A new loader is created per call, so the class is loaded again on each invocation rather
        // than reused.
        return URLClassLoader.newInstance(new URL[] {myJarFile});
    }
	
	private Class getClass(String jarFileName, String className) throws 
			MalformedURLException, ClassNotFoundException{
	    // A missing jar or a missing class inside it both surface as ClassNotFoundException.
	    return getClassLoader(jarFileName).loadClass(className);
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	
}
