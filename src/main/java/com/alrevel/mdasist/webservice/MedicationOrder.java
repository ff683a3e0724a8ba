/*
 * Decodes a medication order from a SoapObject into five public fields: an int, a double and three
 * strings. It exposes them through ksoap2's KvmSerializable index protocol. The constructor
 * matches properties by name and parses primitive text into numbers. getProperty, getPropertyInfo
 * and getPropertyCount share one index order from 0 to 4.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

// Medication order, serialized property by property index.
public class MedicationOrder
	implements KvmSerializable
{

	public MedicationOrder()
	{
	}

	/**
	 * Numeric properties that arrive as primitive text are parsed, so "12" becomes orderId 12 and
	 * "2.5" becomes dose 2.5. Text that is not a valid number throws NumberFormatException out of
	 * the constructor.
	 */
	public MedicationOrder(SoapObject data)
	{
		// With a null argument no field is set, so orderId and dose stay 0 and the strings stay
		// null.
		if (data != null) 
		{
			if (data.hasProperty("OrderID")) { 
				Object value = data.getProperty("OrderID");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					orderId = Integer.parseInt(primitive.toString());
				} else if (value != null && value instanceof Number) {
					Integer number = (Integer) value;
					orderId = number;
				}
			}
			if (data.hasProperty("Dose")) { 
				Object value = data.getProperty("Dose");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					dose = Double.parseDouble(primitive.toString());
				} else if (value != null && value instanceof Number) {
					Double number = (Double) value;
					dose = number;
				}
			}
			if (data.hasProperty("Usage")) { 
				Object value = data.getProperty("Usage");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					usage = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					usage = text;
				}
			}
			if (data.hasProperty("OrderTime")) { 
				Object value = data.getProperty("OrderTime");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					// The order time is stored as the raw text received, with no date parsing or
					// format check.
					orderTime = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					orderTime = text;
				}
			}
			if (data.hasProperty("OrderStatus")) { 
				Object value = data.getProperty("OrderStatus");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					orderStatus = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					orderStatus = text;
				}
			}
		}
	}

	// Number of serialized properties.
	@Override
	public int getPropertyCount()
	{
		// Must match the five cases in getProperty and getPropertyInfo.
		return 5;
	}

	// Property value by index.
	@Override
	public Object getProperty(int index)
	{
		Object result;
		// Same index order as getPropertyInfo: 0 OrderID, 1 Dose, 2 Usage, 3 OrderTime, 4
		// OrderStatus.
		switch (index)
		{
		case 0:
			// The numeric fields are boxed for the Object return. An order decoded without an
			// OrderID reports 0 here.
			result = Integer.valueOf(orderId);
			break;

		case 1:
			result = Double.valueOf(dose);
			break;

		case 2:
			result = usage;
			break;

		case 3:
			result = orderTime;
			break;

		case 4:
			result = orderStatus;
			break;

		default:
			result = null;
			break;
		}
		return result;
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}

	// Type and name of the property at the given index.
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		// An index without a case leaves info untouched.
		switch (index)
		{
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "OrderID";
			break;

		case 1:
			// Dose is the only property in these classes typed with Double.class rather than a
			// constant of PropertyInfo.
			info.type = Double.class;
			info.name = "Dose";
			break;

		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Usage";
			break;

		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OrderTime";
			break;

		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "OrderStatus";
			break;
		}
	}

	@Override
	public void setInnerText(String innerText)
	{
	}

	@Override
	public String getInnerText()
	{
		return null;
	}

	/**
	 * The constructor fills these fields and getProperty reads them back. The numeric fields stay
	 * 0 when their property is absent.
	 */
	public int orderId;
	public double dose;
	public String usage;
	public String orderTime;
	public String orderStatus;
}
