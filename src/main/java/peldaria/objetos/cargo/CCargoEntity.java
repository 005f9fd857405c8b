/*
 * Holds the code and description of one row of the cargo table, whose name getTableName reports.
 * Two public String fields hold the column names that back the two private properties.
 */
package peldaria.objetos.cargo;

import peldaria.framework.centity.CEntity;

public class CCargoEntity extends CEntity{
	
	private String carCodigo;
	private String carDescrip;
	
	public String pkCarCodigo = "car_codigo";
	public String nkCarDescrip = "car_descrip";
	

	public String getTableName() {
		return "cargo";
	}

	public String getCarCodigo() {
		return carCodigo;
	}

	public void setCarCodigo(String carCodigo) {
		this.carCodigo = carCodigo;
	}

	public String getCarDescrip() {
		return carDescrip;
	}

	public void setCarDescrip(String carDescrip) {
		this.carDescrip = carDescrip;
	}


}
