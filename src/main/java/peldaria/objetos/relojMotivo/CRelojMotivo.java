package peldaria.objetos.relojMotivo;

public class CRelojMotivo extends CRelojMotivoEntity {

    /**
     * Constructor de la clase CRelojMotivo.
     */
    public CRelojMotivo() {
    }
   
}
