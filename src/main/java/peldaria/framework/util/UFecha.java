/*
 * Parses, checks, shifts, compares and formats calendar dates, using GregorianCalendar and
 * SimpleDateFormat in the default time zone. The dates come as "yyyy-MM-dd" strings or as
 * java.sql.Date and Timestamp values. An instance holds one date as separate day, month and year
 * strings. The static helpers dia, mes and anio build a throwaway instance to split a string, so
 * their parts come back unpadded ("2024-03-05" gives "5", "3", "2024"), and the month-shifting
 * methods rely on that form. verifica is the strict check the public darFechaCompleta methods run
 * first, returning null when it fails. The business-hours count first moves both ends off
 * weekends, then walks day by day to subtract weekend time.
 */
package peldaria.framework.util;

import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Vector;


public class UFecha{

	/**
	 * Day, month (1 to 12) and year are kept as decimal strings without leading zeros, except for
	 * the "0000-00-00" date, which stores "00", "00" and "0000".
	 */
	private String dia;
	private String mes;
	private String anio;
	
	
	/**
	 * Takes today's date from the default calendar; the month is shifted by one because
	 * Calendar.MONTH counts from 0.
	 */
	public UFecha(){
		this.anio= String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
		this.mes= String.valueOf(Calendar.getInstance().get(Calendar.MONTH)+1);
		this.dia= String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
	}
	
	/**
	 * Accepts only non-lenient yyyy-MM-dd input, so "2024-02-30" fails. "0000-00-00" is let
	 * through first because strict parsing would reject its zero month and day. A null argument
	 * throws NullPointerException at the equals call.
	 */
	public UFecha(String fecha) {
		if (fecha.equals("0000-00-00")){
			this.dia="00";
			this.mes="00";
			this.anio="0000";
		}
		else{
			GregorianCalendar cal=new GregorianCalendar();
			SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd");
			sdf.setLenient(false);
			// If parsing fails, an IllegalArgumentException is thrown.
			try {
				cal.setTime(new java.sql.Date(sdf.parse(fecha).getTime()));
			} catch (ParseException e) {
				throw new IllegalArgumentException(e.getMessage(), e);
			}
			this.dia=String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
			this.mes=String.valueOf(cal.get(Calendar.MONTH)+1);
			this.anio=String.valueOf(cal.get(Calendar.YEAR));
		}
	}
		
	/**
	 * Each call builds a new instance, so it reads the clock again; the result is unpadded, for
	 * example "7".
	 */
	public static String diaActual(){
		return (new UFecha().getDia());
	}
	

	public static String mesActual(){
		return (new UFecha().getMes());
	}

	/**
	 * Same month as mesActual, padded to two digits: March gives "03".
	 */
	public static String getMesActual(){
		String mes=mesActual();
		int iMes=new Integer(mes).intValue();
		if (iMes<10)
			return "0"+String.valueOf(iMes);
		return String.valueOf(iMes);
	}
	
	
	/**
	 * Parses valor as an int, so "7" and "007" both give "07", while "12" stays "12"; text that is
	 * not a number throws NumberFormatException.
	 */
	public static String formatDiaMes2Digit(String valor){
		int iValor=new Integer(valor).intValue();
		if (iValor<10)
			return "0"+String.valueOf(iValor);
		return String.valueOf(iValor);
	}

	
	/**
	 * Wraps January to "12" and otherwise pads, so March gives "02"; getAnioMesAnterior depends on
	 * the exact "12" to know the year must drop.
	 */
	public static String getMesAnterior(){
		String mes=mesActual();
		int iMes=new Integer(mes).intValue();
		if (iMes==1) return "12";
		
		iMes--;
		if (iMes<10)
			return "0"+String.valueOf(iMes);				
		return String.valueOf(iMes);
	}

	
	/**
	 * December wraps to "01"; this gives the month only, and the year change is left to the
	 * caller.
	 */
	public static String getMesPosterior(){
		String mes=mesActual();
		int iMes=new Integer(mes).intValue();
		if (iMes==12) return "01";
		
		iMes++;
		if (iMes<10)
			return "0"+String.valueOf(iMes);				
		return String.valueOf(iMes);
	}
	
	/**
	 * The input is read as a number, so "3" and "03" both give "04"; for months 1 to 12 the result
	 * has two digits.
	 */
	public static String getMesPosterior(String mes){
		int iMes=new Integer(mes).intValue();
		if (iMes==12) return "01";
		
		iMes++;
		if (iMes<10)
			return "0"+String.valueOf(iMes);				
		return String.valueOf(iMes);
	}
	
