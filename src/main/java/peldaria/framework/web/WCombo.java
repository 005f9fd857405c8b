/*
 * Renders a collection of EIdDesc items as the markup of an HTML select, one option per item with
 * getId() as its value and getDesc() as its text. Every variant opens the select tag, appends
 * options in the collection's iteration order and closes the tag. The variants differ only in
 * extra attributes on the select and in leading fixed options. Where a value is given, an item is
 * marked selected when its id equals that value, and every element must be an EIdDesc or the cast
 * throws ClassCastException.
 */
package peldaria.framework.web;

import peldaria.framework.estr.EIdDesc;

import java.util.Collection;
import java.util.Iterator;

public class WCombo {

	/**
	 * No option is marked selected, so the browser shows the first item.
	 */
	public static String toHtml(String name, Collection coll) {
		String ret;
		EIdDesc iddesc;

		Iterator it = coll.iterator();
		ret = "<select name='" + name + "'>";
		while (it.hasNext()) {
			iddesc = (EIdDesc) it.next();
			ret += "<option value='" + iddesc.getId() + "'> " + iddesc.getDesc()
					+ "</option>";
		}
		ret += "</select>";
		return ret;
	} 

	/**
	 * A null value leaves every option unselected, since equals returns false for null.
	 */
	public static String toHtml(String name, Collection coll, String value) {
		String ret;
		EIdDesc iddesc;

		Iterator it = coll.iterator();
		ret = "<select name='" + name + "'>";
		while (it.hasNext()) {
			iddesc = (EIdDesc) it.next();
			if (iddesc.getId().equals(value))
				ret += "<option value='" + iddesc.getId()
						+ "' selected> " + iddesc.getDesc() + "</option>";
			else
				ret += "<option value='" + iddesc.getId() + "'> "
						+ iddesc.getDesc() + "</option>";
		}
		ret += "</select>";
		return ret;
	} 

	/**
	 * Same as the three-argument form, with css written as the select's class attribute.
	 */
	public static String toHtml(String name, Collection coll, String value,
			String css) {
		String ret;
		EIdDesc iddesc;

		Iterator it = coll.iterator();
		ret = "<select class='" + css + "' name='" + name + "'>";
		while (it.hasNext()) {
			iddesc = (EIdDesc) it.next();
			if (iddesc.getId().equals(value))
				ret += "<option value='" + iddesc.getId()
						+ "' selected> " + iddesc.getDesc() + "</option>";
			else
				ret += "<option value='" + iddesc.getId() + "'> "
						+ iddesc.getDesc() + "</option>";
		}
		ret += "</select>";
		return ret;
	} 

	/**
	 * The onchange handler calls funcionFiltro with campoFiltro.value: funcionFiltro "filtrar" and
	 * campoFiltro "this" give javascript:filtrar(this.value);. A newline follows the opening tag.
	 */
	public static String toHtmlFiltrado(String name, Collection coll,
			String value, String funcionFiltro, String campoFiltro) {
		String ret;
		EIdDesc iddesc;

		Iterator it = coll.iterator();
		ret = "<select name='" + name + "' onchange='javascript:"
				+ funcionFiltro + "(" + campoFiltro + ".value);'>\n ";
		while (it.hasNext()) {
			iddesc = (EIdDesc) it.next();
			if (iddesc.getId().equals(value))
				ret += "<option value='" + iddesc.getId()
						+ "' selected> " + iddesc.getDesc() + "</option>";
			else
				ret += "<option value='" + iddesc.getId() + "'> "
						+ iddesc.getDesc() + "</option>";
		}
		ret += "</select>";
		return ret;
	} 

	/**
	 * Same handler as the five-argument form, but no item is marked selected.
	 */
	public static String toHtmlFiltrado(String name, Collection coll,
			String funcionFiltro, String campoFiltro) {
		String ret;
		EIdDesc iddesc;

		Iterator it = coll.iterator();
		ret = "<select name='" + name + "' onchange='javascript:"
				+ funcionFiltro + "(" + campoFiltro + ".value);'>\n ";
		while (it.hasNext()) {
			iddesc = (EIdDesc) it.next();
			ret += "<option value='" + iddesc.getId() + "'> "
					+ iddesc.getDesc() + "</option>";
		}
		ret += "</select>";
		return ret;
	} 

	/**
	 * A first option with value 0 and text descCero, marked selected, comes ahead of the
	 * collection's items.
	 */
	public static String toHtmlCero(String name, Collection coll, String descCero) {
		String ret;
		EIdDesc iddesc;

		Iterator it = coll.iterator();
		ret = "<select name='" + name + "'>";
		ret += "<option value='0'selected> " + descCero + "</option>";
		while (it.hasNext()) {
			iddesc = (EIdDesc) it.next();
			ret += "<option value='" + iddesc.getId() + "'> "
					+ iddesc.getDesc() + "</option>";
		}
		ret += "</select>";
		return ret;
	} 

