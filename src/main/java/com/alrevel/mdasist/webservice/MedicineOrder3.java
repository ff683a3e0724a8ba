/*
 * Maps one medicine line between a ksoap2 SoapObject response and the serializer's indexed
 * property model. The SoapObject constructor looks up each element by name and converts either
 * SOAP text or an already-typed value into the fields. Order-related values are written into a
 * MedicationOrder that the constructor creates itself. getPropertyCount, getProperty and
 * getPropertyInfo then describe the same nine values by index, which is what the KvmSerializable
 * serializer walks when it writes the object out. setProperty and setInnerText store nothing.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Flat SOAP record for one medicine line. The order-related elements are stored in a nested
 * MedicationOrder instead of on this object. getProperty still presents all of them as one flat list
 * of nine.
 */
public class MedicineOrder3 implements KvmSerializable {

	public int medicineId;
	public String medicineName;
	public boolean applicable;
	public boolean returnable;
	/**
	 * Holds the order id, dose, usage, time and status; getProperty indices 2 to 5 and 8 read
	 * through it, so it must be set before an instance built with the no-arg constructor is
	 * serialized.
	 */
	public MedicationOrder order;
	public boolean initialized = false;
	
	/**
	 * Leaves order null and every other field at its Java default; callers assign the fields
	 * directly.
	 */
	public MedicineOrder3() {
		
	}
	
	public MedicineOrder3(SoapObject res) {
	// Created before the null check, so even a null response yields a non-null order whose nested
	// fields keep their defaults.
	order = new MedicationOrder();
		if (res == null)
			return;

		Object toParse;
		// Each element is optional: a missing one leaves its field at 0, null or false, and
		// non-numeric text makes Integer.parseInt throw NumberFormatException out of the
		// constructor.
		if (res.hasProperty("MedicineID")) {
			toParse = res.getProperty("MedicineID");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				medicineId = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				medicineId = (Integer) toParse;
			}
		}
		if (res.hasProperty("MedicineName")) {
			toParse = res.getProperty("MedicineName");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				medicineName = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				medicineName = (String) toParse;
			}
		}
		if (res.hasProperty("OrderID")) {
			toParse = res.getProperty("OrderID");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				order.orderId = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				order.orderId = (Integer) toParse;
			}
		}
		if (res.hasProperty("Dose")) {
			toParse = res.getProperty("Dose");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				order.dose = Double.parseDouble(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				order.dose = (Double) toParse;
			}
		}
		if (res.hasProperty("Usage")) {
			toParse = res.getProperty("Usage");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				order.usage = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				order.usage = (String) toParse;
			}
		}
		if (res.hasProperty("OrderTime")) {
			toParse = res.getProperty("OrderTime");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				order.orderTime = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				order.orderTime = (String) toParse;
			}
		}
		// OrderStatus is parsed here but sits at index 8, after the two flags; lookup is by name,
		// so read order and index order need not match.
		if (res.hasProperty("OrderStatus")) {
			toParse = res.getProperty("OrderStatus");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				order.orderStatus = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				order.orderStatus = (String) toParse;
			}
		}
		if (res.hasProperty("IsApplicable")) {
			toParse = res.getProperty("IsApplicable");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				// Boolean.valueOf is true only for the text "true" in any letter case, so "1" or
				// "yes" give false.
				applicable = Boolean.valueOf(primitive.toString());
			} else if (toParse != null && toParse instanceof Boolean) {
				applicable = (Boolean) toParse;
			}
		}
		if (res.hasProperty("IsReturnable")) {
			toParse = res.getProperty("IsReturnable");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				returnable = Boolean.valueOf(primitive.toString());
			} else if (toParse != null && toParse instanceof Boolean) {
				returnable = (Boolean) toParse;
			}
		}
	}
	
	/**
	 * Must equal the number of cases handled by getProperty and getPropertyInfo, 0 to 8.
	 */
	@Override
	public int getPropertyCount() {
		return 9;
	}

	@Override
	public Object getProperty(int index) {
		// An index outside 0 to 8 returns null; primitives come back boxed, e.g. medicineId 12 as
		// Integer 12.
		Object ret = null;
		switch (index) {
		case 0:
			ret = medicineId;
			break;
		case 1:
			ret = medicineName;
			break;
		case 2:
			ret = order.orderId;
			break;
		case 3:
			ret = order.dose;
			break;
		case 4:
			ret = order.usage;
			break;
		case 5:
			ret = order.orderTime;
			break;
		case 6:
			ret = applicable;
			break;
		case 7:
			ret = returnable;
			break;
		case 8:
			ret = order.orderStatus;
			break;
		default:
			break;
		}
		return ret;
	}

	/**
	 * Discards every value, so fields are filled only by the SoapObject constructor or by direct
	 * assignment.
	 */
	@Override
	public void setProperty(int paramInt, Object paramObject) {
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Each name matches the element read in the constructor at the same index as getProperty;
		// an unknown index leaves info unchanged.
		switch (index) {
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "MedicineID";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "MedicineName";
			break;
		case 2:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "OrderID";
			break;
		case 3:
			info.type = Double.class;
			info.name = "Dose";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Usage";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OrderTime";
			break;
		case 6:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsApplicable";
			break;
		case 7:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "IsReturnable";
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OrderStatus";
			break;
		default:
			break;
		}

	}

	@Override
	public void setInnerText(String innerText) {
	}

	/**
	 * Returns null since setInnerText keeps no text.
	 */
	@Override
	public String getInnerText() {
		return null;
	}

}
