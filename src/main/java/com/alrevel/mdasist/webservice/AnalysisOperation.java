package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * One lab or pathology operation of a patient (PatientOperationList element). testResults
 * holds the test lines of the TestResults element, null when it is absent.
 */
public class AnalysisOperation implements f, Serializable
{
	public int operationId;
	public String operationTitle;
	public String requestDate;
	public String operationDate;
	public String status;
	public String sampleNo;
	public String reportUrl;
	public Vector<LabTestResult> testResults;

	public AnalysisOperation()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public AnalysisOperation(j obj)
	{
		if (obj != null)
		{
			if (obj.e("OperationID"))
			{
				Object res = obj.d("OperationID");
				if (res != null && res.getClass().equals(k.class))
				{
					this.operationId = Integer.parseInt(((k) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.operationId = ((Number) res).intValue();
				}
			}

			if (obj.e("OperationTitle"))
			{
				Object res = obj.d("OperationTitle");
				if (res != null && res.getClass().equals(k.class))
				{
					this.operationTitle = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.operationTitle = (String) res;
				}
			}

			if (obj.e("RequestDate"))
			{
				Object res = obj.d("RequestDate");
				if (res != null && res.getClass().equals(k.class))
				{
					this.requestDate = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.requestDate = (String) res;
				}
			}

			if (obj.e("OperationDate"))
			{
				Object res = obj.d("OperationDate");
				if (res != null && res.getClass().equals(k.class))
				{
					this.operationDate = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.operationDate = (String) res;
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

			if (obj.e("SampleNo"))
			{
				Object res = obj.d("SampleNo");
				if (res != null && res.getClass().equals(k.class))
				{
					this.sampleNo = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.sampleNo = (String) res;
				}
			}

			if (obj.e("ReportUrl"))
			{
				Object res = obj.d("ReportUrl");
				if (res != null && res.getClass().equals(k.class))
				{
					this.reportUrl = ((k) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.reportUrl = (String) res;
				}
			}

			if (obj.e("TestResults"))
			{
				Object res = obj.d("TestResults");
				if (res != null && res.getClass().equals(j.class))
				{
					j list = (j) res;
					this.testResults = new Vector<LabTestResult>();
					for (int n = 0; n < list.a(); n++)
					{
						Object item = list.a(n);
						if (item != null && item.getClass().equals(j.class))
						{
							this.testResults.add(new LabTestResult((j) item));
						}
					}
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 7 in field order

	public int a()
	{
		return 8;
	}

	public Object a(int index)
	{
		switch (index)
		{
			case 0:
				return this.operationId;
			case 1:
				return this.operationTitle;
			case 2:
				return this.requestDate;
			case 3:
				return this.operationDate;
			case 4:
				return this.status;
			case 5:
				return this.sampleNo;
			case 6:
				return this.reportUrl;
			case 7:
				return this.testResults;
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
				info.h = "OperationID";
			break;
			case 1:
				info.l = i.b;
				info.h = "OperationTitle";
			break;
			case 2:
				info.l = i.b;
				info.h = "RequestDate";
			break;
			case 3:
				info.l = i.b;
				info.h = "OperationDate";
			break;
			case 4:
				info.l = i.b;
				info.h = "Status";
			break;
			case 5:
				info.l = i.b;
				info.h = "SampleNo";
			break;
			case 6:
				info.l = i.b;
				info.h = "ReportUrl";
			break;
			case 7:
				info.l = i.f;
				info.h = "TestResults";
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
