package com.alrevel.mdasist.webservice;

import android.util.Base64;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.a.a.f;
import org.a.a.i;

public class ByteVector extends Vector<Byte>  implements f {
	// Constructors
    public ByteVector() {
		super();
	}
    
    /**
     * A null array throws NullPointerException. Bytes are boxed and kept in array order.
     */
    public ByteVector(byte[] bytes)
    {
    	super();
    	for(byte b:bytes)
    	{
    		this.add(b);
    	}
    }
    
	// Property access methods of the serialization interface
		
		public int a() 
		{
			return this.size();
		}
		
		public Object a(int index) 
		{
			return this.get(index);
		}
		
		public void a(int index,Object obj) 
		{ 
			
		}
		
		/**
		 * Every index gets the same name "Byte" and type.
		 */
		public void a(int index, Hashtable properties, i info)
		{
			info.h = "Byte";
			info.l =  Byte.class;
		}
		
		public void a(String namespace)
		{
		}

		public String b()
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
			// Flag 0 is Base64.DEFAULT, which adds line breaks and a trailing newline. For
			// example, 3 bytes give 4 characters plus a newline.
			return Base64.encodeToString(bytes, 0);
		}
	

}
