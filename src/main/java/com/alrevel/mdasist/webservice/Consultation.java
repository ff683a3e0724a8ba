package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * One consultation of a patient (PatientConsultations element).
 */
public class Consultation implements f, Serializable
{
	public int consultationId;
	public int clinicId;
	public String clinic;
	public String doctor;
	public String senderDoctor;
	public String date;
	public String status;
	public String result;
	public boolean urgent;
	public boolean onSite;

	public Consultation()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public Consultation(j obj)
	{
		if (obj != null)
		{
			if (obj.e("ConsultationID"))
			{
				Object res = obj.d("ConsultationID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.consultationId = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.consultationId = ((Number) res).intValue();
				}
			}

			if (obj.e("ClinicID"))
			{
				Object res = obj.d("ClinicID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.clinicId = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.clinicId = ((Number) res).intValue();
				}
			}

			if (obj.e("Clinic"))
			{
				Object res = obj.d("Clinic");
				if (res != null && res.getClass().equals(k.class))
				{
					this.clinic = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.clinic = (String) res;
				}
			}

			if (obj.e("Doctor"))
			{
				Object res = obj.d("Doctor");
				if (res != null && res.getClass().equals(k.class))
				{
					this.doctor = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.doctor = (String) res;
				}
			}

			if (obj.e("SenderDoctor"))
			{
				Object res = obj.d("SenderDoctor");
				if (res != null && res.getClass().equals(k.class))
				{
					this.senderDoctor = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.senderDoctor = (String) res;
				}
			}

			if (obj.e("Date"))
			{
				Object res = obj.d("Date");
				if (res != null && res.getClass().equals(k.class))
				{
					this.date = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.date = (String) res;
				}
			}

			if (obj.e("Status"))
			{
				Object res = obj.d("Status");
				if (res != null && res.getClass().equals(k.class))
				{
					this.status = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.status = (String) res;
				}
			}

			if (obj.e("Result"))
			{
				Object res = obj.d("Result");
				if (res != null && res.getClass().equals(k.class))
				{
					this.result = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.result = (String) res;
				}
			}

			if (obj.e("Urgent"))
			{
				Object res = obj.d("Urgent");
				if (res != null && res.getClass().equals(k.class))
				{
					this.urgent = Boolean.parseBoolean(((k) res).toString());
				}
				else if (res != null && res instanceof Boolean)
				{
					this.urgent = (Boolean) res;
				}
			}

			if (obj.e("OnSite"))
			{
				Object res = obj.d("OnSite");
				if (res != null && res.getClass().equals(k.class))
				{
					this.onSite = Boolean.parseBoolean(((k) res).toString());
				}
				else if (res != null && res instanceof Boolean)
				{
					this.onSite = (Boolean) res;
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 9 in field order

	public int a()
	{
		return 10;
	}

	public Object a(int index)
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
				return this.urgent;
			case 9:
				return this.onSite;
		}
		return null;
	}

	public void a(int index, Object obj)
	{
	}

	public void a(int index, Hashtable properties, i info)
	{
		switch (index)
		{
			case 0:
				info.l = i.c;
				info.h = "ConsultationID";
			break;
			case 1:
				info.l = i.c;
				info.h = "ClinicID";
			break;
			case 2:
				info.l = i.b;
				info.h = "Clinic";
			break;
			case 3:
				info.l = i.b;
				info.h = "Doctor";
			break;
			case 4:
				info.l = i.b;
				info.h = "SenderDoctor";
			break;
			case 5:
				info.l = i.b;
				info.h = "Date";
			break;
			case 6:
				info.l = i.b;
				info.h = "Status";
			break;
			case 7:
				info.l = i.b;
				info.h = "Result";
			break;
			case 8:
				info.l = i.e;
				info.h = "Urgent";
			break;
			case 9:
				info.l = i.e;
				info.h = "OnSite";
			break;
		}
	}

	public void a(String namespace)
	{
	}

	public String b()
	{
		return null;
	}
}
