/*
 * Carries one clock record as plain strings plus an alerta flag. Values are set and read only
 * through the accessors below, with no parsing or cross-checks between fields.
 */
package peldaria.objetos.reloj;

import peldaria.framework.entity.CVo;

/**
* Value Object para CReloj. <BR>
*/
public class CRelojVO extends CVo {

    /**
     * Fecha, dia, entrada, salida, horas and diferencia are stored as ready-made text, so any time
     * arithmetic is done by whoever fills the object.
     */
    private String fecha;
    private String dia;
    private String entrada;
    private String salida;
    private String horas;
    private String diferencia;
    private String motivo;
    /**
     * Stays false until setAlerta is called.
     */
    private boolean alerta;
    private String legajo;
    /**
     * Kept apart from legajo; nothing in this class links or compares the two values.
     */
    private String legajoReloj;

    public CRelojVO() {
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }

    public String getDiferencia() {
        return diferencia;
    }

    public void setDiferencia(String diferencia) {
        this.diferencia = diferencia;
    }

    public String getEntrada() {
        return entrada;
    }

    public String getFecha() {
        return fecha;
    }

    public String getHoras() {
        return horas;
    }

    public String getLegajo() {
        return legajo;
    }

    public String getLegajoReloj() {
        return legajoReloj;
    }

    public String getMotivo() {
        return motivo;
    }

    public String getSalida() {
        return salida;
    }

    public void setEntrada(String entrada) {
        this.entrada = entrada;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public void setHoras(String horas) {
        this.horas = horas;
    }

    public void setLegajo(String legajo) {
        this.legajo = legajo;
    }

    public void setLegajoReloj(String legajoReloj) {
        this.legajoReloj = legajoReloj;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public void setSalida(String salida) {
        this.salida = salida;
    }

    public boolean isAlerta() {
        return alerta;
    }

    public void setAlerta(boolean alerta) {
        this.alerta = alerta;
    }
}
