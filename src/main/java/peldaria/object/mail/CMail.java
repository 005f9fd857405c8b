/*
 * Links an e-mail address to a CPersona under a composite key made of the person's perLegajo and
 * an orden string. The full constructor fills the key from the person, stores the address and
 * orden, and adds itself to the person's mail set, so that set must exist first. The no-argument
 * constructor and setters leave all of this wiring to the caller.
 */
package peldaria.object.mail;

import peldaria.object.persona.CPersona;

import java.io.Serializable;

public class CMail{
	
	/**
	 * Value key with equality on both parts. A null part makes equals or hashCode throw, and the
	 * hash is the wrapping int sum of the two parts' hash codes.
	 */
	public static class Id implements Serializable {
		
		private Long perLegajo;
		private String orden;
		
		public Id () {}
		public Id (Long legajo, String orden) {
			this.perLegajo = legajo;
			this.orden = orden;
		}
		public void setPerLegajo(Long perLegajo) {
			this.perLegajo = perLegajo;
		}
		public void setOrden(String orden) {
			this.orden = orden;
		}
		public Long getPerLegajo() {
			return perLegajo;
		}
		public String getOrden() {
			return orden;
		}
		
		@Override
		public boolean equals(Object o) {
			if (o instanceof Id) {
				Id that = (Id) o;
				if (this.perLegajo.equals(that.perLegajo) && this.orden.equals(that.orden))
					return true;
				else return false;		
			}
				return false;
		}
		
		public int hashCode() {
			return this.perLegajo.hashCode() + this.orden.hashCode();
		}
	}
		
	Id id = new Id();
	private String mailUsr;
	/**
	 * Kept apart from id.orden: the full constructor sets both, but setOrden changes only this
	 * copy.
	 */
	private String orden;
	private CPersona persona;

	public CMail() {}
	
	public CMail(CPersona persona, String mail, String ord){
		this.id.perLegajo = persona.getPerLegajo();
		this.id.orden = ord;
		this.mailUsr = mail;
		this.orden = ord;
		this.persona = persona;
		persona.getMails().add(this);
		
	}
	
	
	public void setMailUsr(String mail){
		this.mailUsr=mail;
	}
	public void setPersona(CPersona persona){
		this.persona=persona;
	}
	public void setId(Id comp){
		this.id=comp;
	}
	public void setOrden(String ord){
		this.orden=ord;
	}
	
	/**
	 * 
	 * @return el correo del usuario
	 */
	public String getMailUsr(){
		return mailUsr;
	}
	/**
	 * 
	 * @return la persona dueña del mail
	 */
	public CPersona getPersona(){
		return persona;
	}
	/**
	 * 
	 * @return el orden del mail
	 */
	public String getOrden(){
		return orden;
	}
	/**
	 * 
	 * @return devuelve un objeto id compuesto el legajo de la persona y el orden
	 */
	public Id getId(){
		return id;
	}
}
