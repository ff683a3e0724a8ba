/*
 * Decodes a PACS report from a SoapObject into seven public fields and exposes them through
 * ksoap2's KvmSerializable index protocol. The constructor reads each property by name. It parses
 * the three ID and status properties into ints and keeps the rest as text. getPropertyCount,
 * getProperty and getPropertyInfo share a fixed index order from 0 to 6, which ties each value to
 * its SOAP name and type.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

// PACS report, serialized property by property index.
public class PacsReport
	implements KvmSerializable
{

	public PacsReport()
	{
	}

	/**
	 * The three int fields (PacsOperationID, ReportDoctorID and OperationStatus) parse primitive
	 * text with Integer.parseInt, so "17" gives 17. Empty or non-numeric text throws
	 * NumberFormatException. Every other property is copied as text.
	 */
	public PacsReport(SoapObject data)
	{
		// A null argument leaves the ints at 0 and the strings at null.
		if (data != null) 
		{
			if (data.hasProperty("PacsOperationID")) { 
				Object value = data.getProperty("PacsOperationID");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					pacsOperationId = Integer.parseInt(primitive.toString());
				} else if (value != null && value instanceof Number) {
					Integer number = (Integer) value;
					pacsOperationId = number;
				}
			}
			if (data.hasProperty("ReportDoctorID")) { 
				Object value = data.getProperty("ReportDoctorID");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					reportDoctorId = Integer.parseInt(primitive.toString());
				} else if (value != null && value instanceof Number) {
					Integer number = (Integer) value;
					reportDoctorId = number;
				}
			}
			if (data.hasProperty("ReportDoctorFullName")) { 
				Object value = data.getProperty("ReportDoctorFullName");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					reportDoctorFullName = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					reportDoctorFullName = text;
				}
			}
			if (data.hasProperty("ReportDataText")) { 
				Object value = data.getProperty("ReportDataText");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					reportDataText = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					reportDataText = text;
				}
			}
			// The HTML form is kept as raw text next to the plain form in ReportDataText, and no
			// conversion between the two happens here.
			if (data.hasProperty("ReportDataHTML")) { 
				Object value = data.getProperty("ReportDataHTML");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					reportDataHtml = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					reportDataHtml = text;
				}
			}
			if (data.hasProperty("AccessionNumber")) { 
				Object value = data.getProperty("AccessionNumber");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					accessionNumber = primitive.toString();
				} else if (value != null && value instanceof String) {
					String text = (String) value;
					accessionNumber = text;
				}
			}
			if (data.hasProperty("OperationStatus")) { 
				Object value = data.getProperty("OperationStatus");
				if (value != null && value.getClass().equals(SoapPrimitive.class)) { 
					SoapPrimitive primitive = (SoapPrimitive)value;
					// The status is kept as a plain int with no range check, so any integer the
					// service sends is accepted.
					operationStatus = Integer.parseInt(primitive.toString());
				} else if (value != null && value instanceof Number) {
					Integer number = (Integer) value;
					operationStatus = number;
				}
			}
		}
	}

	// Number of serialized properties.
	@Override
	public int getPropertyCount()
	{
		// Seven must match cases 0 to 6 in both getProperty and getPropertyInfo.
		return 7;
	}

	// Property value by index.
	@Override
	public Object getProperty(int index)
	{
		Object result;
		// The index order is shared with getPropertyInfo, so index 4 pairs the reportDataHtml
		// value with the name ReportDataHTML.
		switch (index)
		{
		case 0:
			// The int fields are boxed to Integer for the Object return, and IDs absent from the
			// input read as 0.
			result = Integer.valueOf(pacsOperationId);
			break;

		case 1:
			result = Integer.valueOf(reportDoctorId);
			break;

		case 2:
			result = reportDoctorFullName;
			break;

		case 3:
			result = reportDataText;
			break;

		case 4:
			result = reportDataHtml;
			break;

		case 5:
			result = accessionNumber;
			break;

		case 6:
			result = Integer.valueOf(operationStatus);
			break;

		// Indices outside 0..6 give null.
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
		// The type constants tell the serializer how to encode each value: INTEGER_CLASS for
		// indices 0, 1 and 6, and STRING_CLASS for the rest. An unknown index leaves info
		// unchanged.
		switch (index)
		{
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "PacsOperationID";
			break;

		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "ReportDoctorID";
			break;

		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ReportDoctorFullName";
			break;

		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ReportDataText";
			break;

		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ReportDataHTML";
			break;

		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "AccessionNumber";
			break;

		case 6:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "OperationStatus";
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
	 * The constructor writes these public fields and getProperty reads them. Assigning them
	 * directly changes what a later serialization reports.
	 */
	public int pacsOperationId;
	public int reportDoctorId;
	public String reportDoctorFullName;
	public String reportDataText;
	public String reportDataHtml;
	public String accessionNumber;
	public int operationStatus;
}