	/**
	 * Mirror of the step forward: "1" or "01" give "12", and "10" gives "09".
	 */
	public static String getMesAnterior(String mes){
		int iMes=new Integer(mes).intValue();
		if (iMes==1) return "12";
		
		iMes--;
		if (iMes<10)
			return "0"+String.valueOf(iMes);				
		return String.valueOf(iMes);
	}
	
	
	public static String anioActual(){
		return (new UFecha().getAnio());
	}

	
	/**
	 * Year of the previous month: in January this is last year, detected through getMesAnterior
	 * returning "12".
	 */
	public static String getAnioMesAnterior(){
		if (getMesAnterior().equals("12"))
			return String.valueOf(new Integer(anioActual()).intValue()-1);
		else
			return anioActual();
	}
	
	
	/**
	 * Only the exact text "12" moves the year on. darFechaCompletaMesSiguienteSinVerificar passes
	 * the unpadded mes(fecha), which fits this test.
	 */
	public static String getAnioMesPosterior(String anio, String mes){
		if (mes.equals("12"))
			return String.valueOf(new Integer(anio).intValue()+1);
		else
			return anio;
	}
	
	/**
	 * Accepts January written with or without a leading zero; for "2024" and "1" it returns
	 * "2023".
	 */
	public static String getAnioMesAnterior(String anio, String mes){
		if ("1".equals(mes) || "01".equals(mes))			
			return String.valueOf(new Integer(anio).intValue()-1);
		else
			return anio;
	}
	

	
	public static long getTimeActual(){
		return System.currentTimeMillis();
	}
	
	
	/**
	 * hoy and Hoy both give a java.sql.Date built from the current instant, so its millisecond
	 * value still holds the time of day.
	 */
	public static Date hoy(){
		return new Date(getTimeActual());
	}
	
	public static Date Hoy(){
		return new Date(getTimeActual());
	}
	
	/**
	 * Each of these three parses the whole string again through the constructor, so an invalid
	 * date throws IllegalArgumentException.
	 */
	public static String dia(String fecha){
		return (new UFecha(fecha).getDia());
	}
	
	public static String mes(String fecha){
		return (new UFecha(fecha).getMes());
	}

	public static String anio(String fecha){
		return (new UFecha(fecha).getAnio());
	}
	
	/**
	 * java.sql.Date.toString yields yyyy-mm-dd, the form the constructor parses.
	 */
	public static UFecha fromDate(Date fechaIn){
		return new UFecha(fechaIn.toString());
	}
	
	/**
	 * Pads only a one-character day or month, giving "dd-mm-yyyy", for example "05-03-2024"; the
	 * year is written as stored.
	 */
	public String toStringDdMmAaaa(){
		String ret="";
		
		if (this.dia.length()==1)
			ret+="0";
		ret+=this.dia+"-";
		
		if (this.mes.length()==1)
			ret+="0";
		ret+=this.mes+"-";

		ret+=this.anio;
		
		return ret;
	}	
	
	/**
	 * Keeps characters 2 and 3 of the year, so "2024" becomes "24"; a year string shorter than
	 * four characters throws StringIndexOutOfBoundsException.
	 */
	public String toStringDdMmAa(){
		String ret="";
		
		if (this.dia.length()==1)
			ret+="0";
		ret+=this.dia+"-";
		
		if (this.mes.length()==1)
			ret+="0";
		ret+=this.mes+"-";

		ret+=this.anio.substring(2,4);
		
		return ret;
	}	
	
	/**
	 * Same as toStringDdMmAaaa but with slashes: "05/03/2024".
	 */
	public String toStringDdMmAaaaConB(){
		String ret="";
		
		if (this.dia.length()==1)
			ret+="0";
		ret+=this.dia+"/";
		
		if (this.mes.length()==1)
			ret+="0";
		ret+=this.mes+"/";
		
		ret+=this.anio;
		
		return ret;
	}	
	
	public static String ToStringDdMmAaaaConB(String fecha){
		return (new UFecha(fecha).toStringDdMmAaaaConB());
	}
	
	/**
	 * Reassembles the parts as anio-mes-dia for strict parsing, so impossible dates such as 31/04
	 * throw IllegalArgumentException.
	 */
	public static String ToStringDdMmAaaaConB(String dia, String mes, String anio){
		return (ToStringDdMmAaaaConB(anio+"-"+mes+"-"+dia));
	}
	
	/**
	 * Compares year, then month, then day as numbers with Integer.compareTo, so the result is -1,
	 * 0 or 1 and "2024-3-5" equals "2024-03-05". A negative value means fecha is earlier.
	 */
	public static int Comparar(String fecha, String fechaComp){
		
		Integer diaO = Integer.valueOf(dia(fecha));
		Integer mesO = Integer.valueOf(mes(fecha));
		Integer anioO = Integer.valueOf(anio(fecha));
		Integer diaD = Integer.valueOf(dia(fechaComp));
		Integer mesD = Integer.valueOf(mes(fechaComp));
		Integer anioD = Integer.valueOf(anio(fechaComp));
		
		int ret = 0;
		ret = anioO.compareTo(anioD);
		if(ret==0){
			ret = mesO.compareTo(mesD);
			if(ret==0){
				ret = diaO.compareTo(diaD);
			}
		}
		
		return ret;
	}
	
	
	/**
	 * Compares parsed numbers, year first and month only on a tie, so
	 * CompararMesAnio("12","2023","01","2024") gives -1.
	 */
	public static int CompararMesAnio(String mes, String anio, String mesComp, String anioComp){
		
		Integer mesO = Integer.valueOf(mes);
		Integer anioO = Integer.valueOf(anio);
		Integer mesD = Integer.valueOf(mesComp);
		Integer anioD = Integer.valueOf(anioComp);
		
		int ret = 0;
		ret = anioO.compareTo(anioD);
		if(ret==0){
			ret = mesO.compareTo(mesD);
		}
		
		return ret;
	}
	