	/**
	 * Like toHtmlCero, but the leading selected option takes its value from selected and its text
	 * from descSelected.
	 */
	public static String toHtmlDefault(String name, Collection coll,
			String selected, String descSelected) {
		String ret;
		EIdDesc iddesc;

		Iterator it = coll.iterator();
		ret = "<select name='" + name + "'>";
		ret += "<option value='" + selected + "'selected> " + descSelected
				+ "</option>";
		while (it.hasNext()) {
			iddesc = (EIdDesc) it.next();
			ret += "<option value='" + iddesc.getId() + "'> "
					+ iddesc.getDesc() + "</option>";
		}
		ret += "</select>";
		return ret;
	} 

	/**
	 * When an item's id also equals value, two options carry selected, and a single select shows
	 * the later one, the matching item.
	 */
	public static String toHtmlDefault(String name, Collection coll,
			String value, String selected, String descSelected) {
		String ret;
		EIdDesc iddesc;

		Iterator it = coll.iterator();
		ret = "<select name='" + name + "'>";
		ret += "<option value='" + selected + "'selected> " + descSelected
				+ "</option>";
		while (it.hasNext()) {
			iddesc = (EIdDesc) it.next();
			if (iddesc.getId().equals(value))
				ret += "<option value='" + iddesc.getId()
						+ "' selected> " + iddesc.getDesc() + "</option>";
			else
				ret += "<option value='" + iddesc.getId() + "'> "
						+ iddesc.getDesc() + "</option>";
		}
		ret += "</select>";
		return ret;
	} 

	/**
	 * Combines the leading 0 option with matching by value, with the same two-selected outcome as
	 * the five-argument toHtmlDefault.
	 */
	public static String toHtmlCero(String name, Collection coll, String value,
			String descCero) {
		String ret;
		EIdDesc iddesc;

		Iterator it = coll.iterator();
		ret = "<select name='" + name + "'>";
		ret += "<option value='0'selected> " + descCero + "</option>";
		while (it.hasNext()) {
			iddesc = (EIdDesc) it.next();
			if (iddesc.getId().equals(value))
				ret += "<option value='" + iddesc.getId()
						+ "' selected> " + iddesc.getDesc() + "</option>";
			else
				ret += "<option value='" + iddesc.getId() + "'> "
						+ iddesc.getDesc() + "</option>";

	}
	
		ret += "</select>";
		return ret;
	} 

	/**
	 * A true disabled adds the disabled attribute, which also keeps the select out of a submitted
	 * form.
	 */
	public static String toHtmlCero(String name, Collection coll, String value,
			String descCero, boolean disabled) {
		String ret;
		EIdDesc iddesc;

		Iterator it = coll.iterator();
	
		
		if (disabled){
		 ret = "<select name='" + name + "' disabled>";
		 }
		else{ ret = "<select name='" + name + "'>";
		}
			ret += "<option value='0'selected> " + descCero + "</option>";
		while (it.hasNext()) {
			iddesc = (EIdDesc) it.next();
			if (iddesc.getId().equals(value))
				ret += "<option value='" + iddesc.getId()
						+ "' selected> " + iddesc.getDesc() + "</option>";
			else
				ret += "<option value='" + iddesc.getId() + "'> "
						+ iddesc.getDesc() + "</option>";

	}
	
		ret += "</select>";
		return ret;
	} 

	/**
	 * Two fixed options come first: 0 with descCero, selected, then -1 with descMenosUno.
	 * Collection items follow unselected.
	 */
	public static String toHtmlCeroMenosUno(String name, Collection coll,
			String descCero, String descMenosUno) {
		String ret;
		EIdDesc iddesc;

		Iterator it = coll.iterator();
		ret = "<select name='" + name + "'>";
		ret += "<option value='0' selected> " + descCero + "</option>";
		ret += "<option value='-1'> " + descMenosUno + "</option>";
		while (it.hasNext()) {
			iddesc = (EIdDesc) it.next();
			ret += "<option value='" + iddesc.getId() + "'> "
					+ iddesc.getDesc() + "</option>";
		}
		ret += "</select>";
		return ret;
	} 

	/**
	 * The function string is written as the whole onchange attribute, whereas toHtmlFiltrado
	 * builds the call itself.
	 */
	public static String toHtmlCeroOnChange(String name, Collection coll,
			String value, String descCero, String function) {
		String ret;
		EIdDesc iddesc;

		Iterator it = coll.iterator();
		ret = "<select name='" + name + "' onchange='" + function + "'>";
		ret += "<option value='0'selected> " + descCero + "</option>";
		while (it.hasNext()) {
			iddesc = (EIdDesc) it.next();
			if (iddesc.getId().equals(value))
				ret += "<option value='" + iddesc.getId()
						+ "' selected> " + iddesc.getDesc() + "</option>";
			else
				ret += "<option value='" + iddesc.getId() + "'> "
						+ iddesc.getDesc() + "</option>";
		}
		ret += "</select>";
		return ret;
	} 

}
