package peldaria.object.telefono;

import peldaria.object.persona.CPersona;

import java.io.Serializable;

public class CTelefono {

	
	/**
	 * Clase id usada para poder manejar la pk compuesta
	 */
	public static class Id implements Serializable {
		private Long perLegajo;
		private String telOrden;
		
		public Id(){}
		
		public Id(Long legajo, String orden){
			this.perLegajo = legajo;
			this.telOrden = orden;
		}
		
		/**
		 * @param perLegajo The perLegajo to set.
		 */
		public void setPerLegajo(Long perLegajo) {
			this.perLegajo = perLegajo;
		}
		/**
		 * @param telOrden The telOrden to set.
		 */
		public void setTelOrden(String telOrden) {
			this.telOrden = telOrden;
		}
		/**
		 * @return Returns the perLegajo.
		 */
		public Long getPerLegajo() {
			return perLegajo;
		}
		/**
		 * @return Returns the telOrden.
		 */
		public String getTelOrden() {
			return telOrden;
		}
		/**
		 * Igualdad por legajo y orden del telefono.
		 */
		public boolean equals(Object obj){
			if(obj instanceof Id) {
				Id that = (Id) obj;
				if(this.perLegajo.equals(that.perLegajo) && this.telOrden.equals(that.telOrden))
					return true;
				else
					return false;
			}
			return false;			
		}
		
		public int hashCode()
		{
			return perLegajo.hashCode() + telOrden.hashCode();

		}
	}
	
	Id id = new Id();
	private String telPais;
	private String telArea;
	private String telPrefijoCel;
	private String telCaracteristica;
	private String telNumero;
	private String telInterno;
	private String telOtrosInternos;
	private String telTipo;
	private String telFechaMod;
	private String telOrden; 
	private CPersona persona;
	
	public CTelefono(){}
	
	public CTelefono(CPersona per, String telefono, String orden)
	{
		this.id.perLegajo = per.getPerLegajo();
		this.id.telOrden = orden;
		this.telNumero = telefono;
		this.telOrden = orden;
		
		this.persona = per;
		per.getTelefonos().add(this);
	}
	
	
	
	/**
	 * @param persona The persona to set.
	 */
	public void setPersona(CPersona persona) {
		this.persona = persona;
	}
	/**
	 * @param id The id to set.
	 */
	public void setId(Id id) {
		this.id = id;
	}
	/**
	 * @param telPrefijoCel The telPrefijoCel to set.
	 */
	public void setTelPrefijoCel(String telPrefijoCel) {
		this.telPrefijoCel = telPrefijoCel;
	}
	/**
	 * @param telNumero The telNumero to set.
	 */
	public void setTelNumero(String telNumero) {
		this.telNumero = telNumero;
	}
	/**
	 * @param telArea The telArea to set.
	 */
	public void setTelArea(String telArea) {
		this.telArea = telArea;
	}
	/**
	 * @param telInterno The telInterno to set.
	 */
	public void setTelInterno(String telInterno) {
		this.telInterno = telInterno;
	}
	/**
	 * @param telFechaMod The telFechaMod to set.
	 */
	public void setTelFechaMod(String telFechaMod) {
		this.telFechaMod = telFechaMod;
	}
	/**
	 * @param telOrden The telOrden to set.
	 */
	public void setTelOrden(String telOrden) {
		this.telOrden = telOrden;
	}
	/**
	 * @param telPais The telPais to set.
	 */
	public void setTelPais(String telPais) {
		this.telPais = telPais;
	}
	/**
	 * @param telCaracteristica The telCaracteristica to set.
	 */
	public void setTelCaracteristica(String telCaracteristica) {
		this.telCaracteristica = telCaracteristica;
	}
	/**
	 * @param telOtrosInternos The telOtrosInternos to set.
	 */
	public void setTelOtrosInternos(String telOtrosInternos) {
		this.telOtrosInternos = telOtrosInternos;
	}
	/**
	 * @param telTipo The telTipo to set.
	 */
	public void setTelTipo(String telTipo) {
		this.telTipo = telTipo;
	}
	/**
	 * @param orden The telOrden to set.
	 */
	public void setOrden(String orden) {
		this.telOrden = orden;
	}
	/**
	 * @return Returns the persona.
	 */
	public CPersona getPersona() {
		return persona;
	}
	/**
	 * @return Returns the telOrden.
	 */
	public String getTelOrden() {
		return telOrden;
	}
	/**
	 * @return Returns the telPrefijoCel.
	 */
	public String getTelPrefijoCel() {
		return telPrefijoCel;
	}
	/**
	 * @return Returns the telNumero.
	 */
	public String getTelNumero() {
		return telNumero;
	}
	/**
	 * @return Returns the telArea.
	 */
	public String getTelArea() {
		return telArea;
	}
	/**
	 * @return Returns the telInterno.
	 */
	public String getTelInterno() {
		return telInterno;
	}
	/**
	 * @return Returns the telFechaMod.
	 */
	public String getTelFechaMod() {
		return telFechaMod;
	}
	/**
	 * @return Returns the telPais.
	 */
	public String getTelPais() {
		return telPais;
	}
	/**
	 * @return Returns the telCaracteristica.
	 */
	public String getTelCaracteristica() {
		return telCaracteristica;
	}
	/**
	 * @return Returns the telOtrosInternos.
	 */
	public String getTelOtrosInternos() {
		return telOtrosInternos;
	}
	/**
	 * @return Returns the telTipo.
	 */
	public String getTelTipo() {
		return telTipo;
	}
	/**
	 * @return Returns the id.
	 */
	public Id getId() {
		return id;
	}
}
