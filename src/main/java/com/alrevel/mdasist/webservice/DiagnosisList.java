package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class DiagnosisList extends Vector<Diagnosis2>  implements KvmSerializable
{
	// Constructors
	
	public DiagnosisList()
	{
		super();
	}

	public DiagnosisList(SoapObject obj)
    {
		super();
		if(obj != null)
	    {
		    if(obj != null)
		    {
		    	int count=obj.getPropertyCount();
			    for(int i = 0; i < count ;i++)
			    {
			    	Object item = obj.getProperty(i);
			    	// Only items of exactly class SoapObject become entries, in order. Null and
			    	// other items are skipped, so size can be below count.
			    	if(item != null && item.getClass().equals(SoapObject.class))
			    	{
			    		SoapObject soap = (SoapObject)obj.getProperty(i);
		                Diagnosis2 tmpValue = new Diagnosis2(soap);
		                this.add(tmpValue);
			    	}
			    }
		    }    
	    }
	    
    }
 	
	// Property access methods of the serialization interface
	
	public int getPropertyCount() 
	{
		return this.size();
	}
	
	public Object getProperty(int index) 
	{
		// An index outside 0 to size minus 1 throws ArrayIndexOutOfBoundsException.
		return this.get(index);
	}
	
	public void setProperty(int index,Object obj) 
	{ 
		
	}
	
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		// Every index gets the same name "diagnosis" and type.
		info.name = "diagnosis";
		info.type=Diagnosis2.class;
	}
	
	public void setInnerText(String innerText)
	{
	}

	public String getInnerText()
	{
		return null;
	}
}