	/**
	 * Extracts month and year from each date's yyyy-mm-dd text; days are ignored, so any two days
	 * of one month compare as 0.
	 */
	public static int compararMesAnio(Date fecha, Date fechaComp){
		
		String mes = mes(fecha.toString());
		String anio = anio(fecha.toString());
		String mesComp = mes(fechaComp.toString());
		String anioComp = anio(fechaComp.toString());
		
		return CompararMesAnio(mes,anio, mesComp, anioComp);
	}
	
	/**
	 * Like Comparar with today as the second date: positive means fecha lies in the future, and 0
	 * means today.
	 */
	public static int CompararConActual(String fecha){
		
		Integer diaO = Integer.valueOf(dia(fecha));
		Integer mesO = Integer.valueOf(mes(fecha));
		Integer anioO = Integer.valueOf(anio(fecha));
		Integer diaD = Integer.valueOf(diaActual());
		Integer mesD = Integer.valueOf(mesActual());
		Integer anioD = Integer.valueOf(anioActual());
		
		int ret = 0;
		ret = anioO.compareTo(anioD);
		if(ret==0){
			ret = mesO.compareTo(mesD);
			if(ret==0){
				ret = diaO.compareTo(diaD);
			}
		}
		
		return ret;
	}
	
	
	/**
	 * Cuts the yyyy-mm-dd text by position, so 2024-03-05 gives "05/03/2024"; this assumes a
	 * four-digit year.
	 */
	public static String dateToString(Date fechaIn){
		String x=fechaIn.toString();
		return x.substring(8)+"/"+x.substring(5,7)+"/"+x.substring(0,4);
	}
	
	/**
	 * The positions match the "yyyy-mm-dd hh:mm:ss" text a Timestamp prints; the result keeps
	 * hours and minutes, for example "05/03/2024 14:07".
	 */
	public static String dateToStringWithHour(java.util.Date fechaIn){
		String x=fechaIn.toString();
		return x.substring(8,10)+"/"+x.substring(5,7)+"/"+x.substring(0,4)
		+" "+x.substring(11,16);
	}
	
	/**
	 * Same cut on a string: "2024-03-05 14:07:33" gives "05/03/2024 14:07"; input shorter than 16
	 * characters throws StringIndexOutOfBoundsException.
	 */
	public static String stringToStringWithHourFormat(String x){
		return x.substring(8, 10)+"/"+x.substring(5,7)+"/"+x.substring(0,4)
		+" "+x.substring(11,16);
	}
	
	
	/**
	 * Pads day and month to two digits: 2024-03-05 gives "05-03-2024". Each dia or mes call parses
	 * x again.
	 */
	public static String dateToStringConGuion(Date fechaIn){
		String x=fechaIn.toString();
		String dia = (dia(x).length()==1?"0"+dia(x):dia(x));
		String mes = (mes(x).length()==1?"0"+mes(x):mes(x));
		String anio = anio(x);
		return dia+"-"+mes+"-"+anio;
	}
	

	
	/**
	 * Two-digit year: 2024-03-05 gives "05/03/24".
	 */
	public static String dateToShortString(Date fechaIn){
		String x=fechaIn.toString();
		return x.substring(8)+"/"+x.substring(5,7)+"/"+x.substring(2,4);
	}
	
	/**
	 * Drops seconds and fractions: 2024-03-05 14:07:33.0 gives "05/03/2024 14:07".
	 */
	public static String timestampToString(Timestamp fechaIn){
		String x=fechaIn.toString();
		return x.substring(8,10)+"/"+x.substring(5,7)+"/"+x.substring(0,4)
		+" "+x.substring(11,13)+":"+x.substring(14,16);
	}


	/**
	 * Strict validation. With leniency off, set only stores the fields, and the following get
	 * forces the calendar to check them. It throws for values such as month 13, day 0 or 29
	 * February 2023. Number parse errors land in the same catch, so any failure gives false.
	 */
	public static boolean verifica( String dia, String mes, String anio){
		GregorianCalendar cal = new GregorianCalendar();


		cal.clear();
		cal.setLenient(false);
		try {
			cal.set(Integer.parseInt(anio), Integer.parseInt(mes) - 1, Integer.parseInt(dia));
			cal.get(Calendar.DAY_OF_MONTH);
		}
		catch(Exception ex) {
			return false;
		}
		
		return true;
	}	
	
	
	public static boolean verifica(String fecha){

		if (fecha == null)
			return false;
		
		// Requires the whole string to be four digits, a dash, one or two digits, a dash and one
		// or two digits. So "2024-3-5" passes, while "24-03-05" or "2024/03/05" fail before any
		// calendar check.
		if (!fecha.matches("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}"))
			return false;
		
		// Splits into year, month and day, then passes them in the day, month, year order the
		// three-argument form takes.
		return verifica(fecha.split("-")[2],fecha.split("-")[1],fecha.split("-")[0]);
	}
	
