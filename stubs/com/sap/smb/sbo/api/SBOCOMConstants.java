// Stand-in for the SAP Business One DI API: kept in memory, it contacts no server.
package com.sap.smb.sbo.api;

public class SBOCOMConstants {
	
	public static final Integer BoDataServerTypes_dst_MSSQL2008 = 6;
	public static final Integer BoSuppLangs_ln_English = 3;
}
