-- The MariaDB database that stands in for SQL Server; safe to load again.
CREATE DATABASE IF NOT EXISTS QuanLyNoiBo;
USE QuanLyNoiBo;

-- Status: 0 pending, 1 added as a Business Partner, 2 rejected.
CREATE TABLE IF NOT EXISTS Request_MasterData_Customer (
	id INT AUTO_INCREMENT PRIMARY KEY,
	Company VARCHAR(20),
	CardName VARCHAR(100),
	GroupCode VARCHAR(10),
	CmpPrivate VARCHAR(1),
	FederalTaxID VARCHAR(32),
	Phone1 VARCHAR(20),
	Phone2 VARCHAR(20),
	Tel1 VARCHAR(20),
	Tel2 VARCHAR(20),
	Fax VARCHAR(20),
	GroupNum VARCHAR(10),
	CreditLine VARCHAR(20),
	City VARCHAR(100),
	Address VARCHAR(254),
	Name VARCHAR(100),
	Status INT NOT NULL DEFAULT 0,
	CardCode VARCHAR(15)
);

-- The customers already added, by company: curCardCode counts them to number the next card code.
CREATE OR REPLACE VIEW vMasterData AS
	SELECT Company AS ArrCompany FROM Request_MasterData_Customer WHERE Status = 1;
