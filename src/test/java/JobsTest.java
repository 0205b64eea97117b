/*
 * Runs the program's jobs against the real request table and checks the Status and CardCode each
 * job leaves on it. Each test first empties the table, then inserts request rows with row(), runs
 * one job and reads the results back with outcome(). Some tests run the whole program through
 * ServerRun.main. Others call ConnectSqlServer or ConnectServerSap directly.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import SQLServer.ConnectSqlServer;
import TordeLor.ConnectServerSap;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Before;
import org.junit.Test;

/** Each job of the program against the MariaDB database that schema.sql sets up. */
public class JobsTest {
	
	/**
	 * One instance serves two roles: its dbURL gives the tests their own connections, and it is
	 * also the object under test for curCardCode, updateStatusRequest and connect.
	 */
	private final ConnectSqlServer sql = new ConnectSqlServer();
	
	/**
	 * Card codes are numbered from the rows a company already has added, so rows left over from an
	 * earlier test would shift every expected code.
	 */
	@Before
	public void clear() throws Exception {
		try (Connection c = DriverManager.getConnection(sql.dbURL)) {
			c.createStatement().executeUpdate("DELETE FROM Request_MasterData_Customer");
		}
	}
	
	/** Puts in a request row and returns its id. */
	private int row(String company, String cardname, String groupcode, int status) throws Exception {
		try (Connection c = DriverManager.getConnection(sql.dbURL)) {
			PreparedStatement st = c.prepareStatement("INSERT INTO Request_MasterData_Customer"
					+ " (Company, CardName, GroupCode, CmpPrivate, Status) VALUES (?, ?, ?, 'C', ?)", Statement.RETURN_GENERATED_KEYS);
			st.setString(1, company);
			st.setString(2, cardname);
			st.setString(3, groupcode);
			st.setInt(4, status);
			st.executeUpdate();
			ResultSet keys = st.getGeneratedKeys();
			keys.next();
			return keys.getInt(1);
		}
	}
	
	/** "Status CardCode" of a row. */
	private String outcome(int id) throws Exception {
		try (Connection c = DriverManager.getConnection(sql.dbURL)) {
			PreparedStatement st = c.prepareStatement("SELECT Status, CardCode FROM Request_MasterData_Customer WHERE id = ?");
			st.setInt(1, id);
			ResultSet rs = st.executeQuery();
			rs.next();
			// A NULL CardCode comes back from getString as null and prints as "null", so "2 null"
			// means the row was rejected and given no card code.
			return rs.getInt(1) + " " + rs.getString(2);
		}
	}
	
	private void add(ConnectServerSap sap, int id, String cardcode) {
		// The request id and card code link the SAP add to the request row whose outcome is then
		// recorded.
		sap.addTordeLor(id, cardcode, "Name", 0, null, null, null, null, null, null, null, null, "Contact");
	}
	
	@Test
	public void onePassAddsPendingRowsAndRejectsTheRest() throws Exception {
		// Trace: HBC's pending rows get numbers 1, 2 and 3 in insert order, each with its group's
		// prefix. The row with an empty CardName is rejected instead.
		int hd = row("HBC", "Alpha", "02", 0), hp = row("HBC", "Beta", "03", 0), empty = row("HBC", "", "02", 0);
		// The KBI rows are already finished (status 1 or 2), so the pass must leave them
		// unchanged.
		int added = row("KBI", "Done", "02", 1), rejected = row("KBI", "Gone", "02", 2), noType = row("HBC", "Gamma", "04", 0);
		try (Connection c = DriverManager.getConnection(sql.dbURL)) {
			// A NULL CmpPrivate does not block the add: this row is still expected to become HR3.
			PreparedStatement st = c.prepareStatement("UPDATE Request_MasterData_Customer SET CmpPrivate = NULL WHERE id = ?");
			st.setInt(1, noType);
			st.executeUpdate();
		}
		ServerRun.main(new String[0]);
		assertEquals("1 HD1", outcome(hd));
		assertEquals("1 HP2", outcome(hp));
		assertEquals("2 null", outcome(empty));
		assertEquals("1 null", outcome(added));
		assertEquals("2 null", outcome(rejected));
		assertEquals("1 HR3", outcome(noType));
	}
	
	@Test
	public void cardCodeCountsTheCompanysAddedRowsOfEveryGroup() throws Exception {
		row("HBC", "A", "02", 1);
		row("HBC", "B", "03", 1);
		row("HBC", "C", "04", 0);
		row("KBI", "D", "02", 1);
		// Only HBC's added rows count (A and B, status 1). C is still pending and D belongs to
		// KBI, so group 04 gets number 3.
		assertEquals("HR3", sql.curCardCode("HBC", "04"));
		assertNotEquals(sql.curCardCode("GBC", "02"), sql.curCardCode("AKiBC", "02"));
	}
	
	@Test
	public void statusOneStoresTheCardCodeAndTwoStatusAlone() throws Exception {
		int added = row("HBC", "A", "02", 0), rejected = row("HBC", "B", "02", 0);
		sql.updateStatusRequest(added, 1, "HD1");
		// Status 2 stores no card code, even though HD2 is passed in.
		sql.updateStatusRequest(rejected, 2, "HD2");
		assertEquals("1 HD1", outcome(added));
		assertEquals("2 null", outcome(rejected));
	}
	
	@Test
	public void sapSessionConnectsOnlyWithACompanyDB() {
		ConnectServerSap sap = new ConnectServerSap();
		sap.connect("DATA_HBC_Test", "secret");
		assertEquals(0, sap.getConnectionResult());
		sap.disconnect();
		// An empty company DB makes the connect fail with a non-zero result.
		sap.connect("", "secret");
		assertNotEquals(0, sap.getConnectionResult());
	}
	
	@Test
	public void addingACustomerRecordsItsOutcome() throws Exception {
		int first = row("HBC", "A", "02", 0), again = row("HBC", "B", "02", 0), unsent = row("HBC", "C", "02", 0);
		ConnectServerSap sap = new ConnectServerSap();
		sap.connect("DATA_HBC_Test", "secret");
		add(sap, first, "HD1");
		// HD1 is now taken, so this add fails and the row is marked rejected (status 2).
		add(sap, again, "HD1");
		ConnectServerSap failed = new ConnectServerSap();
		failed.connect("", "secret");
		// This session never connected, so the add fails and the row stays pending (status 0).
		add(failed, unsent, "HD2");
		assertEquals("1 HD1", outcome(first));
		assertEquals("2 null", outcome(again));
		assertEquals("0 null", outcome(unsent));
	}
	
	@Test
	public void databaseCheckConnects() {
		// System.out is captured so the connect message can be checked, and the finally block
		// restores it even if connect throws.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			sql.connect();
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Connected"));
	}
}
