// Stand-in for the SAP Business One DI API: kept in memory, it contacts no server.
package com.sap.smb.sbo.api;

import java.util.HashMap;
import java.util.Map;

public class ICompany {
	
	private String server, companyDB, userName, password, dbUserName, dbPassword, licenseServer;
	private Integer dbServerType, language;
	private Boolean useTrusted;
	private SBOErrorMessage lastError;
	boolean connected;
	/** The business partners this company holds, by card code. */
	final Map<String, IBusinessPartners> partners = new HashMap<>();
	
	public void setServer(String server) { this.server = server; }
	public void setCompanyDB(String companyDB) { this.companyDB = companyDB; }
	public void setUserName(String userName) { this.userName = userName; }
	public void setPassword(String password) { this.password = password; }
	public void setDbServerType(Integer dbServerType) { this.dbServerType = dbServerType; }
	public void setUseTrusted(Boolean useTrusted) { this.useTrusted = useTrusted; }
	public void setLanguage(Integer language) { this.language = language; }
	public void setDbUserName(String dbUserName) { this.dbUserName = dbUserName; }
	public void setDbPassword(String dbPassword) { this.dbPassword = dbPassword; }
	public void setLicenseServer(String licenseServer) { this.licenseServer = licenseServer; }
	
	/** 0 when company DB, user name and password are all set; otherwise the code of getLastError. */
	public int connect() {
		String missing = empty(companyDB) ? "company DB" : empty(userName) ? "user name" : empty(password) ? "password" : null;
		if (missing != null)
			return fail(1, "Missing " + missing);
		connected = true;
		return 0;
	}
	
	public void disconnect() {
		connected = false;
	}
	
	public String getCompanyName() {
		return companyDB;
	}
	
	public SBOErrorMessage getLastError() {
		return lastError;
	}
	
	int fail(int code, String message) {
		lastError = new SBOErrorMessage(code, message);
		return code;
	}
	
	static boolean empty(String value) {
		return value == null || value.isEmpty();
	}
}
