/*
 * Checked exception whose text lives in exceptionMessage; no constructor passes it to Exception,
 * so getMessage returns null and callers read getExceptionMessage.
 */
package my.com.dalvofen.drugdb;

public class MimsException extends Exception {
	
	private static final long serialVersionUID = 1L;
	private String exceptionMessage;
	public final static String FILE_OPEN_ERR="Unable to Open Data File!";
	
	public MimsException()
	{
		
		this.exceptionMessage="Unknown";
	}
	public MimsException(Object object)
	{
		
		this.exceptionMessage=object.toString();
	}
	public MimsException(String err)
	{
		this.exceptionMessage=err;
		
	}
	public String getExceptionMessage() {
		return exceptionMessage;
	}
	
	

}
