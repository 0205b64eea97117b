/*
 * Turns pending customer requests stored in SQL Server into SAP business partners.
 * getRequestTordeLor opens a company session through ConnectServerSap and reads every row with
 * Status 0. It builds a card code for each row with curCardCode and hands the row to addTordeLor.
 * addTordeLor then calls updateStatusRequest to set Status 1 with the code, or Status 2 without
 * it. Each method opens its own connection from dbURL and prints SQL errors instead of throwing
 * them.
 */
package SQLServer;

import TordeLor.ConnectServerSap;

import com.microsoft.sqlserver.jdbc.SQLServerDriver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class ConnectSqlServer {
	
	/**
	 * Read once per instance from the dbURL system property, falling back to the literal; every
	 * method here connects with this value.
	 */
	public String dbURL = System.getProperty("dbURL", "jdbc:sqlserver://192.168.3.4;databasename=QuanLyNoiBo;user=sa;password=DB_PASSWORD;CharacterSet=UTF-8");
	/**
	 * Only the select in getRequestTordeLor uses this name; the update statements name the table
	 * directly.
	 */
	public String table = "Request_MasterData_Customer";
	
	/**
	 * Opens and closes one connection only to report whether the database is reachable; no data is
	 * read.
	 */
	public void connect() {
		try {
			DriverManager.registerDriver(new SQLServerDriver());
			Connection conn = DriverManager.getConnection(dbURL);
			if (conn != null) {
				System.out.println("Connected");
			}
			conn.close();
		}
		catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void getRequestTordeLor() {
		try {
			ConnectServerSap sap = new ConnectServerSap();
			sap.connect("DATA_HBC_Test", "SAP_PASSWORD");
			// Without a session no row is read, so every pending row waits for the next pass.
			if (sap.getConnectionResult() != 0)
				return;
			// Only Status 0 rows are fetched; addTordeLor moves a handled row to 1 or 2, so the
			// next pass skips it.
			String query = "SELECT * FROM "+table+" WHERE Status = 0";
			Connection sql =  DriverManager.getConnection(dbURL);
			Statement st = sql.createStatement();
			ResultSet rs = st.executeQuery(query);
			while(rs.next()) {
				// getInt yields 0 for a SQL NULL id.
				Integer id = rs.getInt("id");
				String company = rs.getString("Company");
				String cardname = rs.getString("CardName");
				String groupcode = rs.getString("GroupCode");
				// CmpPrivate "C" maps to 0 and any other value, null included, to 1.
				String cmprivate = String.valueOf(rs.getString("CmpPrivate"));
				Integer companyprivate = 0;
				if(cmprivate.equals("C"))
					companyprivate = 0;
				else 
					companyprivate = 1;
				String federaltaxid = rs.getString("FederalTaxID");
				String phone1 = rs.getString("Phone1");
				String phone2 = rs.getString("Phone2");
				String tel1 = rs.getString("Tel1");
				String tel2 = rs.getString("Tel2");
				String fax = rs.getString("Fax");
				rs.getString("GroupNum");
				rs.getString("CreditLine");
				String city = rs.getString("City");
				String address = rs.getString("Address");
				String name = rs.getString("Name");
				// One count query runs per row, and an unmapped company or group gives a null code
				// that is still passed to addTordeLor.
				String cardcode = curCardCode(company, groupcode);	
				sap.addTordeLor(id, cardcode, cardname, companyprivate, federaltaxid, address, phone1, phone2, tel1, tel2, fax, city, name);	
			}
			sql.close();
			sap.disconnect();
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
			
	}
	
	// Builds the next card code: company letter, group letter and running count.
	public String curCardCode(String company, String groupcode) {
		String cardcode = null;
		String c = null;
		String g = null;
		// String.valueOf turns a null argument into "null", so the equals checks below never throw
		// and simply match nothing.
		String cmp = String.valueOf(company);
		String gp = String.valueOf(groupcode);
		// A company or group not listed here leaves its letter null, and then the code stays null.
		if(cmp.equals("HBC"))
			c = "H";
		if(cmp.equals("KBI"))
			c = "K";
		if(cmp.equals("LBC"))
			c = "L";
		if(cmp.equals("AKBC"))
			c = "A";
		if(cmp.equals("AKiBC"))
			c = "I";
		if(cmp.equals("GBC"))
			c = "G";
		if(cmp.equals("HHBC"))
			c = "D";
		if(cmp.equals("TBC"))
			c = "T";
		if(gp.equals("02"))
			g = "D";
		if(gp.equals("03"))
			g = "P";
		if(gp.equals("04"))
			g = "R";
		if(gp.equals("05"))
			g = "E";
		
		// Stays 0 if the count query returns no row.
		Integer stt = 0; 
		try {
			// Matched against the raw company value, not its letter, so the count is per company
			// across all groups.
			String query = "SELECT Count(*) as 'stt' from vMasterData where ArrCompany =?";

			Connection sql =  DriverManager.getConnection(dbURL);
			PreparedStatement st = sql.prepareStatement(query);
			st.setString(1, company);
			st.execute();

			ResultSet rs = st.executeQuery();


			while(rs.next()) {
				// Example: company HBC, group 03 and a count of 41 give stt 42 and code "HP42".
				stt = rs.getInt("stt") + 1 ;
			}

			if(c != null && g != null)
				cardcode = c + g + stt;
			sql.close();

		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Null when either letter is unmapped or the count query throws.
		return cardcode;
	}
	

	/**
	 * Status 1 also stores the card code; any other status changes only Status and leaves CardCode
	 * as it was.
	 */
	public void updateStatusRequest(Integer id, Integer status, String cardcode) {
		try {
			if(status == 1) {
				String query = "UPDATE Request_MasterData_Customer set Status = ?, CardCode = ? where id = ?";
				Connection sql =  DriverManager.getConnection(dbURL);
				PreparedStatement st = sql.prepareStatement(query);
				st.setInt(1, status);
				st.setString(2, cardcode);
				st.setInt(3, id);
				st.executeUpdate();
				sql.close();
			}
			else {
				String query = "UPDATE Request_MasterData_Customer set Status = ? where id = ?";
				Connection sql =  DriverManager.getConnection(dbURL);
				PreparedStatement st = sql.prepareStatement(query);
				st.setInt(1, status);
				st.setInt(2, id);
				st.executeUpdate();
				sql.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
		
}
