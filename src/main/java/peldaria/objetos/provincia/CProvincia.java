package peldaria.objetos.provincia;

public class CProvincia extends CProvinciaEntity {

    /**
     * Constructor de la clase CProvincia.
     */
    public CProvincia() {
    }
    


}
