/*
 * Holds a category record whose identity is the composite Id pair of escalafonId and codigo,
 * alongside a description and a CEscalafon reference. The nested Id gives that pair value
 * equality, so two separately built keys with the same pair compare and hash alike.
 */
package peldaria.object.categoria;

import peldaria.object.escalafon.CEscalafon;

import java.io.Serializable;

public class CCategoria {
	/**
	 * Starts as an empty Id so callers can fill the key through getId() before any setId call.
	 */
	private Id id = new Id();
	private String descripcion;
	private CEscalafon escalafon; 
	
	public static class Id implements Serializable {
		private String codigo;
		private String escalafonId;
		
	    public String getCodigo() {
			return codigo;
		}
		public void setEscalafonId(String escalafonId) {
			this.escalafonId = escalafonId;
		}
		public void setCodigo(String codigo) {
			this.codigo = codigo;
		}
		public String getEscalafonId() {
			return escalafonId;
		}
		public Id() {}
		public Id(String escalafonId, String codigo) {
			this.codigo = codigo;
			this.escalafonId = escalafonId;
		}

		/**
		 * Both fields must be non-null here, since they are dereferenced without checks; any
		 * non-Id argument, including null, yields false.
		 */
		@Override
		public boolean equals(Object o){
			if(o instanceof Id){
				Id o1= (Id) o;
				if(this.escalafonId.equals(o1.escalafonId) && this.codigo.equals(o1.codigo)){
					return true;
				}
				else{
					return false;
				}
			}
			else{
				return false;
			}
		}
		
		/**
		 * Adds the two strings' hash codes with wrapping int addition, so keys that are equal
		 * always get the same hash.
		 */
		@Override
		public int hashCode(){
			return this.escalafonId.hashCode()+this.codigo.hashCode();
		}
	}
	
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public Id getId() {
		return id;
	}
	public void setId(Id id) {
		this.id = id;
	}
	public CEscalafon getEscalafon() {
		return escalafon;
	}
	public void setEscalafon(CEscalafon escalafon) {
		this.escalafon = escalafon;
	}
	
	
	
}
