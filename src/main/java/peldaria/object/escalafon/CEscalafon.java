/*
 * Plain bean holding an escalafon item's code, description and group as strings, with one getter
 * and setter per field and no checks on the values.
 */
package peldaria.object.escalafon;

public class CEscalafon {

	private String itemCodigo;
	private String itemDescrip;
	private String itemGrupo;

	public String getItemCodigo() {
		return itemCodigo;
	}

	public void setItemCodigo(String itemCodigo) {
		this.itemCodigo = itemCodigo;
	}

	public String getItemDescrip() {
		return itemDescrip;
	}

	public void setItemDescrip(String itemDescrip) {
		this.itemDescrip = itemDescrip;
	}

	public String getItemGrupo() {
		return itemGrupo;
	}

	public void setItemGrupo(String itemGrupo) {
		this.itemGrupo = itemGrupo;
	}
}
