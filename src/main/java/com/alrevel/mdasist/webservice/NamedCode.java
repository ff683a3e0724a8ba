/*
 * Holds a numeric code and its name, read from a SoapObject through the elements Code and Name and
 * exposed to the ksoap2 serializer as two indexed properties, 0 for the code and 1 for the name.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

@SuppressWarnings("rawtypes")
public class NamedCode implements KvmSerializable {

	public int code;
	public String name;
	
	public NamedCode() {
		
	}
	
	/**
	 * A null response or a missing element leaves code at 0 and name at null; non-numeric Code
	 * text makes Integer.parseInt throw.
	 */
	public NamedCode(SoapObject soap) {
		if (soap == null)
			return;

		Object toParse;
		if (soap.hasProperty("Code")) {
			toParse = soap.getProperty("Code");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				code = Integer.parseInt(primitive.toString());
			} else if (toParse != null && toParse instanceof Number) {
				code = (Integer) toParse;
			}
		}
		
		if (soap.hasProperty("Name")) {
			toParse = soap.getProperty("Name");
			if (toParse != null && toParse instanceof SoapPrimitive) {
				SoapPrimitive primitive = (SoapPrimitive) toParse;
				name = primitive.toString();
			} else if (toParse != null && toParse instanceof String) {
				name = (String) toParse;
			}
		}
	}
	
	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public Object getProperty(int index) {
		Object ret = null;
		// Any index other than 0 or 1 falls through the switch and returns null.
		switch (index) {
		case 0:
			ret = code;
			break;
		case 1:
			ret = name;
			break;
		}
		return ret;
	}

	/**
	 * Ignores its arguments, so the fields change only through the constructor or direct
	 * assignment.
	 */
	@Override
	public void setProperty(int paramInt, Object paramObject) {
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "Code";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "Name";
			break;
		default:
			break;
		}
	}

	@Override
	public void setInnerText(String innerText) {
	}

	@Override
	public String getInnerText() {
		// Null, since setInnerText keeps no text.
		return null;
	}

}
