/*
 * Reads a user's ids, full name, title, type and a mobile attendance permission flag from a ksoap2
 * SoapObject into six public fields, and exposes them back by index 0 to 5 for serialization. Int
 * properties are parsed from SoapPrimitive text with Integer.parseInt, and PermATTMobil with
 * Boolean.parseBoolean. getPropertyCount, getProperty and getPropertyInfo must list the same six
 * fields in the same order.
 */
package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class UserInfo implements KvmSerializable
{
	public int userId;
	public String userFullName;
	public String title;
	public int userType;
	public int personnelId;
	public boolean mobileAttendancePermission;
	
		
	public UserInfo()
	{
		
	}

	public UserInfo(SoapObject obj)
	{
		// A null obj leaves every field at its default: 0 for ints, null for Strings and false for
		// the flag.
		if(obj != null)
	    {
	    	if (obj.hasProperty("UserID") )
			{
		    	Object  res = obj.getProperty("UserID");
				
				if (res!= null && res.getClass().equals(SoapPrimitive.class))
				{
					// Decimal text is parsed: "17" gives 17, while "17.0" or letters throw
					// NumberFormatException and no UserInfo is produced.
					this.userId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res!= null && res instanceof Number)
				{
					// Only an Integer survives this cast; a Long passes the instanceof Number test
					// and then throws ClassCastException.
					this.userId = (Integer) res;
				}
			}
	    	
	    	if (obj.hasProperty("UserFullName") )
			{
		    	Object  res = obj.getProperty("UserFullName");
				
				if (res!= null && res.getClass().equals(SoapPrimitive.class))
				{
					this.userFullName =((SoapPrimitive) res).toString();
				}
				else if (res!= null && res instanceof String)
				{
					this.userFullName = (String) res;
				}
			}
	    	
	    	if (obj.hasProperty("Title") )
			{
		    	Object  res = obj.getProperty("Title");
				
				if (res!= null && res.getClass().equals(SoapPrimitive.class))
				{
					this.title =((SoapPrimitive) res).toString();
				}
				else if (res!= null && res instanceof String)
				{
					this.title = (String) res;
				}
			}
	    	
	    	if (obj.hasProperty("UserType") )
			{
		    	Object  res = obj.getProperty("UserType");
				
				if (res!= null && res.getClass().equals(SoapPrimitive.class))
				{
					this.userType = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res!= null && res instanceof Number)
				{
					this.userType = (Integer) res;
				}
			}
			
	    	if (obj.hasProperty("PersonnelID") )
			{
		    	Object  res = obj.getProperty("PersonnelID");
				
				if (res!= null && res.getClass().equals(SoapPrimitive.class))
				{
					this.personnelId = Integer.parseInt(((SoapPrimitive) res).toString());
				}
				else if (res!= null && res instanceof Number)
				{
					this.personnelId = (Integer) res;
				}
			}
			
			 if (obj.hasProperty("PermATTMobil") )
			 {
		    	Object  res = obj.getProperty("PermATTMobil");
			    	
			    if (res!= null && res.getClass().equals(SoapPrimitive.class))
				{
					// Boolean.parseBoolean gives true only for "true" in any letter case and false
					// for any other text, including "1", so this line never throws.
					this.mobileAttendancePermission = Boolean.parseBoolean(((SoapPrimitive) res).toString());	
				}
			    else if (res!= null && res instanceof Boolean)
				{
					this.mobileAttendancePermission = (Boolean) res;
				}
			}
				
		}
	    
	}
 	
	// Property access methods of the serialization interface
	
	public Object getProperty(int index) 
	{
		// An index outside 0 to 5 matches no case and returns null.
		Object result= null;
		
		switch(index)
		{
			case 0:
				result = this.userId;
			break;
			case 1:
				result = this.userFullName;
			break;
			case 2:
				result = this.title;
			break;
			case 3:
				result = this.userType;
			break;
			case 4:
				result = this.personnelId;
			break;
			case 5:
				// The flag is boxed to Boolean, false when it was never set.
				result = this.mobileAttendancePermission;
			break;
		}
		
		return result;
	}
	
	public void setProperty(int index,Object obj) 
	{ 
		
	}
	
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		switch(index)
		{
			case 0:
				info.type =  PropertyInfo.INTEGER_CLASS;
				info.name = "UserID";
			break;
			case 1:
				info.type =  PropertyInfo.STRING_CLASS;
				info.name = "UserFullName";
			break;
			case 2:
				info.type =  PropertyInfo.STRING_CLASS;
				info.name = "Title";
			break;
			case 3:
				info.type =  PropertyInfo.INTEGER_CLASS;
				info.name = "UserType";
			break;
			case 4:
				info.type =  PropertyInfo.INTEGER_CLASS;
				info.name = "PersonnelID";
			break;
			case 5:
				// The boolean property uses PropertyInfo.BOOLEAN_CLASS, while int properties use
				// PropertyInfo.INTEGER_CLASS and String properties use PropertyInfo.STRING_CLASS.
				info.type =  PropertyInfo.BOOLEAN_CLASS;
				info.name = "PermATTMobil";
			break;
		}
	}
	
	public int getPropertyCount()
	{
		// Must equal the number of cases in getProperty and getPropertyInfo.
		return 6;
	}
	
	public void setInnerText(String innerText)
	{
	}

	public String getInnerText()
	{
		// Always null, since setInnerText keeps nothing.
		return null;
	}



}
