/*
 * Maps one planned nurse-order application between a SOAP element and seven Java fields, in both
 * directions. The SoapObject constructor reads each named child into its field, parsing the three
 * ints from text when needed. For sending, getPropertyCount, getProperty and getPropertyInfo
 * expose the same fields by index 0 to 6, pairing each value with the element name it was read
 * from. The count and the two switches must stay in step when a field is added or moved. Unlike
 * MedicineOrder2 and NurseObservation, this class does not implement java.io.Serializable.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One planned application of a nurse order (NurseOrderDetail element). Also sent as the
 * nurseOrder argument of saveNurseOrderDetail, so every field is a property.
 */
public class NurseOrderDetail2 implements KvmSerializable
{
	/**
	 * Read from ObjectID and written at index 0; stays 0 when absent or when the no-argument
	 * constructor is used.
	 */
	public int objectId;
	public int orderId;
	public String orderDate;
	public String orderTime;
	/**
	 * Read from the element Status, not StatusCode, and kept as the int the service sent.
	 */
	public int status;
	public String statusText;
	/**
	 * Held as text, unlike the separate NurseObservation class with its own fields.
	 */
	public String nurseObservation;

	public NurseOrderDetail2()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public NurseOrderDetail2(SoapObject obj)
	{
		// A null obj leaves the ints at 0 and the strings null.
		if (obj != null)
		{
			if (obj.hasProperty("ObjectID"))
			{
				Object res = obj.getProperty("ObjectID");
				// The class must be exactly SoapPrimitive; a subclass falls through to the Number
				// test.
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// Text that is not a decimal int, such as "7x", throws NumberFormatException
					// and aborts the constructor, so later fields stay at their defaults.
					this.objectId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					// A fractional Number is truncated by intValue, so 2.8 becomes 2.
					this.objectId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("OrderID"))
			{
				Object res = obj.getProperty("OrderID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.orderId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.orderId = ((Number) res).intValue();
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

			if (obj.hasProperty("Status"))
			{
				Object res = obj.getProperty("Status");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.status = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.status = ((Number) res).intValue();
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

			if (obj.hasProperty("NurseObservation"))
			{
				Object res = obj.getProperty("NurseObservation");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.nurseObservation = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.nurseObservation = (String) res;
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 6 in field order

	public int getPropertyCount()
	{
		// Must equal the number of cases in getProperty and getPropertyInfo, or the extra indexes
		// return null with no name.
		return 7;
	}

	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				return this.objectId;
			case 1:
				return this.orderId;
			case 2:
				return this.orderDate;
			case 3:
				return this.orderTime;
			case 4:
				return this.status;
			case 5:
				return this.statusText;
			case 6:
				return this.nurseObservation;
		}
		// Any index outside 0 to 6 yields null; the int fields come back autoboxed as Integer.
		return null;
	}

	public void setProperty(int index, Object obj)
	{
	}

	/**
	 * Index n must describe the same field that getProperty returns for n, and the names equal the
	 * ones the constructor reads, so a value written out returns to the same field; an unknown
	 * index leaves info untouched.
	 */
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		switch (index)
		{
			case 0:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "ObjectID";
			break;
			case 1:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "OrderID";
			break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OrderDate";
			break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OrderTime";
			break;
			case 4:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "Status";
			break;
			case 5:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "StatusText";
			break;
			case 6:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "NurseObservation";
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
