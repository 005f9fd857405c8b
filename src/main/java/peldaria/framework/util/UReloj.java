/*
 * Computes clock-record attendance figures for a legajo and period. Records for a month come from
 * the current table when the month is among the last three, otherwise from the historic one. Daily
 * required hours come from a carga-horaria exception if one covers the date, else from fixed
 * defaults. getDetalleHorasLegajo makes per-day display rows, getHorasLegajo sums a month into one
 * total with days to discount, and getPresentismoLegajo scores a prepared collection per legajo
 * and inserts CPresentismo rows. Connection con is used only for exception lookups; con_global
 * serves clock records, maximum dates and inserts.
 */
package peldaria.framework.util;

import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;
import peldaria.objetos.excCargaHoraria.CExcCargaHoraria;
import peldaria.objetos.presentismo.CPresentismo;
import peldaria.objetos.reloj.CReloj;
import peldaria.objetos.reloj.CRelojVO;
import peldaria.objetos.relojMotivo.CRelojMotivo;
import peldaria.objetos.totalReloj.CTotalRelojVO;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Time;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class UReloj
{
	/**
	 * True when anio/mes is the current month or one of the two before it, as reported by UFecha;
	 * callers use this to pick findWhere over findWhereHis.
	 */
	public static boolean isLastTreeMonth(String anio,String mes)
	{
		UFecha uFecha = new UFecha();
		
		String cAnio = uFecha.anioActual();
		String cMes = uFecha.getMesActual();
		
		if (cMes.equals(mes) && cAnio.equals(anio))
			return true;
		// The year is stepped back before the month because getAnioMesAnterior needs the month as
		// it was before the step.
		cAnio = uFecha.getAnioMesAnterior(cAnio,cMes);
		cMes = uFecha.getMesAnterior(cMes);
		if (cMes.equals(mes) && cAnio.equals(anio))
			return true;
		
		cAnio = uFecha.getAnioMesAnterior(cAnio,cMes);
		cMes = uFecha.getMesAnterior(cMes);
		if (cMes.equals(mes) && cAnio.equals(anio))
			return true;
		
		return false;
	}
	
	/**
	 * 	devuelve una coleccion c_reloj con las marcaciones del mes por persona
	 * @param con
	 * @param legajo
	 * @param periodo
	 * @return
	 * @throws CException
	 */
	
	public static Collection getMarcaciones(Connection con,String legajo,String periodo) throws CException
	{
		// periodo needs at least seven characters, year at 0-3 and month at 5-6 (one separator
		// between), or substring throws.
		String anio = periodo.substring(0,4);
		String mes = periodo.substring(5,7);
		String desde = anio + "-" + mes + "-01";
		// The range is half-open, from the first of the month up to but excluding the first of the
		// next month, so every date of the month matches regardless of its length.
		String hasta = UFecha.getAnioMesPosterior(anio,mes) + "-" + UFecha.getMesPosterior(mes) + "-01";
		
		String where = "fecha >= '" + literal(desde) + "' and fecha < '" + literal(hasta) + "' and legajo = '" + literal(legajo) + "' order by fecha, orden";
		
		if (UReloj.isLastTreeMonth(anio, mes))
			return (new CReloj()).findWhere(con,where);
		else
			return (new CReloj()).findWhereHis(con,where);
	}
	
	/**
	 * Makes a value fit inside a single-quoted SQL literal by doubling each quote and backslash,
	 * e.g. a'b becomes a''b; null comes back as null.
	 */
	private static String literal(String valor)
	{
		if (valor == null)
			return null;
		StringBuffer sb = new StringBuffer(valor.length());
		for (int i = 0; i < valor.length(); i++)
		{
			char c = valor.charAt(i);
			if (c == '\'')
				sb.append("''");
			else if (c == '\\')
				sb.append("\\\\");
			else
				sb.append(c);
		}
		return sb.toString();
	}
	
	/**
	 * determina si hay alguna excepcion en el horario del legajo
	 * 
	 * @param con
	 * @param legajo
	 * @param fecha
	 * @return
	 */
	
	public static int getExcepcionCargaHoraria(Connection con,String legajo,String fecha) throws CException
	{
		CExcCargaHoraria exc = new CExcCargaHoraria();
		// An exception applies when it started on or before fecha and its end is on or after
		// fecha, missing, or the zero date, so open-ended exceptions match any later date.
		String where = " (legajo = '" + literal(legajo) + "' and fechaDesde <= '" + literal(fecha) + "') and (( fechaHasta >= '" + literal(fecha) + "' ) or (fechaHasta is null) or (fechaHasta = '0000-00-00'))";
		Collection colExc = exc.findWhere(con,where);
		if ( (colExc != null) && (!colExc.isEmpty()) )
		{
			Iterator it = colExc.iterator();
			// Only the first row found is used; its carga horaria is returned, and callers treat 0
			// (no row, or a row holding 0) as no exception.
			if (it.hasNext())
			{
				exc = (CExcCargaHoraria) it.next();
				return exc.getCargaHoraria();
			}
			else
				return 0;
		}
		else
			return 0;
	}
	
	// horas diarias a cumplir segun el legajo de reloj y la categoria
	public static int getHorasACumplir(String categoria,String legajoReloj)
	{
		// Either argument null gives 0 hours.
		if ( (categoria != null) && (legajoReloj != null) )
		{
			
			// The two legajoReloj codes override the category, so P01 gets 6 even for category E.
			if (legajoReloj.equals("P01"))
				return 6;
			if (legajoReloj.equals("P02"))
				return 5;
			
			if ( (categoria.equals("E")) || (categoria.equals("F")) )
				return 7;
			else
				return 8;
		}
		else
			return 0;
	}
	
	/**
	 * Recognises motives that count as an unexcused full day: they raise alerts and a full-day
	 * deficit in the callers. Lengths up to three (untrimmed) and null never match.
	 */
	public static boolean isMotivoCero(String motivo)
	{
		if (motivo == null)
			return false;
		else if (motivo.length() > 3)
		{
			if (motivo.trim().startsWith("14H"))
				return true;
			if (motivo.trim().startsWith("118-C"))
				return true;
			if (motivo.trim().startsWith("13 2B"))
				return true;
			if (motivo.trim().equals("Enfermo no encontrado"))
				return true;
			if (motivo.trim().equals("Suspención"))
				return true;
			if (motivo.trim().equals("Ausente sin aviso"))
				return true;
			if (motivo.trim().equals("Ausente"))
				return true;
			else
				return false;
		}
		else
			return false;
	}
	

	/**
	 * Builds one CRelojVO per displayed record of the month, with times cut to HH:MM and a per-day
	 * difference text.
	 */
	public static Collection getDetalleHorasLegajo(Connection con,Connection con_global,String legajo,String categoria,String periodo) throws CException
	{
		int horasACumplir = 0;
		
		Vector vDetalle = new Vector();
		
		Collection col = getMarcaciones(con_global,legajo,periodo);
			
		CReloj reloj = null;
		CRelojVO relojVO = null;
		
		// Latest date recorded for the legajo; a last row on that date with no hours is left
		// without a deficit.
		Date fechaMax = (new CReloj()).findMaxFechaFromLegajo(con_global,legajo);
		
		if ((col != null) && (!col.isEmpty()))
		{
			// ultimo drops for each row handled by the two early branches and i counts the
			// remaining ones, so i == ultimo holds only on the collection's final element.
			int ultimo =  col.size();
			Iterator it = col.iterator();
			int i = 1;
			while (it.hasNext())
			{
				reloj = (CReloj) it.next();
				relojVO = (CRelojVO) reloj.createVO();
				
				// Weekends and holidays with no entry and no motive are not shown at all.
				if ( (reloj.getDia().equals("Feriados") || reloj.getDia().equals("Sábado") || reloj.getDia().equals("Domingo")) && ((reloj.getEntrada().equals("00:00:00"))) && (reloj.getMotivo().equals("")))
				{
					ultimo--;
					continue;
				}
				// Weekends and holidays with a motive but no entry are shown with blank times,
				// flagged only for zero motives.
				if ( (reloj.getDia().equals("Feriados") || reloj.getDia().equals("Sábado") || reloj.getDia().equals("Domingo")) && ((reloj.getEntrada().equals("00:00:00"))) && (!reloj.getMotivo().equals("")))
				{
					relojVO.setAlerta(false);
					if (isMotivoCero(reloj.getMotivo()))
						relojVO.setAlerta(true);
					relojVO.setEntrada("");
					relojVO.setSalida("");
					relojVO.setDiferencia("");
					relojVO.setHoras("");
					ultimo--;
					vDetalle.addElement(relojVO);
					continue;
				}
				// Exception hours win; the defaults apply only when the lookup gives 0.
				horasACumplir = getExcepcionCargaHoraria(con,legajo,reloj.getFecha().toString());
				if (horasACumplir == 0)
					horasACumplir = getHorasACumplir(categoria,reloj.getLegajoReloj());
				
				relojVO.setAlerta(false);
				if (!reloj.getMotivo().equals(""))
					if (isMotivoCero(reloj.getMotivo()))
						relojVO.setAlerta(true);
				
				if (!reloj.getEntrada().equals("00:00:00"))
					relojVO.setEntrada(reloj.getEntrada().substring(0,5));
				else
					relojVO.setEntrada("");
				
				if (!reloj.getSalida().equals("00:00:00"))
					relojVO.setSalida(reloj.getSalida().substring(0,5));
				else
					relojVO.setSalida("");
				
				// A day with no hours but a valid non-zero motive is credited the full required
				// hours, e.g. 8 required gives 08:00.
				if ( (reloj.getHoras().toString().equals("00:00:00")) && (!reloj.getMotivo().trim().equals("")) && (!isMotivoCero(reloj.getMotivo())) )
					relojVO.setHoras("0" + String.valueOf(horasACumplir) + ":00");
				else
					relojVO.setHoras(reloj.getHoras().toString().substring(0,5));
				
				if (reloj.getMotivo() == null)
					relojVO.setDiferencia("");
				// Difference cases in priority order: worked days against required hours,
				// SJ/EJ/asueto credited as plus, zero motives or empty non-final days as a
				// full-day minus, and an empty final day only when it is not the latest recorded
				// date.
				if ( (reloj.getMotivo().trim().equals("")) && (!reloj.getSalida().equals("00:00:00")) && (!reloj.getEntrada().equals("00:00:00")) )
				{
					if ((reloj.getDia().equals("Feriados") || reloj.getDia().equals("Sábado") || reloj.getDia().equals("Domingo")) )
					{
						 // On weekends and holidays all worked time counts as extra, compared
						 // against 00:00.
						 relojVO.setDiferencia(UTime.substractTime(reloj.getHoras().toString().substring(0,5),"00:00"));
					}
					else
						 relojVO.setDiferencia(UTime.substractTime(reloj.getHoras().toString().substring(0,5),"0" + String.valueOf(horasACumplir) + ":00"));
				}
				else if ( (!reloj.getMotivo().trim().equals("")) && ((reloj.getMotivo().trim().startsWith("SJ")) || reloj.getMotivo().trim().startsWith("EJ") || reloj.getMotivo().trim().toLowerCase().equals("asueto")) )
					relojVO.setDiferencia("+ " + reloj.getHoras().toString().substring(0, 5));
				else if ( (isMotivoCero(reloj.getMotivo())) || ( (reloj.getHoras().toString().equals("00:00:00")) && (reloj.getMotivo().trim().equals("")) && (!(i == ultimo))) )
					relojVO.setDiferencia("- 0" + String.valueOf(horasACumplir) + ":00");
				else if ((reloj.getMotivo().trim().equals("")) && (i == ultimo) && (!reloj.getFecha().toString().equals(fechaMax.toString())) && (reloj.getHoras().toString().equals("00:00:00")))
				{
					// The final row gets a deficit only if its date is older than fechaMax, so the
					// latest recorded day is not yet penalised.
					relojVO.setDiferencia("- 0" + String.valueOf(horasACumplir) + ":00");
				}
				else
					relojVO.setDiferencia("");
				
				vDetalle.addElement(relojVO);
				i++;
			}
			return vDetalle;
		}
		else
			return vDetalle;
	}
	
	/**
	 * Sums a month of records into a CTotalRelojVO with registered and worked hours, required
	 * total, difference, average daily hours, alerts and days to discount.
	 */
	public static CTotalRelojVO getHorasLegajo(Connection con,Connection con_global,String legajo,String categoria,String anio,String mes) throws CException
	{
		Collection cReloj = null;
		CReloj reloj = new CReloj();
		Iterator it = null;
		boolean first = true;
		Time totHora = null;
		
		String suma = "", totHoras = "", totHorasLaborado = "", fechaAnterior = "", diferencia = "";
		
		String desde = anio + "-" + mes + "-01";
		String hasta = UFecha.getAnioMesPosterior(anio,mes) + "-" + UFecha.getMesPosterior(mes) + "-01";
		String where = "legajo = '" + literal(legajo) + "'" + " and fecha >= '" + literal(desde) + "' and fecha < '" + literal(hasta) + "' order by fecha, orden";
		
		CTotalRelojVO relojTotal = new CTotalRelojVO();
		relojTotal.setMes(mes);
		relojTotal.setAnio(anio);
		// legajo must be numeric text, or BigDecimal throws before any query runs.
		relojTotal.setLegajo(new BigDecimal(legajo));
		relojTotal.setCategoria(categoria);
		
		relojTotal.setDiferencia("");
			
		if (UReloj.isLastTreeMonth(anio, mes))
			cReloj = reloj.findWhere(con_global,where);
		else
			cReloj = reloj.findWhereHis(con_global,where);

		try
		{					
			if ( (cReloj != null) && (!cReloj.isEmpty() ))
			{	
				it = cReloj.iterator();
				
				totHoras = "00:00";
				totHorasLaborado = "00:00";
				
				int horasACumplir = 0;
				int totalHorasACumplir = 0;
				int horasACumplirProm = 0;
				int cantDias = 0;
				int horas = 0;
				int minutos = 0;
				int dia = 0;
				int alerta = 0;
				boolean entre = false;
				boolean hoy = false;
				
				Date fechaMax = (new CReloj()).findMaxFechaFromLegajo(con_global,legajo);
				
				while (it.hasNext())
				{
					reloj = (CReloj) it.next();
					
					// Weekend or holiday rows without an entry add nothing and do not advance
					// fechaAnterior.
					if ( (reloj.getDia().equals("Feriados") || reloj.getDia().equals("Sábado") || reloj.getDia().equals("Domingo")) && ((reloj.getEntrada().equals("00:00:00"))) )
						continue;
					
					horasACumplir = getExcepcionCargaHoraria(con,legajo,reloj.getFecha().toString());
					if (horasACumplir == 0)
						horasACumplir = getHorasACumplir(categoria,reloj.getLegajoReloj());
					
					// The latest recorded date with no exit and no motive is treated as an open
					// day needing no hours, and hoy stops later days being counted.
					if ((reloj.getFecha().toString().equals(fechaMax.toString())) && (reloj.getSalida().equals("00:00:00")) && (reloj.getMotivo().equals("")))
					{
						horasACumplir = 0;
						hoy = true;
					}
					else if (!fechaAnterior.equals(reloj.getFecha().toString()) && !(reloj.getDia().equals("Feriados") || reloj.getDia().equals("Sábado") || reloj.getDia().equals("Domingo")))
					{
						// Several rows can share one date (ordered by orden); only the first adds
						// required hours, with fechaAnterior detecting repeats.
						totalHorasACumplir += horasACumplir;
						
						if (!hoy && !(reloj.getFecha().toString().equals(fechaMax.toString())))
							cantDias++;
					}
					
					fechaAnterior = reloj.getFecha().toString();
					
					if ( (!reloj.getMotivo().equals("")) && (isMotivoCero(reloj.getMotivo())) )
						alerta++;
					
					totHora = reloj.getHoras();
					
					if (totHora != null)
					{
						// Zero-hour days with a valid motive add the required hours to registered
						// time but not to worked time.
						if ( (totHora.toString().equals("00:00:00")) && (!reloj.getMotivo().trim().equals("")) && (!isMotivoCero(reloj.getMotivo())) )
							suma = UTime.addTime("0" + String.valueOf(horasACumplir) + ":00:00",totHoras.toString());
						else
						{
							suma = UTime.addTime(totHora.toString(),totHoras.toString());
							totHorasLaborado = UTime.addTime(totHora.toString(),totHorasLaborado);
						}
					}
					totHoras = suma;
					entre = true;
				}
				if (entre)
				{
					relojTotal.setDiferencia(UTime.substractTime(totHoras, "0" + String.valueOf(totalHorasACumplir) + ":00"));
					relojTotal.setAnio(anio);
					relojTotal.setMes(mes);
					relojTotal.setLegajo(new BigDecimal(legajo));
			
					relojTotal.setRegistradas(UTime.formatHora(totHoras));
					relojTotal.setTrabajadas(UTime.formatHora(totHorasLaborado));
					relojTotal.setTotal(UTime.formatTotalHoras(totalHorasACumplir));
			
					diferencia = UTime.substractTime(totHoras, "0" + String.valueOf(totalHorasACumplir) + ":00");
					relojTotal.setDiferencia(diferencia);
			
					// At least one day is assumed so the average cannot divide by zero.
					if (cantDias == 0)
						cantDias = 1;
					horasACumplirProm = totalHorasACumplir / cantDias;
					
					relojTotal.setTotalHorarioProm(horasACumplirProm);
					relojTotal.setAlerta(alerta);
					
					// diferencia is read as a sign, a separator, then the time; text of three
					// characters or fewer yields 0 days.
					if (diferencia.length() > 3)
					{
						String signo = diferencia.substring(0,1);
						String horas1 = diferencia.substring(2,diferencia.length());
						
						minutos = UTime.getMinutos(horas1);
						horas = 0;
						dia = 0;
						
						if (signo.equals("-"))
							minutos = minutos * (-1);
						
						// If getMinutos gives 1050 after a '-' sign, minutos is -1050, horas -17
						// and, with an average of 8, dia is -2; both divisions truncate toward
						// zero.
						horas = minutos / 60;
						if (horasACumplirProm != 0)
							dia = horas / horasACumplirProm;
						relojTotal.setDiferenciaDias(dia);
					}
					else
						relojTotal.setDiferenciaDias(0);
			
					// Days to discount are the larger of the alert count and the day shortfall,
					// e.g. 1 alert with -2 days gives 2, 3 alerts with -2 days gives 3.
					if (relojTotal.getAlerta() > 0)
					{
						if (relojTotal.getAlerta() > (relojTotal.getDiferenciaDias() * (-1)))
							relojTotal.setDiasDesc(relojTotal.getAlerta());
						else	
						{	
							if (relojTotal.getDiferenciaDias() < 0)
								relojTotal.setDiasDesc(relojTotal.getDiferenciaDias() * (-1));
						}
					}
					else
					{
						if (relojTotal.getDiferenciaDias() < 0)
							relojTotal.setDiasDesc(relojTotal.getDiferenciaDias() * (-1));
						else
							relojTotal.setDiasDesc(0);
					}
				}
			}
			return relojTotal;
		}
		catch(Exception e)
		{
			// Any failure in the summing, including a CException, is printed and rethrown as an
			// SQL-coded CException.
			System.out.println(e.getMessage());
			throw new CException(CCodError.ERROR_SQL,e);
		}
	}
	
	/**
	 * Expects cReloj ordered so each legajo's rows are consecutive and dated in order. Tracks
	 * minutes per week and per month plus a marca count of incidents, and on each legajo change or
	 * at the end inserts a CPresentismo row unless marca passed 2 or the percentage is 0.
	 */
	public static void getPresentismoLegajo(Connection con,Connection con_global,Collection cReloj,String anio,String mes) throws CException
	{
		
		if ( (cReloj != null) && (!cReloj.isEmpty()) )
		{
			Iterator it = cReloj.iterator();
			
			boolean entre = false;
			
			int totalMinTrabajado = 0;
			int horasACumplir = 0;
			int semana = 1;
			int minPerdonadasSemana = 0;
			int minACumplirSemana = 0;
			int minTrabajadasSemana = 0;
			int marca = 0;
			int minACumplirMes = 0;
			int minTrabajadasMes = 0;
			int minPerdonadasMes = 0;
			
			String apellidoNombre = "";
			String categoria = "";
			String legajo = "";
			String legajoReloj = "";
			
			java.util.Date fechaMax = new java.util.Date();
			
			boolean first = true;
			
			String fechaAnterior = "";
			
			CReloj reloj = new CReloj();
			
			CPresentismo presentismo = null;
			
			boolean insertar = true;
			
			while (it.hasNext())
			{
				entre = true;
				reloj = (CReloj) it.next();
				
				boolean cambioLegajo = false;
				
				
				// A new legajo closes the previous one's last open week and month before its state
				// is reset.
				if ( (!legajo.equals("")) && (!legajo.equals(reloj.getLegajo())) )
					cambioLegajo = true;
				
				if (cambioLegajo)
				{
					
					// A week short even after forgiven minutes is topped up to the required
					// minutes at the cost of one marca.
					if ((minTrabajadasSemana + minPerdonadasSemana) < minACumplirSemana)
					{
						minTrabajadasSemana = minACumplirSemana;
						marca++;
					}
			
					minACumplirMes += minACumplirSemana;
					minTrabajadasMes += minTrabajadasSemana;
					minPerdonadasMes += minPerdonadasSemana;
					
					if (marca > 2)
						insertar = false;
								
					int diferencia = minTrabajadasMes - minACumplirMes + minPerdonadasMes;
					// The percentage uses the default daily hours from the group's first row, not
					// exception hours.
					int porcentaje = getPorcentaje(diferencia,getHorasACumplir(categoria, legajoReloj), marca);
					
					
					if (porcentaje == 0)
						insertar  = false;
					
					if (insertar)
					{
						presentismo = new CPresentismo();
						presentismo.setAnio(anio);
						presentismo.setMes(mes);
						presentismo.setLegajo(new BigDecimal(legajo));
						presentismo.setApellidoNombre(apellidoNombre);
						presentismo.setCategoria(categoria);
						presentismo.setACumplir(UTime.minutosToHora(minACumplirMes));
						presentismo.setTrabajadas(UTime.minutosToHora(minTrabajadasMes));
						presentismo.setPorcentaje(porcentaje);
										
						if (diferencia > 0)
							presentismo.setDiferencia(" + " + UTime.minutosToHora(diferencia));
						else if (diferencia < 0)
							presentismo.setDiferencia(" - " + UTime.minutosToHora(diferencia* (-1)));
						else
							presentismo.setDiferencia("");
				
						presentismo.insert(con_global);
					}
					
					// All counters go back to their start so the next legajo begins clean; first
					// makes its first row reload name, category and fechaMax.
					insertar = true;
					first = true;
					totalMinTrabajado = 0;
					horasACumplir = 0;
					semana = 1;
					minPerdonadasSemana = 0;
					minACumplirSemana = 0;
					minTrabajadasSemana = 0;
					marca = 0;
					minACumplirMes = 0;
					minTrabajadasMes = 0;
					minPerdonadasMes = 0;
				}
				
				legajo = reloj.getLegajo();
				
				if (first)
				{
					apellidoNombre = reloj.getApellido();
					categoria = reloj.getCategoria();
					legajoReloj = reloj.getLegajoReloj();
					fechaMax = (new CReloj()).findMaxFechaFromLegajo(con_global,legajo);
					first = false;
				}
				
				// After a third incident the legajo's remaining rows are skipped, as no row will
				// be inserted for it.
				if (marca > 2)
					continue;
				
				// A Sunday row closes the week that precedes it; the Sunday itself is then
				// excluded by the day filter below.
				if (reloj.getDia().equals("Domingo"))
				{
					
					if ((minTrabajadasSemana + minPerdonadasSemana) < minACumplirSemana)
					{
						minTrabajadasSemana = minACumplirSemana;
						marca++;
					}
					
					minACumplirMes += minACumplirSemana;
					minTrabajadasMes += minTrabajadasSemana;
					minPerdonadasMes += minPerdonadasSemana;
					
					semana++;
					minACumplirSemana = 0;
					minTrabajadasSemana = 0;
					minPerdonadasSemana = 0;
				}
				// Counts working days only, leaving out the latest recorded date when it has no
				// exit and no motive.
				if ( (!(reloj.getDia().equals("Feriados") || reloj.getDia().equals("Sábado") || reloj.getDia().equals("Domingo"))) && (!reloj.getFecha().toString().equals(fechaMax.toString()) || !reloj.getSalida().equals("00:00:00") || !reloj.getMotivo().equals("")) )
				{
					horasACumplir = getExcepcionCargaHoraria(con,legajo,reloj.getFecha().toString());
					
					if (horasACumplir == 0)
						horasACumplir = getHorasACumplir(reloj.getCategoria(), reloj.getLegajoReloj());
					
					// Only the first row of a date adds required and worked minutes; later rows
					// reuse totalMinTrabajado from it.
					if (!fechaAnterior.equals(reloj.getFecha().toString()))
					{
						minACumplirSemana += horasACumplir * 60;
					
						totalMinTrabajado =  UTime.getMinutos(reloj.getHoras().toString());
					
						// Worked time per day is capped at 600 minutes, so long days cannot offset
						// short ones beyond that.
						if (totalMinTrabajado > 600)
							totalMinTrabajado = 600;
					
						// Vacation days count as fully worked.
						if (reloj.getMotivo().equals("9A - Vacaciones"))
							totalMinTrabajado = horasACumplir * 60;
					
						minTrabajadasSemana += totalMinTrabajado;
					}
					
					fechaAnterior = reloj.getFecha().toString();
					
					if ( (reloj.getMotivo().equals("")) || (reloj.getMotivo().equals("9A - Vacaciones")) )
					{
						// Integer division makes fewer than 300 minutes a short day: 299 gives 4,
						// so the shortfall is forgiven but counted as an incident.
						if ( (totalMinTrabajado / 60 < 5) && (horasACumplir != 0))
						{
							minPerdonadasSemana += (horasACumplir * 60 - totalMinTrabajado);
							marca++;
						}
					}
					else
					{
						// Any other motive is an incident, with its shortfall forgiven.
						marca++;
						minPerdonadasSemana += (horasACumplir * 60 - totalMinTrabajado);
					}
				}
			}
			// The last legajo has no following change, so its totals are closed here.
			if (entre)
			{
				// CALCULA TOTALES FINALES
				
				if ((minTrabajadasSemana + minPerdonadasSemana) < minACumplirSemana)
				{
					minTrabajadasSemana = minACumplirSemana;
					marca++;
				}					
				
				minACumplirMes += minACumplirSemana;
				minTrabajadasMes += minTrabajadasSemana;
				minPerdonadasMes += minPerdonadasSemana;
				
				if (marca > 2)
					return;
						
				presentismo = new CPresentismo();
				presentismo.setAnio(anio);
				presentismo.setMes(mes);
				presentismo.setLegajo(new BigDecimal(legajo));
				presentismo.setApellidoNombre(apellidoNombre);
				presentismo.setCategoria(categoria);
				presentismo.setACumplir(UTime.minutosToHora(minACumplirMes));
				presentismo.setTrabajadas(UTime.minutosToHora(minTrabajadasMes));
				// Difference in minutes, e.g. 9600 required, 9300 worked and 0 forgiven gives
				// -300, shown as minus 300 minutes.
				int diferencia = minTrabajadasMes - minACumplirMes + minPerdonadasMes;
				int porcentaje = getPorcentaje(diferencia,getHorasACumplir(categoria, legajoReloj), marca);
				
				if (porcentaje == 0)
					return;
				
				presentismo.setPorcentaje(porcentaje);
								
				if (diferencia > 0)
					presentismo.setDiferencia(" + " + UTime.minutosToHora(diferencia));
				else if (diferencia < 0)
					presentismo.setDiferencia(" - " + UTime.minutosToHora(diferencia* (-1)));
				else
					presentismo.setDiferencia("");
				
				presentismo.insert(con_global);
			}
		}
	}

	/**
	 * Maps a month difference in minutes and the incident count to 100, 75, 50 or 0, falling to
	 * the next tier when the deficit is too large; each tier tolerates one more day of daily
	 * hours.
	 */
	public static int getPorcentaje(int diferencia,int horario,int marca)
	{
		switch (marca)
		{
		case 0:
			if (diferencia >= 0)
				return 100;
			else
				return getPorcentaje(diferencia, horario, (marca + 1));
		case 1:
			// With 8 daily hours and -300 minutes: tier 0 fails, here -300 + 480 = 180 gives 75;
			// -1000 fails here and reaches -40 in tier 2, giving 0.
			if ((diferencia + horario * 60) >= 0)
				return 75;
			else
				return getPorcentaje(diferencia, horario, (marca + 1));
		case 2:
			if ((diferencia + (horario * 60 * 2)) >= 0)
				return 50;
			else 
				return 0;
		default:
			return 0;
		}
	}
	
	/**
	 * Passes straight to the motive summary lookup for the legajo and year.
	 */
	public static Collection getMotivoLegajo(Connection con_global,String legajo,String anio) throws CException
	{
		CRelojMotivo relojMotivo = new CRelojMotivo();
		return relojMotivo.findResumenLegajo(con_global,anio,legajo);
	}
	
	/**
	 * Passes straight to the per-motive record lookup for the legajo and year.
	 */
	public static Collection getDetalleMotivo(Connection con_global,String legajo,String anio,String motivo) throws CException
	{
		CReloj reloj = new CReloj();
		return reloj.findDetalleMotivos(con_global,legajo,anio,motivo);
	}
}
