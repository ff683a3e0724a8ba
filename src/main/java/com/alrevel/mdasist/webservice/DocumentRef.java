package com.alrevel.mdasist.webservice;

import java.util.Hashtable;

public class DocumentRef implements org.a.a.f {
  public int objectId;
  public String title;


  public DocumentRef(){
  }

	/**
	 * A null tObj yields objectId 0 and title null, the same as the no-argument constructor.
	 */
	public DocumentRef(org.a.a.j tObj){
		if(tObj == null) {
			return;
		}
		if(tObj.e("ObjectID")){
			Object objObjectID =  tObj.d("ObjectID");
			if(objObjectID!=null && objObjectID.getClass().equals(org.a.a.k.class)){
				// Throws NumberFormatException when the ObjectID text is not an int.
				objectId = Integer.parseInt(((org.a.a.k)objObjectID).toString());
			}else if (objObjectID!=null && objObjectID instanceof Number){
				objectId = (Integer)objObjectID;
			}		
		}
		if(tObj.e("Title")){
			Object objTitle =  tObj.d("Title");
			if(objTitle!=null && objTitle.getClass().equals(org.a.a.k.class)){
				title = ((org.a.a.k)objTitle).toString();
			}else if (objTitle!=null && objTitle instanceof String){
				title = (String)objTitle;
			}		
		}
	}

	@Override
  public String b() {
    return null;
  }

	@Override
  public int a() {
		return 2;
	}

	@Override
  public Object a(int arg0) {
		switch(arg0){
		
		case 0:
			return objectId;

		case 1:
			return title;

		}
		return null;
	}

	@Override
  public void a(int i, Hashtable hashtable, org.a.a.i pi) {
		switch(i){
		case 0:
			pi.l = org.a.a.i.c;
			pi.h = "ObjectID";
			break;

		case 1:
			pi.l = org.a.a.i.b;
			pi.h = "Title";
			break;
		}
	
	}

	@Override
  public void a(String arg0) {
	}

	@Override
  public void a(int arg0, Object arg1) {
	}


}
