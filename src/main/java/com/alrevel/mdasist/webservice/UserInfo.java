package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;
import org.a.a.k;

/**
 * Holds six properties at indexes 0 to 5, in the order used by the getter and property info
 * switches.
 */
public class UserInfo implements f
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

	/**
	 * A null obj, an absent name or a value of another type leaves the default: 0, null or false.
	 */
	public UserInfo(j obj)
	{
		if(obj != null)
	    {
	    	if (obj.e("UserID") )
			{
		    	Object  res = obj.d("UserID");
				
				if (res!= null && res.getClass().equals(k.class))
				{
					this.userId = Integer.parseInt(((k) res).toString());
				}
				else if (res!= null && res instanceof Number)
				{
					this.userId = (Integer) res;
				}
			}
	    	
	    	if (obj.e("UserFullName") )
			{
		    	Object  res = obj.d("UserFullName");
				
				if (res!= null && res.getClass().equals(k.class))
				{
					this.userFullName =((k) res).toString();
				}
				else if (res!= null && res instanceof String)
				{
					this.userFullName = (String) res;
				}
			}
	    	
	    	if (obj.e("Title") )
			{
		    	Object  res = obj.d("Title");
				
				if (res!= null && res.getClass().equals(k.class))
				{
					this.title =((k) res).toString();
				}
				else if (res!= null && res instanceof String)
				{
					this.title = (String) res;
				}
			}
	    	
	    	if (obj.e("UserType") )
			{
		    	Object  res = obj.d("UserType");
				
				if (res!= null && res.getClass().equals(k.class))
				{
					this.userType = Integer.parseInt(((k) res).toString());
				}
				else if (res!= null && res instanceof Number)
				{
					this.userType = (Integer) res;
				}
			}
			
	    	if (obj.e("PersonnelID") )
			{
		    	Object  res = obj.d("PersonnelID");
				
				if (res!= null && res.getClass().equals(k.class))
				{
					this.personnelId = Integer.parseInt(((k) res).toString());
				}
				else if (res!= null && res instanceof Number)
				{
					this.personnelId = (Integer) res;
				}
			}
			
			 if (obj.e("PermATTMobil") )
			 {
		    	Object  res = obj.d("PermATTMobil");
			    	
			    if (res!= null && res.getClass().equals(k.class))
				{
					// Boolean.parseBoolean gives true only for "true" in any letter case. "1",
					// "yes" or "TRUE " with a trailing space all give false.
					this.mobileAttendancePermission = Boolean.parseBoolean(((k) res).toString());	
				}
			    else if (res!= null && res instanceof Boolean)
				{
					this.mobileAttendancePermission = (Boolean) res;
				}
			}
				
		}
	    
	}
 	
	// Property access methods of the serialization interface
	
	public Object a(int index) 
	{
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
				result = this.mobileAttendancePermission;
			break;
		}
		
		return result;
	}
	
	public void a(int index,Object obj) 
	{ 
		
	}
	
	public void a(int index, Hashtable properties, i info)
	{
		switch(index)
		{
			case 0:
				info.l =  i.c;
				info.h = "UserID";
			break;
			case 1:
				info.l =  i.b;
				info.h = "UserFullName";
			break;
			case 2:
				info.l =  i.b;
				info.h = "Title";
			break;
			case 3:
				info.l =  i.c;
				info.h = "UserType";
			break;
			case 4:
				info.l =  i.c;
				info.h = "PersonnelID";
			break;
			case 5:
				// The boolean property uses i.e, while int properties use i.c and String
				// properties use i.b.
				info.l =  i.e;
				info.h = "PermATTMobil";
			break;
		}
	}
	
	public int a()
	{
		// Must equal the number of cases in both switches: 6 covers indexes 0 to 5.
		return 6;
	}
	
	public void a(String namespace)
	{
	}

	public String b()
	{
		return null;
	}



}
