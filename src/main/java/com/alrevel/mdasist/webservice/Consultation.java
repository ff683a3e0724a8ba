/*
 * Reads one consultation from a SOAP element, field by field, into ints, strings and booleans, and
 * gives the same ten fields back to the ksoap2 serializer by index. Numbers are parsed from text
 * with Integer.parseInt and flags with Boolean.parseBoolean. As a result, a bad number stops the
 * whole object from being built, while a bad flag simply becomes false. The index order in
 * getProperty must match getPropertyInfo and the count of 10.
 */
package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One consultation of a patient (PatientConsultations element).
 */
public class Consultation implements KvmSerializable, Serializable
{
	public int consultationId;
	/**
	 * clinicId and clinic are read from separate elements, ClinicID and Clinic, and nothing here
	 * checks that they refer to the same clinic.
	 */
	public int clinicId;
	public String clinic;
	public String doctor;
	public String senderDoctor;
	public String date;
	public String status;
	public String result;
	/**
	 * Both flags stay false when their element is missing.
	 */
	public boolean urgent;
	public boolean onSite;

	public Consultation()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public Consultation(SoapObject obj)
	{
		if (obj != null)
		{
			if (obj.hasProperty("ConsultationID"))
			{
				Object res = obj.getProperty("ConsultationID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// Non-numeric text throws NumberFormatException, and no Consultation is built.
					this.consultationId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.consultationId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("ClinicID"))
			{
				Object res = obj.getProperty("ClinicID");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.clinicId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.clinicId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("Clinic"))
			{
				Object res = obj.getProperty("Clinic");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.clinic = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.clinic = (String) res;
				}
			}

			if (obj.hasProperty("Doctor"))
			{
				Object res = obj.getProperty("Doctor");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.doctor = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.doctor = (String) res;
				}
			}

			if (obj.hasProperty("SenderDoctor"))
			{
				Object res = obj.getProperty("SenderDoctor");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.senderDoctor = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.senderDoctor = (String) res;
				}
			}

			if (obj.hasProperty("Date"))
			{
				Object res = obj.getProperty("Date");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.date = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.date = (String) res;
				}
			}

			if (obj.hasProperty("Status"))
			{
				Object res = obj.getProperty("Status");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.status = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.status = (String) res;
				}
			}

			if (obj.hasProperty("Result"))
			{
				Object res = obj.getProperty("Result");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.result = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.result = (String) res;
				}
			}

			if (obj.hasProperty("Urgent"))
			{
				Object res = obj.getProperty("Urgent");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// parseBoolean is true only for "true" in any letter case: "TRUE" gives true,
					// while "1" or "yes" give false.
					this.urgent = Boolean.parseBoolean(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Boolean)
				{
					// Unboxes a Boolean value that came without a SoapPrimitive wrapper.
					this.urgent = (Boolean) res;
				}
			}

			if (obj.hasProperty("OnSite"))
			{
				Object res = obj.getProperty("OnSite");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.onSite = Boolean.parseBoolean(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Boolean)
				{
					this.onSite = (Boolean) res;
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 9 in field order

	public int getPropertyCount()
	{
		// Must match the cases in getProperty and getPropertyInfo; any index beyond 9 gives null.
		return 10;
	}

	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				return this.consultationId;
			case 1:
				return this.clinicId;
			case 2:
				return this.clinic;
			case 3:
				return this.doctor;
			case 4:
				return this.senderDoctor;
			case 5:
				return this.date;
			case 6:
				return this.status;
			case 7:
				return this.result;
			case 8:
				// Boxed to Boolean, matching the BOOLEAN_CLASS that getPropertyInfo reports for
				// index 8.
				return this.urgent;
			case 9:
				return this.onSite;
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
				// Each name here is the same element name the constructor reads, so an object that
				// is written out and read back keeps its fields.
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "ConsultationID";
			break;
			case 1:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "ClinicID";
			break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Clinic";
			break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Doctor";
			break;
			case 4:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "SenderDoctor";
			break;
			case 5:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Date";
			break;
			case 6:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Status";
			break;
			case 7:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Result";
			break;
			case 8:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "Urgent";
			break;
			case 9:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "OnSite";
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
