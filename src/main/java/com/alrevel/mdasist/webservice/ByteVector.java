/*
 * Holds a byte sequence as a Vector of boxed Byte values so ksoap2 can serialize it, and describes
 * every element as a property named "Byte" whatever its index. toByteArray unboxes the elements in
 * order, and toString Base64-encodes that array.
 */
package com.alrevel.mdasist.webservice;

import android.util.Base64;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ByteVector extends Vector<Byte>  implements KvmSerializable {
	// Constructors
    public ByteVector() {
		super();
	}
    
    public ByteVector(byte[] bytes)
    {
    	super();
    	// A null array throws NullPointerException here; otherwise each byte is boxed and appended
    	// in array order.
    	for(byte b:bytes)
    	{
    		this.add(b);
    	}
    }
    
	// Property access methods of the serialization interface
		
		public int getPropertyCount() 
		{
			return this.size();
		}
		
		public Object getProperty(int index) 
		{
			return this.get(index);
		}
		
		public void setProperty(int index,Object obj) 
		{ 
			
		}
		
		public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
		{
			info.name = "Byte";
			info.type =  Byte.class;
		}
		
		public void setInnerText(String innerText)
		{
		}

		public String getInnerText()
		{
			return null;
		}
		
		public byte[] toByteArray()
		{
			byte[] result = new byte[this.size()];
			Iterator<Byte> b = this.iterator();
			int i = 0;
			while(b.hasNext())
			{
				result[i] = b.next();
				i++;
			}
			
			return result;
		}
		
		public String toString()
		{
			byte[] bytes=this.toByteArray();
			// Flag 0 is Base64.DEFAULT, which wraps long output with line breaks and ends it with
			// a newline.
			return Base64.encodeToString(bytes, 0);
		}
	

}
