/*
 * Maps one medicine order between a SOAP element and seventeen Java fields, in both directions.
 * The SoapObject constructor reads each named child into its field, parsing text values by the
 * field's type. For sending, getPropertyCount, getProperty and getPropertyInfo expose the same
 * fields by index 0 to 16, pairing each value with the element name it was read from and a type.
 * The three switches and the count must stay in step: adding a field means a new constructor
 * block, a new getProperty case, a new getPropertyInfo case and a higher count. All fields are
 * primitives or Strings, so java.io serialization covers the whole object.
 */
package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One medicine order of an inpatient (MedicineOrder element). Also sent as the medicineOrder
 * argument of saveMedicineOrder, so every field is a property. statusCode 1 is a new order
 * that may still be changed; statusText is its text.
 */
public class MedicineOrder2 implements KvmSerializable, Serializable
{
	/**
	 * Read from OrderID and written at index 0; stays 0 when the element is absent or the
	 * no-argument constructor is used.
	 */
	public int orderId;
	public int receptionId;
	public int medicineId;
	/**
	 * Strings stay null, not empty, when their element is absent.
	 */
	public String medicineName;
	public int selectedMedicineId;
	public int usageId;
	/**
	 * Dates and times are kept as the text the service sent; nothing here parses or checks their
	 * format.
	 */
	public String orderDate;
	public String orderTime;
	public String createDate;
	public int amountPerDay;
	/**
	 * The only fractional field: read with Double.parseDouble and declared as Double.class in
	 * getPropertyInfo rather than a PropertyInfo constant.
	 */
	public double dose;
	public int validForDays;
	/**
	 * Read with Boolean.parseBoolean, so text other than true in some letter case gives false.
	 */
	public boolean ifNecessary;
	public String description;
	public int personnelId;
	public int statusCode;
	public String statusText;

	public MedicineOrder2()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public MedicineOrder2(SoapObject obj)
	{
		// A null obj leaves every field at its default: 0, 0.0, false or null.
		if (obj != null)
		{
			// Every block below follows one pattern: check that the element exists, take its
			// value, parse it from text if it is exactly a SoapPrimitive, else accept a value that
			// is already of the right Java type. The blocks do not depend on each other, so their
			// order does not matter, but an exception in any block aborts the whole constructor.
			if (obj.hasProperty("OrderID"))
			{
				Object res = obj.getProperty("OrderID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// Text such as "42" becomes 42; text that is not a decimal int, or is beyond
					// the int range, throws NumberFormatException.
					this.orderId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					// A fractional Number is truncated by intValue, so 3.7 becomes 3.
					this.orderId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("ReceptionID"))
			{
				Object res = obj.getProperty("ReceptionID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.receptionId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.receptionId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("MedicineID"))
			{
				Object res = obj.getProperty("MedicineID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.medicineId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.medicineId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("MedicineName"))
			{
				Object res = obj.getProperty("MedicineName");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.medicineName = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.medicineName = (String) res;
				}
			}

			if (obj.hasProperty("SelectedMedicineID"))
			{
				Object res = obj.getProperty("SelectedMedicineID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.selectedMedicineId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.selectedMedicineId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("UsageID"))
			{
				Object res = obj.getProperty("UsageID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.usageId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.usageId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("OrderDate"))
			{
				Object res = obj.getProperty("OrderDate");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.orderDate = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.orderDate = (String) res;
				}
			}

			if (obj.hasProperty("OrderTime"))
			{
				Object res = obj.getProperty("OrderTime");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.orderTime = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.orderTime = (String) res;
				}
			}

			if (obj.hasProperty("CreateDate"))
			{
				Object res = obj.getProperty("CreateDate");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.createDate = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.createDate = (String) res;
				}
			}

			if (obj.hasProperty("AmountPerDay"))
			{
				Object res = obj.getProperty("AmountPerDay");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.amountPerDay = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.amountPerDay = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("Dose"))
			{
				Object res = obj.getProperty("Dose");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// Text such as "2.5" becomes 2.5; text that is not a number throws
					// NumberFormatException.
					this.dose = Double.parseDouble(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.dose = ((Number) res).doubleValue();
				}
			}

			if (obj.hasProperty("ValidForDays"))
			{
				Object res = obj.getProperty("ValidForDays");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.validForDays = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.validForDays = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("IfNecessary"))
			{
				Object res = obj.getProperty("IfNecessary");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// "TRUE" gives true, while "1" or "yes" give false, since parseBoolean accepts
					// only true ignoring case.
					this.ifNecessary = Boolean.parseBoolean(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Boolean)
				{
					// The Boolean is unboxed here; the null check above keeps that from throwing.
					this.ifNecessary = (Boolean) res;
				}
			}

			if (obj.hasProperty("Description"))
			{
				Object res = obj.getProperty("Description");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.description = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.description = (String) res;
				}
			}

			if (obj.hasProperty("PersonnelID"))
			{
				Object res = obj.getProperty("PersonnelID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.personnelId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.personnelId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("StatusCode"))
			{
				Object res = obj.getProperty("StatusCode");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.statusCode = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.statusCode = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("StatusText"))
			{
				Object res = obj.getProperty("StatusText");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.statusText = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.statusText = (String) res;
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 16 in field order

	public int getPropertyCount()
	{
		// Must equal the number of cases in getProperty and getPropertyInfo; a count above 17
		// would give the extra indexes a null value and no name.
		return 17;
	}

	/**
	 * Numbers and the boolean are autoboxed to Integer, Double and Boolean; an index outside 0 to
	 * 16 yields null.
	 */
	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				return this.orderId;
			case 1:
				return this.receptionId;
			case 2:
				return this.medicineId;
			case 3:
				return this.medicineName;
			case 4:
				return this.selectedMedicineId;
			case 5:
				return this.usageId;
			case 6:
				return this.orderDate;
			case 7:
				return this.orderTime;
			case 8:
				return this.createDate;
			case 9:
				return this.amountPerDay;
			case 10:
				// Boxed as Double, matching the Double.class type declared for index 10.
				return this.dose;
			case 11:
				return this.validForDays;
			case 12:
				return this.ifNecessary;
			case 13:
				return this.description;
			case 14:
				return this.personnelId;
			case 15:
				return this.statusCode;
			case 16:
				return this.statusText;
		}
		return null;
	}

	public void setProperty(int index, Object obj)
	{
	}

	/**
	 * Index n must describe the same field that getProperty returns for n, and the names equal the
	 * ones the constructor reads, so a value written out comes back to the same field. An index
	 * outside 0 to 16 leaves info untouched.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		switch (index)
		{
			case 0:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "OrderID";
			break;
			case 1:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "ReceptionID";
			break;
			case 2:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "MedicineID";
			break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "MedicineName";
			break;
			case 4:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "SelectedMedicineID";
			break;
			case 5:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "UsageID";
			break;
			case 6:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OrderDate";
			break;
			case 7:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OrderTime";
			break;
			case 8:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "CreateDate";
			break;
			case 9:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "AmountPerDay";
			break;
			case 10:
				// Double.class is passed directly because this switch uses no PropertyInfo
				// constant for a fractional type.
				info.type = Double.class;
				info.name = "Dose";
			break;
			case 11:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "ValidForDays";
			break;
			case 12:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "IfNecessary";
			break;
			case 13:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Description";
			break;
			case 14:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "PersonnelID";
			break;
			case 15:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "StatusCode";
			break;
			case 16:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "StatusText";
			break;
		}
	}

	public void setInnerText(String innerText)
	{
	}

	public String getInnerText()
	{
		return null;
	}
}
