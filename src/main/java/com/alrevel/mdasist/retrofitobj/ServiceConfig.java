/*
 * Plain data holder with five public String fields and no behavior, so other code reads and writes
 * the fields directly.
 */
package com.alrevel.mdasist.retrofitobj;

public class ServiceConfig {

	public String product;
    public String tesis_adi;
    public String ic_ip;
    public String dis_ip;
    public String tesis_wifi;
}
