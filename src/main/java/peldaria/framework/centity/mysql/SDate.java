/*
 * A java.sql.Date built from epoch milliseconds or a Date.valueOf string.
 */
package peldaria.framework.centity.mysql;

import java.sql.Date;

public class SDate extends Date {
	public SDate(long l){
		super(l);
	}
	
	public SDate(String data){
		super(Date.valueOf(data).getTime());
	}
}
