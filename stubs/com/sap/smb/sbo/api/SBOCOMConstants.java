// Stand-in for the SAP Business One DI API, which no registry serves: it keeps everything in memory
// and contacts no server and no licence server.
package com.sap.smb.sbo.api;

public class SBOCOMConstants {
	
	public static final Integer BoDataServerTypes_dst_MSSQL2008 = 6;
	public static final Integer BoSuppLangs_ln_English = 3;
}
