package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class BloodRequestList extends Vector<BloodTransfusionRequest>  implements KvmSerializable
{
	// Constructors
	
	public BloodRequestList()
	{
		super();
	}

	public BloodRequestList(SoapObject obj)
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
		                BloodTransfusionRequest tmpValue = new BloodTransfusionRequest(soap);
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
		// Every index gets the same name "DelivereBloodRequest" and type, spelled as it stands
		// here.
		info.name = "DelivereBloodRequest";
		info.type=BloodTransfusionRequest.class;
	}
	
	public void setInnerText(String innerText)
	{
	}

	public String getInnerText()
	{
		return null;
	}

}
