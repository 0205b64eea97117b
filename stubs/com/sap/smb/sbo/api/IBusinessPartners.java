// Stand-in for the SAP Business One DI API: kept in memory, it contacts no server.
package com.sap.smb.sbo.api;

public class IBusinessPartners {
	
	private final ICompany company;
	private final IContactEmployees contactEmployees = new IContactEmployees();
	private String cardCode, cardName, federalTaxID, address, phone1, phone2, fax, city;
	private Integer companyPrivate, cardType;
	
	IBusinessPartners(ICompany company) {
		this.company = company;
	}
	
	public void setCardCode(String cardCode) { this.cardCode = cardCode; }
	public void setCardName(String cardName) { this.cardName = cardName; }
	public void setCompanyPrivate(Integer companyPrivate) { this.companyPrivate = companyPrivate; }
	public void setCardType(Integer cardType) { this.cardType = cardType; }
	public void setFederalTaxID(String federalTaxID) { this.federalTaxID = federalTaxID; }
	public void setAddress(String address) { this.address = address; }
	public void setPhone1(String phone1) { this.phone1 = phone1; }
	public void setPhone2(String phone2) { this.phone2 = phone2; }
	public void setFax(String fax) { this.fax = fax; }
	public void setCity(String city) { this.city = city; }
	
	public IContactEmployees getContactEmployees() {
		return contactEmployees;
	}
	
	/** 0 when the company takes the partner; otherwise the code of the company's last error. */
	public int add() {
		if (ICompany.empty(cardCode))
			return company.fail(1, "Missing card code");
		if (ICompany.empty(cardName))
			return company.fail(1, "Missing card name");
		if (company.partners.containsKey(cardCode))
			return company.fail(2, "Card code " + cardCode + " already exists");
		// Stores this very object, so later setter calls change the held partner; in the DI API
		// such changes reach the database only through Update.
		company.partners.put(cardCode, this);
		return 0;
	}
}
