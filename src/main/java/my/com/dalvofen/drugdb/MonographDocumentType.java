/*
 * Maps each monograph document type to a fixed identifier string, which getDocType returns.
 */
package my.com.dalvofen.drugdb;

public enum MonographDocumentType {

	FULL_MONOGRAPH("9766B9FB-6A11-40E4-9B31-001B62ACE9F1"),CONSUMER_INFO("B0EED82E-B7DC-4F5B-8F92-8994D69CBA83"),ABBREVATED_MONOGRAPH("47AB0ACB-BBBA-4401-A72B-C600855CA243"),GENERIC_MONOGRAPH("A182A667-6575-45CC-8112-A6C0FBEAF699"),REGULATORY_INFO("8AE94D43-F61A-4B9B-8E38-DA41AADEE393");
	
	private String docType=null;
	
	MonographDocumentType(String docType)
	{
		
		this.docType=docType;
	}

	public String getDocType() {
		return docType;
	}
	
	
}
