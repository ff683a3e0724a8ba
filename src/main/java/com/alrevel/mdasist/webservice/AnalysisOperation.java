/*
 * Builds one operation record from a SOAP response element and gives the same fields back to the
 * ksoap2 serializer. The SoapObject constructor reads each named child, parses the ID from text,
 * and turns the TestResults child into a vector of LabTestResult. The property methods list the
 * fields by index, so getPropertyCount, getProperty and getPropertyInfo must agree on order and
 * count.
 */
package com.alrevel.mdasist.webservice;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One lab or pathology operation of a patient (PatientOperationList element). testResults
 * holds the test lines of the TestResults element, null when it is absent.
 */
public class AnalysisOperation implements KvmSerializable, Serializable
{
	/**
	 * Stays 0 when OperationID is missing or unreadable, which cannot be told apart from a real ID
	 * of 0.
	 */
	public int operationId;
	public String operationTitle;
	public String requestDate;
	public String operationDate;
	public String status;
	public String sampleNo;
	public String reportUrl;
	/**
	 * A null value means there was no usable TestResults child; an empty vector means the child
	 * was present but held no item elements.
	 */
	public Vector<LabTestResult> testResults;

	public AnalysisOperation()
	{
	}

	/**
	 * An absent element, a null value or a value of another type leaves the field at its default.
	 */
	public AnalysisOperation(SoapObject obj)
	{
		if (obj != null)
		{
			if (obj.hasProperty("OperationID"))
			{
				Object res = obj.getProperty("OperationID");
				// This is an exact class test, so a subclass of SoapPrimitive fails it and falls
				// through to the Number check, where it is ignored.
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					// Text that is not a whole number, such as "12a" or "3.5", throws
					// NumberFormatException out of the constructor, and no object is built.
					this.operationId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res != null && res instanceof Number)
				{
					this.operationId = ((Number) res).intValue();
				}
			}

			if (obj.hasProperty("OperationTitle"))
			{
				Object res = obj.getProperty("OperationTitle");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.operationTitle = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.operationTitle = (String) res;
				}
			}

			if (obj.hasProperty("RequestDate"))
			{
				Object res = obj.getProperty("RequestDate");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.requestDate = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.requestDate = (String) res;
				}
			}

			if (obj.hasProperty("OperationDate"))
			{
				Object res = obj.getProperty("OperationDate");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.operationDate = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.operationDate = (String) res;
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

			if (obj.hasProperty("SampleNo"))
			{
				Object res = obj.getProperty("SampleNo");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.sampleNo = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.sampleNo = (String) res;
				}
			}

			if (obj.hasProperty("ReportUrl"))
			{
				Object res = obj.getProperty("ReportUrl");
				if (res != null && res.getClass().equals(SoapPrimitive.class))
				{
					this.reportUrl = ((SoapPrimitive) res).toString();
				}
				else if (res != null && res instanceof String)
				{
					this.reportUrl = (String) res;
				}
			}

			if (obj.hasProperty("TestResults"))
			{
				Object res = obj.getProperty("TestResults");
				if (res != null && res.getClass().equals(SoapObject.class))
				{
					SoapObject list = (SoapObject) res;
					// The vector is created before the loop, so a TestResults element with no
					// children still gives an empty vector rather than null.
					this.testResults = new Vector<LabTestResult>();
					for (int n = 0; n < list.getPropertyCount(); n++)
					{
						Object item = list.getProperty(n);
						// Children that are primitives or of other types are dropped and the rest
						// keep their order; for the children object, text, object, the result has
						// two entries.
						if (item != null && item.getClass().equals(SoapObject.class))
						{
							this.testResults.add(new LabTestResult((SoapObject) item));
						}
					}
				}
			}
		}
	}

	// Property access methods of the serialization interface, indexes 0 to 7 in field order

	public int getPropertyCount()
	{
		// Must equal the number of cases below; adding a field means changing this count,
		// getProperty and getPropertyInfo together.
		return 8;
	}

	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				// The int is boxed to Integer.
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
		// Any index outside 0 to 7 gives null.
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
				info.name = "OperationID";
			break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OperationTitle";
			break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "RequestDate";
			break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "OperationDate";
			break;
			case 4:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "Status";
			break;
			case 5:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "SampleNo";
			break;
			case 6:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "ReportUrl";
			break;
			case 7:
				// testResults goes to the serializer as VECTOR_CLASS under the same name the
				// constructor reads.
				info.type = PropertyInfo.VECTOR_CLASS;
				info.name = "TestResults";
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
