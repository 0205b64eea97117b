// Stand-in for the SAP Business One DI API: kept in memory, it contacts no server.
package com.sap.smb.sbo.api;

public class SBOCOMUtil {
	
	public static ICompany newCompany() {
		return new ICompany();
	}
	
	public static IBusinessPartners newBusinessPartners(ICompany company) throws SBOCOMException {
		if (company == null || !company.connected)
			throw new SBOCOMException("The company is not connected");
		return new IBusinessPartners(company);
	}
}
