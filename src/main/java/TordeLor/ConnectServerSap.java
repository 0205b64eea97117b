/*
 * Opens a company session with fixed server and login settings and keeps connect's result code.
 * For each addTordeLor call it creates one business partner with one contact. It reports the
 * outcome back through updateStatusRequest on a new ConnectSqlServer.
 */
package TordeLor;

import SQLServer.ConnectSqlServer;

import com.sap.smb.sbo.api.IBusinessPartners;
import com.sap.smb.sbo.api.ICompany;
import com.sap.smb.sbo.api.IContactEmployees;
import com.sap.smb.sbo.api.SBOCOMConstants;
import com.sap.smb.sbo.api.SBOCOMException;
import com.sap.smb.sbo.api.SBOCOMUtil;
import com.sap.smb.sbo.api.SBOErrorMessage;

/**
 * Holds one company session. connect must run before addTordeLor or disconnect, because
 * both use company.
 */
public class ConnectServerSap {
	
	public ICompany company;
	public IBusinessPartners bp;
	public IContactEmployees contactEmployee;
	/**
	 * -1 until connect runs; 0 means a session is open, any other value is the failure code.
	 */
	private int connectionResult = -1;
	
	public void connect(String db, String pass) {
		try {
				
				company = SBOCOMUtil.newCompany();

				company.setServer("192.168.3.9");
				company.setCompanyDB(db);
				company.setUserName("manager");
				company.setPassword(pass);
				company.setDbServerType(SBOCOMConstants.BoDataServerTypes_dst_MSSQL2008);
				company.setUseTrusted(false);
				company.setLanguage(SBOCOMConstants.BoSuppLangs_ln_English);
				company.setDbUserName("sa");
				company.setDbPassword("DB_PASSWORD");
				company.setLicenseServer("192.168.3.9");
				
			// connect returns 0 on success; the code is kept for getConnectionResult.
			connectionResult = company.connect();
			
			if (connectionResult == 0)
			System.out.println("Successfully connected to "+company.getCompanyName());
			else
			{
			SBOErrorMessage errMsg = company.getLastError();
			System.out.println("Cannot connect to server: "+errMsg.getErrorMessage()+" "+ errMsg.getErrorCode());
			}
		}
		catch(Exception e){
			e.printStackTrace();
			// Marks any exception during setup or connect as a failure, so the caller's check for
			// 0 still stops it.
			connectionResult = -1;
		}
	}
	
	public void disconnect() {
		company.disconnect();
		System.out.println("Application disconnected successfully");
	}
	
	public int getConnectionResult() {
		return connectionResult;
	}
	
	public void addTordeLor(Integer id,String cardcode, String cardname, Integer companyprivate, String federaltaxid, String address,
			String phone1, String phone2, String tel1, String tel2, String fax, String city, String name) {
		try {
			// A fresh partner object per call replaces the one held in bp.
			bp = SBOCOMUtil.newBusinessPartners(company);
			bp.setCardCode(cardcode);
			bp.setCardName(cardname);
			// 0 or 1, as mapped from CmpPrivate by the caller.
			bp.setCompanyPrivate(companyprivate);
			bp.setCardType(0);
			bp.setFederalTaxID(federaltaxid);
			bp.setAddress(address);
			bp.setPhone1(phone1);
			bp.setPhone2(phone2);
			bp.setFax(fax);
			bp.setCity(city);
			bp.getContactEmployees().add();
			bp.getContactEmployees().setCurrentLine(0);
			bp.getContactEmployees().setName(name);
			
			// add returns 0 on success, which records Status 1 with the code; otherwise the row
			// gets Status 2 and the session's last error is printed.
			if (bp.add() == 0)
			{
				ConnectSqlServer sql = new ConnectSqlServer();
				sql.updateStatusRequest(id,1,cardcode);
				System.out.println("Successfully added Business Partner");
			}
			else
			{
				ConnectSqlServer sql = new ConnectSqlServer();
				sql.updateStatusRequest(id,2,null);
				SBOErrorMessage errMsg = company.getLastError();
				System.out.println("Cannot add Business Partner: "+errMsg.getErrorMessage()+" "+errMsg.getErrorCode());
			}	
		}
		catch 
		(SBOCOMException e)
		{
			// No status is written here, so the row stays at 0 and is tried again on the next
			// pass.
			e.printStackTrace();
		}
	}
}
