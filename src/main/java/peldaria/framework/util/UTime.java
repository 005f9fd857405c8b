/*
 * Does clock arithmetic on "H:MM" strings by turning them into total minutes or into separate
 * hours and minutes, then formats results back as zero-padded "HH:MM". getMinutos underlies the
 * comparison, overlap and difference methods. Two validators check input by parsing it with
 * java.sql.Time.
 */
package peldaria.framework.util;

import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;

public class UTime {
	
	/**
	 * Each argument may be "H:MM" or "H:MM:SS", and any seconds are ignored. At most one hour is
	 * carried: "1:45" plus "2:30" gives 75 minutes, which becomes 15 with one carried hour,
	 * returning "04:15"; hours do not wrap at 24.
	 */
	public static String addTime(String hora1,String hora2 ){

		int min=0,hora=0;
		
		int pos=hora1.indexOf(":");
		int pos2=hora1.indexOf(":",pos+1);
		String hHora1=hora1.substring(0,pos);
		String minHora1 = "";
		if (pos2>0 ) minHora1=hora1.substring(pos+1,pos2);
		else minHora1=hora1.substring(pos+1,hora1.length());
		
		pos=hora2.indexOf(":");
		String hHora2=hora2.substring(0,pos);
		pos2=hora2.indexOf(":",pos+1);
		String minHora2="";
		if (pos2>0) minHora2=hora2.substring(pos+1,pos2);
		else minHora2=hora2.substring(pos+1,hora2.length());
		
		min=new Integer(minHora1).intValue()+new Integer(minHora2).intValue();
		if (min>=60) {
		    min=min-60;
		    hora++;
		}
		hora=hora+(new Integer(hHora1).intValue()+new Integer(hHora2).intValue());
		return formatHora(hora,min);
	}
	
	public static int getHora(String time) {
		int pos=time.indexOf(":");
		return new Integer(time.substring(0,pos));
	}
	
	public static int getMinutos(String time) {
		int pos=time.indexOf(":");
		// Exactly the two characters after the first colon are read as minutes, so "8:05" gives 5
		// + 8*60 = 485.
		return new Integer(time.substring(pos+1,pos+3)).intValue() + (getHora(time)*60);
	}
	
	public static String formatHora(int hora, int minuto) {
		
		String sMinuto;
		if (minuto<10) 
		    sMinuto="0"+String.valueOf(minuto);
		else
		    sMinuto=String.valueOf(minuto);
		
		String sHora;
		if (hora<10)
		    sHora="0"+String.valueOf(hora);
		else 
		    sHora=String.valueOf(hora);
		
		return sHora+":"+sMinuto;
	}
	
    public static String minutosToHora(int minutos) {
        int hora = minutos / 60;
        int min = minutos % 60;
        return UTime.formatHora(hora,min);
    }
    
    public static boolean isLessThan(String hora1, String hora2) {
        int substract = UTime.getMinutos(hora1)-UTime.getMinutos(hora2);
        return (substract<0);
    }

    /**
     * Each start hora1[i] is checked against every other interval hora1[j] to hora2[j], ends
     * included. Starts 08:00 and 09:00 with ends 10:00 and 11:00 give true, because 09:00 lies
     * within 08:00-10:00; hora2 needs as many entries as hora1.
     */
    public static boolean isOverlapped(String[] hora1, String[] hora2)
    {
        int hora=0,horaEntrada=0,horaSalida=0;
        
        for (int i=0;i<hora1.length;i++) {
            for(int j = 0; j < hora1.length; j++) {
                if (j != i) {
                    hora = UTime.getMinutos(hora1[i]);
                    horaEntrada = UTime.getMinutos(hora1[j]);
                    horaSalida = UTime.getMinutos(hora2[j]);
                    if (horaEntrada <= hora && hora <= horaSalida)
                        return true;
                }
            }
        }
        return false;
        
    }
    
    public static String substractTime(String hora1,String hora2)
    {
        String result = "";
        int substract = UTime.getMinutos(hora1) - UTime.getMinutos(hora2);
        // Equal times give an empty string rather than "00:00".
        if (substract>0)
            result = "+ "+UTime.minutosToHora(new BigDecimal(substract).abs().intValue());
        else if (substract < 0)
            result = "- "+UTime.minutosToHora((new BigDecimal(substract)).abs().intValue());
        else
            result = "";
        
        return result;
    }
    
    public static String substractTimeWithOutSimbol(String hora1,String hora2)
    {
        int substract = UTime.getMinutos(hora1) - UTime.getMinutos(hora2);
        return UTime.minutosToHora((new BigDecimal(substract)).abs().intValue());
    }

    public static String ahora() {
        return UFecha.timestampToString(new Timestamp(UFecha.getTimeActual()));
    }
    
    public static String formatHora(String hora) {
    		// Only lengths four and five are left-padded with zeros, both up to six characters;
    		// other lengths come back unchanged.
    		if (hora.length()==4) 
    			hora = "00" + hora; 
    		if (hora.length()==5)
    			hora = "0" + hora;
        return hora;
    }

    public static String formatTotalHoras(int totHoras) {
		// Pads to three digits: 7 gives "007" and 42 gives "042".
		if (totHoras<10) 
			return "00" + String.valueOf(totHoras);
		else
			if (totHoras<100)
				return "0" + String.valueOf(totHoras);
			else
				return String.valueOf(totHoras);
	}
	
	public static boolean validarFormato(String hora){
		if (hora == null)
			return false;
		if (hora.length() != 5)
			return false;
		if (hora.indexOf(":") != 2)
			return false;
		
		try {
			// Appending ":00" lets Time.valueOf parse HH:MM as hh:mm:ss; any exception it throws
			// counts as an invalid format.
			Time.valueOf(hora+":00");
		} catch (Exception e) {
			return false;
		}
		return true;
	}
	
	public static boolean validarFormatoHMM(String hora){
		if (hora == null)
			return false;
		if (hora.length() < 4 || hora.length() > 5)
			return false;
		
		// A one-digit hour such as "8:30" becomes "08:30", so the colon check and parse work as in
		// validarFormato.
		if (hora.length() == 4)
			hora = "0" + hora;

		if (hora.indexOf(":") != 2)
			return false;
		
		try {
			Time.valueOf(hora+":00");
		} catch (Exception e) {
			return false;
		}
		return true;
	}
}
