/*
 * Reads a medicine id and a nested list of MedicationOrder elements from a SOAP element, and
 * exposes both to ksoap2 by index. The orders list is rebuilt from the Orders child, where each
 * child that is exactly a SoapObject becomes one MedicationOrder in response order. orders is also
 * left null when Orders is null or not a SoapObject.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The medicine found for a scanned code (StatusResult.result) and its orders for the patient,
 * read from the Orders element; orders is null when it is absent.
 */
public class Prescription implements KvmSerializable
{
	public int medicineId;
	public Vector<MedicationOrder> orders;

	public Prescription()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public Prescription(SoapObject obj)
	{
		if (obj != null)
		{
			if (obj.hasProperty("MedicineID"))
			{
				Object res = obj.getProperty("MedicineID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// Text that is not a whole number makes parseInt throw NumberFormatException
					// out of the constructor.
					this.medicineId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.medicineId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("Orders"))
			{
				Object res = obj.getProperty("Orders");
				if (res != null && res.getClass().equals(SoapObject.class))
				{
					SoapObject list = (SoapObject) res;
					// Created before the loop, so an Orders element with no usable children gives
					// an empty list, not null.
					this.orders = new Vector<MedicationOrder>();
					for (int n = 0; n < list.getPropertyCount(); n++)
					{
						Object item = list.getProperty(n);
						if (item != null && item.getClass().equals(SoapObject.class))
						{
							this.orders.add(new MedicationOrder((SoapObject) item));
						}
					}
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 1 in field order

	public int getPropertyCount()
	{
		return 2;
	}

	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				return this.medicineId;
			case 1:
				// May be null, in which case the serializer gets null for Orders.
				return this.orders;
		}
		return null;
	}

	public void setProperty(int index, Object obj)
	{
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		switch (index)
		{
			case 0:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "MedicineID";
			break;
			case 1:
				// VECTOR_CLASS marks the value as a Vector; no element type is set on info here.
				info.type = PropertyInfo.VECTOR_CLASS;
				info.name = "Orders";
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