	/**
	 * Same strict check as verifica, but returns the calendar set to midnight of that date in the
	 * default time zone, or null when the date is invalid.
	 */
	public static GregorianCalendar ddmmaaaaToGC(String dia, String mes, String anio){
	    GregorianCalendar cal = new GregorianCalendar();


	    cal.clear();
	    cal.setLenient(false);
	    try {
	        cal.set(Integer.parseInt(anio), Integer.parseInt(mes) - 1, Integer.parseInt(dia));
	        cal.get(Calendar.DAY_OF_MONTH);
	    }
	    catch(Exception ex) {
	        return null;
	    }
	    
	    return cal;
	
	}

	/**
	 * Today as "d/M/yyyy" with no padding, for example "5/3/2024".
	 */
	public static String getDate() {
		GregorianCalendar calen = new GregorianCalendar();		
		String hoy = String.valueOf(calen.get(Calendar.DATE))+
		"/" +
		String.valueOf(calen.get(Calendar.MONTH)+1) +
		"/" +
		String.valueOf(calen.get(Calendar.YEAR));
		
		return(hoy);
	}


	/**
	 * Today as zero-padded "yyyy-MM-dd", for example "2024-03-05"; all parts come from the same
	 * calendar instance, so they describe one moment.
	 */
	public static String getDate2() {
		GregorianCalendar calen = new GregorianCalendar();		
		String hoy = String.valueOf(calen.get(Calendar.YEAR))+
		"-";
		if (String.valueOf(calen.get(Calendar.MONTH)+1).length()==1){
			hoy=hoy+"0"+
			String.valueOf(calen.get(Calendar.MONTH)+1) +
			"-";
		}
		else{
			hoy=hoy+
			String.valueOf(calen.get(Calendar.MONTH)+1) +
			"-";	
		}
		if (String.valueOf(calen.get(Calendar.DATE)).length()==1){
			hoy=hoy+"0"+String.valueOf(calen.get(Calendar.DATE));
		}
		else{
			hoy=hoy+String.valueOf(calen.get(Calendar.DATE));
		}
		return(hoy);
	}

	
	/**
	 * Turns a month/day/year string into day/month/year without padding: "3/5/07" gives
	 * "5/3/2007". A year from 50 to 99 gets 1900 added, one below 50 gets 2000 added, and larger
	 * years stay. Any parse failure leaves the 99/99/9999 defaults, which verifica rejects, so bad
	 * input returns an empty string.
	 */
	public static String getUSdate(String orig) {
		String dia = "99";
		String mes = "99";
		String anio = "9999";
		int i, nmes, ndia, nanio;
		int j;
		
		try {
		     i = orig.indexOf("/");
		     // A missing slash, or one in first position, gives an empty string at once.
		     if (i<=0) return "";
		     nmes = Integer.parseInt(orig.substring(0,i));
		     j = i+1;
		     i = orig.indexOf("/",j);
		     if (i<=0) return "";
		     ndia = Integer.parseInt(orig.substring(j,i));
		     nanio = Integer.parseInt(orig.substring(i+1));
		     if ((nanio>=50) & (nanio<=99))
		    	 nanio = nanio + 1900;
		     else
		    	 if (nanio<50)
		    		 nanio = nanio + 2000;
		     
		     // The parts are assigned only after all three have parsed, so a half-read date never
		     // reaches verifica.
		     dia = String.valueOf(ndia);
		     mes = String.valueOf(nmes);
		     anio = String.valueOf(nanio);
		}
		catch (Exception e) {}
		if (verifica(dia,mes,anio)) {
			return(dia+"/"+mes+"/"+anio);
		}
		else
			return("");
	}

