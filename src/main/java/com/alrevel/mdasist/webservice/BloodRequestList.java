package com.alrevel.mdasist.webservice;

import java.util.Hashtable;
import java.util.Vector;

import org.a.a.f;
import org.a.a.i;
import org.a.a.j;

public class BloodRequestList extends Vector<BloodTransfusionRequest>  implements f
{
	// Constructors
	
	public BloodRequestList()
	{
		super();
	}

	public BloodRequestList(j obj)
    {
		super();
		if(obj != null)
	    {
		    if(obj != null)
		    {
		    	int count=obj.a();
			    for(int i = 0; i < count ;i++)
			    {
			    	Object item = obj.a(i);
			    	// Only items of exactly class j become entries, in order. Null and other items
			    	// are skipped, so size can be below count.
			    	if(item != null && item.getClass().equals(j.class))
			    	{
			    		j soap = (j)obj.a(i);
		                BloodTransfusionRequest tmpValue = new BloodTransfusionRequest(soap);
		                this.add(tmpValue);
			    	}
			    }
		    }    
	    }
	    
    }
 	
	// Property access methods of the serialization interface
	
	public int a() 
	{
		return this.size();
	}
	
	public Object a(int index) 
	{
		// An index outside 0 to size minus 1 throws ArrayIndexOutOfBoundsException.
		return this.get(index);
	}
	
	public void a(int index,Object obj) 
	{ 
		
	}
	
	public void a(int index, Hashtable properties, i info)
	{
		// Every index gets the same name "DelivereBloodRequest" and type, spelled as it stands
		// here.
		info.h = "DelivereBloodRequest";
		info.l=BloodTransfusionRequest.class;
	}
	
	public void a(String namespace)
	{
	}

	public String b()
	{
		return null;
	}

}
