package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * One diagnosis of a patient (PatientDiagnosis element). diagnosisTypeId is the type code
 * AddDiagnosis and DeleteDiagnosis take; diagnosisType is its text.
 */
public class DiagnosisItem implements f, Serializable
{
	public int diagnosisId;
	public int diagnosisTypeId;
	public String diagnosisType;
	public String diagnosis;

	public DiagnosisItem()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public DiagnosisItem(j obj)
	{
		if (obj != null)
		{
			if (obj.e("DiagnosisID"))
			{
				Object res = obj.d("DiagnosisID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.diagnosisId = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.diagnosisId = ((Number) res).intValue();
				}
			}

			if (obj.e("DiagnosisTypeID"))
			{
				Object res = obj.d("DiagnosisTypeID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.diagnosisTypeId = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.diagnosisTypeId = ((Number) res).intValue();
				}
			}

			if (obj.e("DiagnosisType"))
			{
				Object res = obj.d("DiagnosisType");
				if (res != null && res.getClass().equals(k.class))
				{
					this.diagnosisType = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.diagnosisType = (String) res;
				}
			}

			if (obj.e("Diagnosis"))
			{
				Object res = obj.d("Diagnosis");
				if (res != null && res.getClass().equals(k.class))
				{
					this.diagnosis = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.diagnosis = (String) res;
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 3 in field order

	public int a()
	{
		return 4;
	}

	public Object a(int index)
	{
		switch (index)
		{
			case 0:
				return this.diagnosisId;
			case 1:
				return this.diagnosisTypeId;
			case 2:
				return this.diagnosisType;
			case 3:
				return this.diagnosis;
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
				info.h = "DiagnosisID";
			break;
			case 1:
				info.l = i.c;
				info.h = "DiagnosisTypeID";
			break;
			case 2:
				info.l = i.b;
				info.h = "DiagnosisType";
			break;
			case 3:
				info.l = i.b;
				info.h = "Diagnosis";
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