	/**
	 * The parser is lenient, so out-of-range parts roll over: "2024-02-30" gives 2024-03-01. On a
	 * ParseException the stack trace is printed and null is returned.
	 */
	public static java.sql.Date stringToDate(String fecha) {
		GregorianCalendar cal=new GregorianCalendar();		
		java.sql.Date fechaDate = null;
		try {
			fechaDate = new java.sql.Date(new SimpleDateFormat ("yyyy-MM-dd").parse(fecha).getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return(fechaDate);
	}

	/**
	 * Clamps the day to the month's length before parsing leniently. 30-day months are cut at 30,
	 * and February at 29 when the year is divisible by 4 and at 28 otherwise, so "2023-02-31"
	 * becomes 2023-02-28 and returns "2023". A day still too large, such as January 32, rolls into
	 * the next month. If parsing fails, cal still holds the current time, so the current year
	 * comes back.
	 */
	public static String redondeoAnio(String fecha){
		
		GregorianCalendar cal=new GregorianCalendar();
		String[] partes = fecha.split("-",3);
		int anioF = Integer.parseInt(partes[0]);
		int mesF = Integer.parseInt(partes[1]);
		int diaF = Integer.parseInt(partes[2]);
		
		if ((mesF==4 || mesF==6 || mesF==9 || mesF==11) && (diaF>30))
			partes[2] = "30";
		
		if (mesF==2){
			if ((anioF%4)==0){
				if (diaF > 29)
					partes[2] = "29";
				}
			else if (diaF > 28)
				partes[2] = "28";
		}			
		try {
			cal.setTime(new java.sql.Date(new SimpleDateFormat ("yyyy-MM-dd").parse(partes[0]+"-"+partes[1]+"-"+partes[2]).getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return(String.valueOf(cal.get(Calendar.YEAR)));
	}
	
	/**
	 * Same clamping and lenient parse as redondeoAnio, returning the month from 1 to 12 unpadded:
	 * "2023-04-31" gives "4".
	 */
	public static String redondeoMes(String fecha){
		
		GregorianCalendar cal=new GregorianCalendar();
		String[] partes = fecha.split("-",3);
		int anioF = Integer.parseInt(partes[0]);
		int mesF = Integer.parseInt(partes[1]);
		int diaF = Integer.parseInt(partes[2]);
		
		if ((mesF==4 || mesF==6 || mesF==9 || mesF==11) && (diaF>30))
			partes[2] = "30";
		
		if (mesF==2){
			if ((anioF%4)==0){
				if (diaF > 29)
					partes[2] = "29";
				}
			else if (diaF > 28)
				partes[2] = "28";
		}			
		try {
			cal.setTime(new java.sql.Date(new SimpleDateFormat ("yyyy-MM-dd").parse(partes[0]+"-"+partes[1]+"-"+partes[2]).getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return(String.valueOf(cal.get(Calendar.MONTH) + 1));
	}
	
	/**
	 * Same clamping, returning the day: "2024-02-31" gives "29" and "2023-02-31" gives "28".
	 */
	public static String redondeoDia(String fecha){
		
		GregorianCalendar cal=new GregorianCalendar();
		String[] partes = fecha.split("-",3);
		int anioF = Integer.parseInt(partes[0]);
		int mesF = Integer.parseInt(partes[1]);
		int diaF = Integer.parseInt(partes[2]);
		
		if ((mesF==4 || mesF==6 || mesF==9 || mesF==11) && (diaF>30))
			partes[2] = "30";
		
		if (mesF==2){
			if ((anioF%4)==0){
				if (diaF > 29)
					partes[2] = "29";
				}
			else if (diaF > 28)
				partes[2] = "28";
		}			
		try {
			cal.setTime(new java.sql.Date(new SimpleDateFormat ("yyyy-MM-dd").parse(partes[0]+"-"+partes[1]+"-"+partes[2]).getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
	}

	/**
	 * Spanish month name in upper case for 1 to 12; any other number gives an empty string.
	 */
	public static String mesDescripcion(int mes){
		String descripcion="";
		switch (mes) {
		case 1: descripcion="ENERO";break;
		case 2: descripcion="FEBRERO";break;
		case 3: descripcion="MARZO";break;
		case 4: descripcion="ABRIL";break;
		case 5: descripcion="MAYO";break;
		case 6: descripcion="JUNIO";break;
		case 7: descripcion="JULIO";break;
		case 8: descripcion="AGOSTO";break;
		case 9: descripcion="SEPTIEMBRE";break;
		case 10: descripcion="OCTUBRE";break;
		case 11: descripcion="NOVIEMBRE";break;
		case 12: descripcion="DICIEMBRE";break;
		}
		return descripcion;
	}
	
	/**
	 * Inverse of mesDescripcion, ignoring case; September is accepted in both spellings, and any
	 * unknown name gives 0.
	 */
	public static int descripcionMes(String mes){
		mes = mes.toUpperCase();
		if(mes.equals("ENERO"))
			return 1;
		if(mes.equals("FEBRERO"))
			return 2;
		if(mes.equals("MARZO"))
			return 3;
		if(mes.equals("ABRIL"))
			return 4;
		if(mes.equals("MAYO"))
			return 5;
		if(mes.equals("JUNIO"))
			return 6;
		if(mes.equals("JULIO"))
			return 7;
		if(mes.equals("AGOSTO"))
			return 8;
		if(mes.equals("SEPTIEMBRE") || mes.equals("SETIEMBRE"))
			return 9;
		if(mes.equals("OCTUBRE"))
			return 10;
		if(mes.equals("NOVIEMBRE"))
			return 11;
		if(mes.equals("DICIEMBRE"))
			return 12;
		else
			return 0;
	}
	
	/**
	 * Three-letter form; outside 1 to 12 the result is empty.
	 */
	public static String mesDescripcionCorta(int mes){
		String descripcion="";
		switch (mes) {
		case 1: descripcion="ENE";break;
		case 2: descripcion="FEB";break;
		case 3: descripcion="MAR";break;
		case 4: descripcion="ABR";break;
		case 5: descripcion="MAY";break;
		case 6: descripcion="JUN";break;
		case 7: descripcion="JUL";break;
		case 8: descripcion="AGO";break;
		case 9: descripcion="SEP";break;
		case 10: descripcion="OCT";break;
		case 11: descripcion="NOV";break;
		case 12: descripcion="DIC";break;
		}
		return descripcion;
	}	
	
	
	/**
	 * Counts calendar months from desde to hasta, both included, ignoring days; it returns -1 when
	 * either date fails verifica. From 2023-11 to 2024-02 it gives (13-11)+2 = 4 (Nov, Dec, Jan,
	 * Feb), and each further year between them adds 12.
	 */
	public static int darCantMesesEnPeriodo(String desde, String hasta){
		if (!verifica(desde) || !verifica(hasta)) return -1;
		
		int aniodesde = Integer.valueOf(anio(desde)).intValue();
		int aniohasta = Integer.valueOf(anio(hasta)).intValue();
		int mesdesde = Integer.valueOf(mes(desde)).intValue();
		int meshasta = Integer.valueOf(mes(hasta)).intValue();
		
		if (aniodesde == aniohasta) return (meshasta - mesdesde + 1);
		
		if (Math.abs(aniohasta-aniodesde) == 1) return ((13 - mesdesde) + meshasta);
		
		return ((13 - mesdesde) + meshasta + ((Math.abs(aniohasta-aniodesde)-1)*12));

	}
	
	
	
	
	/**
	 * Returns the first day of the next month, so "2023-12-15" gives "2024-01-01", or null for an
	 * invalid date.
	 */
	public static String darFechaCompletaMesSiguiente(String fecha){
		if (!verifica(fecha)) return null;
		
		return darFechaCompletaMesSiguienteSinVerificar(fecha);
		}


	private static String darFechaCompletaMesSiguienteSinVerificar(String fecha) {
		// mes(fecha) is unpadded, which is the form the exact "12" test in getAnioMesPosterior
		// expects; the new month comes back padded.
		return getAnioMesPosterior(anio(fecha),mes(fecha)) + "-" + getMesPosterior(mes(fecha)) + "-01";
	}	
	
	
	/**
	 * Applies the one-month step veces times, checking only the start date; each step's output is
	 * a valid yyyy-MM-01 date for the next. A veces of zero or less returns fecha unchanged.
	 */
	public static String darFechaCompletaMesSiguiente(String fecha, int veces){
		if (!verifica(fecha)) return null;

		String aux = fecha;
		for (int i=0; i<veces; i++)
			aux=darFechaCompletaMesSiguienteSinVerificar(aux);
		
		return aux;
	}

	
	/**
	 * First day of the previous month: "2024-01-15" gives "2023-12-01".
	 */
	public static String darFechaCompletaMesAnterior(String fecha){
		if (!verifica(fecha)) return null;

		return darFechaCompletaMesAnteriorSinVerificar(fecha);
	}


	/**
	 * January comes from mes(fecha) as "1", one of the two spellings getAnioMesAnterior accepts,
	 * so the year drops by one.
	 */
	private static String darFechaCompletaMesAnteriorSinVerificar(String fecha) {
		return getAnioMesAnterior(anio(fecha), mes(fecha)) +"-" +getMesAnterior(mes(fecha)) +"-01";
	}

	
	
	/**
	 * Repeats the one-month step back veces times; with veces at zero or less the original string
	 * is returned.
	 */
	public static String darFechaCompletaMesAnterior(String fecha, int veces){
		if (!verifica(fecha)) return null;

		String aux = fecha;
		for (int i=0; i<veces; i++)
			aux=darFechaCompletaMesAnteriorSinVerificar(aux);
		
		return aux;
	}
	
	
	/**
	 * Finds the month's length with getActualMaximum on the first of that month, so leap years
	 * count: "2024-02-10" gives "2024-02-29". The result pads day and month to two digits.
	 */
	public static String darFechaCompletaUltimoDiaDelMes(String fecha){
		if (!verifica(fecha)) return null;

		// The month may be one digit here; parsing still accepts it, since SimpleDateFormat
		// ignores the pattern's letter count when parsing numbers.
		String aux=anio(fecha)+"-"+mes(fecha)+"-01";
        GregorianCalendar cal=new GregorianCalendar();		
		try {
			cal.setTime(new java.sql.Date(new SimpleDateFormat ("yyyy-MM-dd").parse(aux).getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int maxDelMes = cal.getActualMaximum(Calendar.DATE);
		String dia = String.valueOf(maxDelMes);
		if (1==dia.length()) dia="0"+dia;
		String mes = mes(fecha);
		if (1==mes.length()) mes="0"+mes;
		
		return anio(fecha) +"-"+mes+"-"+dia;
	}
	
	
	/**
	 * Uses the unpadded month, so "2024-03-10" gives "2024-3-01", which verifica still accepts.
	 */
	public static String darFechaCompletaPrimerDiaDelMes(String fecha){
		if (!verifica(fecha)) return null;

		return anio(fecha) +"-"+mes(fecha)+"-01";
	}
	
	
	/**
	 * Steps back one calendar day; the result is padded yyyy-mm-dd from java.sql.Date, so
	 * "2024-03-01" gives "2024-02-29".
	 */
	public static String darFechaCompletaDiaAnterior (String fecha){
		if (!verifica(fecha)) return null;
		
		GregorianCalendar cal=new GregorianCalendar();
        String ret=null;
		try {
			// A calendar day, not 24 hours, so a day of 23 or 25 hours (DST) is not skipped.
			cal.setTime(new SimpleDateFormat ("yyyy-MM-dd").parse(fecha));
			cal.add(Calendar.DATE, -1);
			
			ret = new java.sql.Date(cal.getTimeInMillis()).toString();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	
	/**
	 * Steps forward one calendar day: "2023-12-31" gives "2024-01-01"; null for an invalid date.
	 */
	public static String darFechaCompletaDiaSiguiente (String fecha){
		if (!verifica(fecha)) return null;
		
		GregorianCalendar cal=new GregorianCalendar();
        String ret=null;
		try {
			cal.setTime(new SimpleDateFormat ("yyyy-MM-dd").parse(fecha));
			cal.add(Calendar.DATE, 1);
			
			ret = new java.sql.Date(cal.getTimeInMillis()).toString();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	
	public String getAnio() {
		return anio;
	}

	public String getDia() {
		return dia;
	}

	public String getMes() {
		return mes;
	}
	
	

	/**
	 * Setters store values as given, without checks; the to-string methods pad only one-character
	 * day or month values.
	 */
	public void setAnio(String anio) {
		this.anio = anio;
	}

	public void setDia(String dia) {
		this.dia = dia;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}
	
	/**
	 * The time of day in fecha is kept. Counts beyond the int range are narrowed by the cast and
	 * wrap around.
	 */
	public static  java.sql.Date  addNDiasAFecha(java.sql.Date fecha , long nDias){
		GregorianCalendar cal=new GregorianCalendar();
		cal.setTime(fecha);
		// Adds calendar days, so a day of 23 or 25 hours (DST) still counts as one.
		cal.add(Calendar.DATE, (int) nDias);
		return new java.sql.Date(cal.getTimeInMillis());
	}
	
	/**
	 * Overload for any java.util.Date; a Timestamp argument resolves here, since Timestamp does
	 * not extend java.sql.Date.
	 */
	public static  java.sql.Date  addNDiasAFecha(java.util.Date fecha , long nDias){
		GregorianCalendar cal=new GregorianCalendar();
		cal.setTime(fecha);
		cal.add(Calendar.DATE, (int) nDias);
		return new java.sql.Date(cal.getTimeInMillis());
	}
	
	/**
	 * Keeps only the date part: the text before the space in Timestamp.toString is reparsed,
	 * giving midnight of that day in the default time zone. null gives null, and any failure is
	 * wrapped in a CException with CCodError.ERROR_SQL.
	 */
	public static java.sql.Date getDateFromTimestamp(Timestamp estampaDeTiempo) throws CException{
		java.sql.Date fecha = null;
		try {
			if (estampaDeTiempo != null){
					String[] tokenizado = estampaDeTiempo.toString().split(" ")[0].split("-"); 
					fecha = new java.sql.Date(new SimpleDateFormat("yyyy-MM-dd").parse(tokenizado[0] + "-" + tokenizado[1] + "-" + tokenizado[2]).getTime());
			}
			return fecha;
		}
		catch (Exception e) {
			throw new CException(CCodError.ERROR_SQL,e);
		}
	}
	
	/**
	 * Reads the day of week in the default time zone; only Saturday and Sunday count as weekend.
	 */
	public static boolean isWeekend(Date d)
	{
		GregorianCalendar gc= new GregorianCalendar();
		gc.setTime(d);
		
		int dOfWeek= gc.get(gc.DAY_OF_WEEK);
	   	
		if(dOfWeek == gc.SUNDAY || dOfWeek == gc.SATURDAY)
			return true;
		else 
			return false;
	}
	
	/**
	 * Same test on a millisecond instant.
	 */
	public static boolean isWeekend(long d)
	{
		GregorianCalendar gc= new GregorianCalendar();
		gc.setTimeInMillis(d);
				
		int dOfWeek= gc.get(gc.DAY_OF_WEEK);
	   	
		if(dOfWeek == gc.SUNDAY || dOfWeek == gc.SATURDAY)
			return true;
		else 
			return false;
	}
	
	/**
	 * Lists each Monday-to-Friday date from fechaInicio to fechaFin, both included, as
	 * java.sql.Date values that keep fechaInicio's time of day. It returns null when fechaInicio
	 * is after fechaFin. For a Friday-to-Monday range it returns the Friday and the Monday.
	 */
	public static Collection getDiasHabilesEntreFechas(java.sql.Date fechaInicio, java.sql.Date fechaFin)
	{
		Vector fechas = new Vector();
		
		java.sql.Date fecha = fechaInicio;
		
		boolean primeraVez=false;
		
		if (fechaInicio.compareTo(fechaFin) <= 0)
		{
		  do
		  {
			  // The first pass tests fechaInicio itself; later passes advance one day first.
			  if (primeraVez){
				  fecha = addNDiasAFecha(fecha, 1);
			  }
			  if ( !isWeekend(fecha) )
			    fechas.add(fecha);
			  
			  primeraVez=true;
			  // Compared as days, so a time of day in fechaFin does not keep the loop going.
		  }while(! fecha.toString().equals(fechaFin.toString()));
		  
		}
		else
		{
			return null;
		}
		
		return fechas;
	}
	
	/**
	 * Whole weekday hours between two instants, rounded down, or -1 if the adjusted end is not
	 * later than the adjusted start. Example: Friday 16:00 to Monday 10:00 spans 66 hours;
	 * Saturday and Sunday each take off 24, leaving 18. Any exception becomes a CException with
	 * CCodError.ERROR_SQL.
	 */
	public static Integer getHorasHabilesEntreFechas(Timestamp fechaInicio, Timestamp fechaFin) throws CException
	{
		try
		{
			// A weekend start moves to Monday 00:00 and a weekend end back to Saturday 00:00, so
			// weekend hours at the edges never count.
			fechaInicio = getDiaSiguientePrimeraHoraHabil(fechaInicio);
			fechaFin = getDiaAnteriorUltimaHoraHabil(fechaFin);
			
			Timestamp fecha = fechaInicio;
			long unaHora = 60*60*1000;
			boolean primeraVez=false;
			long resultado = 0;
			long restar = 0;
				
			if (fechaInicio.getTime() < fechaFin.getTime())
			{
			  // The walk keeps fechaInicio's time of day, so a weekend day is subtracted only when
			  // that time on it falls before fechaFin. For example, Friday 16:00 to Sunday 15:30
			  // has its end moved to Saturday 00:00 and gives 8 hours with nothing subtracted.
			  do
			  {
				  if (primeraVez){
					  fecha = new Timestamp(addNDiasAFecha(fecha, 1).getTime());
				  }
				  // Each weekend day visited from the start before the end removes a full day (23,
				  // 24 or 25 hours) from the span.
				  if (isWeekend(fecha.getTime()) && fecha.getTime() < fechaFin.getTime()) {
					java.sql.Date dia = java.sql.Date.valueOf(new java.sql.Date(fecha.getTime()).toString());
					restar+=java.sql.Date.valueOf(addNDiasAFecha(dia, 1).toString()).getTime()-dia.getTime();
				  }
				  
				  primeraVez=true;
			  }
			  while(fecha.getTime() <= fechaFin.getTime());
			  
			  long horasLong = (fechaFin.getTime()-fechaInicio.getTime())-restar;
			  // Integer division truncates, so 18.5 hours give 18.
			  resultado = horasLong / unaHora;
			}
			else
				resultado = -1;
			Long res = new Long(resultado);
			return (new Integer(res.intValue()));
		}
		catch (Exception e)
		{
			throw new CException(CCodError.ERROR_SQL,e);
		}
	}
	
	
	/**
	 * A weekday instant is returned unchanged, time included. A weekend one moves to midnight of
	 * the next day and is tested again, so Saturday 15:00 becomes Sunday 00:00 and then Monday
	 * 00:00.
	 */
	public static Timestamp getDiaSiguientePrimeraHoraHabil(Timestamp  fecha){
		Calendar cal = Calendar.getInstance();
		
		int habil=0;
		
		do{
			if (isWeekend (fecha.getTime() )){
				fecha = new Timestamp(addNDiasAFecha(fecha, 1).getTime());
				java.sql.Date diaInicio=new java.sql.Date( fecha.getTime());				
				// Calendar usa meses desde 0
				cal.set((new Integer(anio(diaInicio.toString()))).intValue(), (new Integer(mes(diaInicio.toString()))).intValue() - 1, (new Integer(dia(diaInicio.toString()))).intValue(), 0, 0, 0);
				cal.set(Calendar.MILLISECOND, 0);
				fecha = new Timestamp (cal.getTimeInMillis());
			}
			else
				habil=1;
		}
		while (habil==0);
		
		return fecha;
	}
	
	/**
	 * A weekday instant, and also Saturday 00:00, is returned as it is because the moment before
	 * it is a weekday. Monday 00:00 moves back to Saturday 00:00, since the moment before it falls
	 * on Sunday.
	 */
	public static Timestamp getDiaAnteriorUltimaHoraHabil(Timestamp  fecha){
		Calendar cal = Calendar.getInstance();
		
		int habil=0;
		
		do{
			// The moment just before fecha is tested, so a weekend time moves back day by day to
			// the midnight that ends Friday: Sunday 15:30 becomes Saturday 00:00.
			if (isWeekend (fecha.getTime()-1 )){
				java.sql.Date diaInicio=new java.sql.Date( fecha.getTime()-1);				
				// Calendar usa meses desde 0
				cal.set((new Integer(anio(diaInicio.toString()))).intValue(), (new Integer(mes(diaInicio.toString()))).intValue() - 1, (new Integer(dia(diaInicio.toString()))).intValue(), 0, 0, 0);
				cal.set(Calendar.MILLISECOND, 0);
				fecha = new Timestamp (cal.getTimeInMillis());
			}
			else
				habil=1;
		}
		while (habil==0);
		
		return fecha;
	}


}
