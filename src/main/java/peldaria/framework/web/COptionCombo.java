/*
 * Holds a label and value for one option of an HTML select, and comboToHTML turns a collection of
 * such pairs into a whole select element, marking options whose value equals the chosen one.
 */
package peldaria.framework.web;

import java.util.Collection;
import java.util.Iterator;

public class COptionCombo {
	
	protected String label = null;
	protected String value = null;
	
	public COptionCombo(){
		
	}
	
	public COptionCombo(String label, String value){
		this.label = label;	
		this.value = value;
	}
	
	public String getLabel(){
		return label;
	}
	
	public String getValue(){
		return value;
	}
	
	@Override
	public String toString(){
		StringBuffer sb = new StringBuffer( "Options[");
		sb.append(label);
		sb.append(", ");
		sb.append(value);
		sb.append("]");
		return sb.toString();
	}
	
	public void setLabel(String label){
		this.label = label;
	}
	
	public void setValue(String value){
		this.value = value;
	}

	/**
	 * The name is written as name(id): name "estado" with id "3" gives name="estado(3)". Each
	 * element must be a COptionCombo with a non-null value, or the cast or the equals call throws.
	 */
	public static String comboToHTML(Collection col,  String name, String selec,String id, boolean disable) {
		String out="";
		if (disable) out="<select name=\""+name+"("+id+")\" disabled = 'disabled'>";
		else out="<select name=\""+name+"("+id+")\">";
		Iterator iter=col.iterator();
		while (iter.hasNext()){
			COptionCombo item=(COptionCombo)iter.next();
			if (!item.getValue().equals(selec)) out+="<option value=\""+item.getValue()+"\">"+item.getLabel()+"</option>";
			else out+="<option value=\""+item.getValue()+"\" selected>"+item.getLabel()+"</option>";
		}
		out+="</select>";
		return out;
	}

}
